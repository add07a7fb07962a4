/*
 * Drives MainActivity under Robolectric and checks five things: its bottom tabs load the shop's
 * web pages with the saved token; a pull, a new token or a city picked in a WebActivity makes the
 * right page load again; link URLs are sent to the dialer, to other activities or kept in place;
 * and a failed main-frame load gives an error page. loggedInMain saves the token and grants
 * storage permission before the activity is set up, so each test begins from a logged-in Main.
 * pull, idle and fromPage stand in for a finger drag, the main thread's pending work and the
 * page's script calling the bridge.
 */
package com.lannedor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.BottomNavigationView;
import android.view.MotionEvent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.lannedor.shop.mvp.ui.main.MainActivity;
import com.lannedor.shop.mvp.ui.web.JsAndJavaInteractive;
import com.lannedor.shop.mvp.ui.web.act.RZWebActivity;
import com.lannedor.shop.mvp.ui.web.act.WebActivity;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class WebTabsTest extends ShopTestBase {
    static final String PAGES = "https://www.shop.example/webapp12/";

    /**
     * Token and permission are set before setup() because setup runs the activity through create
     * and resume, where the home URL is built; the expected "&token=tk" shows the token is read at
     * that point.
     */
    static MainActivity loggedInMain(ActivityController<MainActivity> controller) {
        data().saveToken("tk");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = controller.setup().get();
        await(() -> shadowOf((WebView) main.findViewById(R.id.home_web)).getLastLoadedUrl() != null);
        return main;
    }

    /**
     * Gives the URL last passed to loadUrl on this WebView, or null if none has been loaded yet.
     */
    static String loaded(View web) {
        return shadowOf((WebView) web).getLastLoadedUrl();
    }

    /** Drags down across the refresh layout as a finger would. */
    static void pull(View layout) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // The drag starts 10 px from the top at the horizontal middle. The moves then go from y=40
        // to y=1000 in 40 px steps, which makes 25 events, each timed t+y. The release comes at
        // t+1100, so the gesture is long enough for the layout to start refreshing, as the
        // assertion checks.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 1000; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, 1000, 0));
        assertTrue(((SwipeRefreshLayout) layout).isRefreshing());
        // Robolectric draws no frames, so the spinner's move-in animation is ended as its last frame would end it
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) {
            View child = ((ViewGroup) layout).getChildAt(i);
            // The class is matched by simple name, since the spinner's class is not public. Its
            // onAnimationEnd reaches SwipeRefreshLayout's animation listener, which is where the
            // refresh listener is called; without it the home page would not load again with
            // refresh=1.
            if (child.getClass().getSimpleName().equals("CircleImageView")) end.invoke(child);
        }
    }

    static void idle() {
        // Runs every task queued on the main looper, such as work the bridge posts from its
        // background thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page's script calls the bridge "android" on WebView's own background thread. */
    static void fromPage(View web, Consumer<JsAndJavaInteractive> call) throws InterruptedException {
        JsAndJavaInteractive js = (JsAndJavaInteractive) shadowOf((WebView) web).getJavascriptInterface("android");
        Thread thread = new Thread(() -> call.accept(js));
        thread.start();
        // join makes sure the bridge call has finished before idle runs whatever it posted to the
        // main thread.
        thread.join();
        idle();
    }

    @Test
    public void tabsLoadTheirPagesRefreshAndCartReloadsWhenShown() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = loggedInMain(controller);
        View home = main.findViewById(R.id.home_web);
        assertEquals(PAGES + "index.aspx?top=0&token=tk", loaded(home));
        pull(main.findViewById(R.id.home_refresh));
        // The refresh flag goes between top=0 and the token.
        assertEquals(PAGES + "index.aspx?top=0&refresh=1&token=tk", loaded(home));

        BottomNavigationView tabs = main.findViewById(R.id.main_bnv_menu);
        tabs.setSelectedItemId(R.id.action_sort);
        // The tab's WebView only exists after the tab is first shown, so the test waits for it
        // before reading its URL.
        await(() -> main.findViewById(R.id.sort_web) != null);
        // Catalogue and news pages carry no token, unlike home and cart.
        assertEquals(PAGES + "catalogue.aspx?top=0", loaded(main.findViewById(R.id.sort_web)));
        tabs.setSelectedItemId(R.id.action_news);
        await(() -> main.findViewById(R.id.news_web) != null);
        assertEquals(PAGES + "toutiao.aspx?top=0", loaded(main.findViewById(R.id.news_web)));
        tabs.setSelectedItemId(R.id.action_cart);
        await(() -> main.findViewById(R.id.cart_web) != null);
        View cart = main.findViewById(R.id.cart_web);
        assertEquals(PAGES + "cart.aspx?top=0&token=tk", loaded(cart));

        // logged in again elsewhere: the cart is loaded afresh each time it is shown
        data().saveToken("tk2");
        // Switching away and back is what shows the cart again, and that is what makes it load
        // afresh with the new token.
        tabs.setSelectedItemId(R.id.action_home);
        tabs.setSelectedItemId(R.id.action_cart);
        await(() -> loaded(cart).endsWith("token=tk2"));

        // a page picks the city in a WebActivity; Home reloads with it when Main shows again
        controller.pause().stop();
        WebActivity web = WebActivityTest.open(PAGES + "city.aspx");
        fromPage(web.findViewById(R.id.activity_web), js -> js.setCity("city=厦门"));
        // setCity does not close the page by itself, so the test finishes it.
        assertFalse(web.isFinishing());
        web.finish();
        controller.restart().resume();
        await(() -> loaded(home).equals(PAGES + "index.aspx?top=0&city=厦门&token=tk2"));
        // The cart was the last tab shown, so this checks that Main comes back on Home after the
        // city change.
        assertEquals(R.id.action_home, tabs.getSelectedItemId());
    }

    @Test
    public void linksAreRoutedByTheirAddress() throws Exception {
        MainActivity main = loggedInMain(Robolectric.buildActivity(MainActivity.class));
        WebView home = main.findViewById(R.id.home_web);
        // Clears earlier intents so that each getNextStartedActivity below sees only what these
        // links start.
        shadowOf(app()).clearNextStartedActivities();

        // Returning true means the WebView does not load tel: itself; the app starts an
        // ACTION_VIEW intent with the same URI.
        assertTrue(shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, "tel:059112345"));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals(Uri.parse("tel:059112345"), dial.getData());
        shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, "mqqwpa://im/chat?chat_type=wpa&uin=10000");
        assertEquals("mqqwpa", shadowOf(app()).getNextStartedActivity().getData().getScheme());

        shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, "http://m.promo.example/generalize.html");
        RZWebActivity promo = next(RZWebActivity.class);
        assertEquals("http://m.promo.example/generalize.html", loaded(promo.findViewById(R.id.activity_web)));

        // A shop page opens a new WebActivity instead of loading inside the home tab.
        shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, PAGES + "goods.aspx?id=7");
        WebActivity goods = next(WebActivity.class);
        WebView goodsWeb = goods.findViewById(R.id.activity_web);
        assertEquals(PAGES + "goods.aspx?id=7", loaded(goodsWeb));

        // other hosts load in the same page
        assertFalse(shadowOf(goodsWeb).getWebViewClient().shouldOverrideUrlLoading(goodsWeb, "http://other.example/x"));
        // Null means no activity was started for the other host.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // the shop's own tab pages close the page and switch Main's tab
        for (Map.Entry<String, Integer> page : Map.of("toutiao.aspx", R.id.action_news, "cart.aspx", R.id.action_cart,
                "index.aspx", R.id.action_home).entrySet()) {
            // Each entry opens a fresh WebActivity, since the one before it finishes when its tab
            // page is routed; the map's order does not matter because every run stands alone.
            WebActivity inner = WebActivityTest.open(PAGES + "a.aspx");
            WebView innerWeb = inner.findViewById(R.id.activity_web);
            assertTrue(shadowOf(innerWeb).getWebViewClient().shouldOverrideUrlLoading(innerWeb, PAGES + page.getKey()));
            assertTrue(inner.isFinishing());
            BottomNavigationView tabs = main.findViewById(R.id.main_bnv_menu);
            await(() -> tabs.getSelectedItemId() == page.getValue());
        }
    }

    @Test
    public void aFailedPageIsReplacedByTheErrorPage() {
        MainActivity main = loggedInMain(Robolectric.buildActivity(MainActivity.class));
        WebView home = main.findViewById(R.id.home_web);
        // The failing request is the home page's own current URL, marked as the main frame below.
        String url = home.getUrl();
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        shadowOf(home).getWebViewClient().onReceivedError(home, request, error);
        // The error page is loaded as data with the shop's page folder as its base, not loaded
        // from a URL.
        assertEquals(PAGES, shadowOf(home).getLastLoadDataWithBaseURL().baseUrl);
        assertEquals("网页错误", shadowOf(home).getLastLoadDataWithBaseURL().data);

    }
}
