/*
 * Tests the web screens. It covers the URL WebActivity loads, when its toolbar and fullscreen
 * frame show, and how a page's requests for a photo, a location and a payment are answered.
 * Helpers from WebTabsTest read loaded URLs, idle the looper and call the page's JS interface.
 * open builds a WebActivity from an app_url extra, and page reads the URL its web view last
 * loaded. Answers go back to the page as evaluated JavaScript, so tests wait for that script and
 * then parse it.
 */
package com.lannedor.shop;

import static com.lannedor.shop.WebTabsTest.fromPage;
import static com.lannedor.shop.WebTabsTest.idle;
import static com.lannedor.shop.WebTabsTest.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lannedor.shop.app.HtmlParams;
import com.lannedor.shop.mvp.ui.MapActivity;
import com.lannedor.shop.mvp.ui.dialog.ChooseDialogFragment;
import com.lannedor.shop.mvp.ui.web.act.RZWebActivity;
import com.lannedor.shop.mvp.ui.web.act.WebActivity;
import com.lannedor.shop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.io.OutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class WebActivityTest extends ShopTestBase {
    static final String MALL = "https://www.mall.example/webapp12/";

    static WebActivity open(String url) {
        // Builds WebActivity with only the app_url extra and takes it through setup.
        return Robolectric.buildActivity(WebActivity.class, new Intent(app(), WebActivity.class).putExtra("app_url", url))
                .setup().get();
    }

    static String page(Activity activity) {
        return loaded(activity.findViewById(R.id.activity_web));
    }

    @Test
    public void theTokenGoesBeforeTheFragmentOnTheMallsPages() throws Exception {
        // Mall pages get token and top=0 appended. Before any token is saved the token value is 1.
        assertEquals(MALL + "help.aspx?token=1&top=0", page(open(MALL + "help.aspx")));
        data().saveToken("tk");
        assertEquals(MALL + "help.aspx?token=tk&top=0", page(open(MALL + "help.aspx")));
        // An existing query is kept and the new parameters follow with &. A #fragment is moved
        // after the added parameters, e.g. a.aspx?id=2#b becomes a.aspx?id=2&token=tk&top=0#b.
        assertEquals(MALL + "myorder.aspx?tabcode=all&token=tk&top=0", page(open(MALL + "myorder.aspx?tabcode=all")));
        assertEquals(MALL + "help.aspx?token=tk&top=0#faq", page(open(MALL + "help.aspx#faq")));
        assertEquals(MALL + "a.aspx?id=2&token=tk&top=0#b", page(open(MALL + "a.aspx?id=2#b")));
        // A page outside the mall base is loaded unchanged.
        assertEquals("http://m.promo.example/x.html", page(open("http://m.promo.example/x.html")));

        WebActivity web = open(MALL + "collect.aspx");
        // Pulling to refresh reloads the page with refresh=1 added after the token parameters.
        WebTabsTest.pull(web.findViewById(R.id.activity_refresh));
        assertEquals(MALL + "collect.aspx?token=tk&top=0&refresh=1", page(web));
    }

    /** The page reports its title; returns what the toolbar shows, null while it is hidden. */
    private static String toolbarFor(Activity activity, String title) {
        WebView view = activity.findViewById(R.id.activity_web);
        // Calls the chrome client's onReceivedTitle as the page would. The toolbar's visibility
        // then decides between null and the title text.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, title);
        return activity.findViewById(R.id.toolbar_one).getVisibility() != View.VISIBLE ? null
                : ((TextView) activity.findViewById(R.id.toolbar_tv_title_one)).getText().toString();
    }

    @Test
    public void toolbarShowsOnlyForTheErrorPageWhilePromoPagesShowTheirTitle() {
        WebActivity web = open(MALL + "help.aspx");
        // An ordinary title keeps the toolbar hidden. The error title shows it with a fixed error
        // heading, and the next ordinary title hides it again.
        assertNull(toolbarFor(web, "帮助"));
        assertEquals("网页错误", toolbarFor(web, "编译错误"));
        assertNull(toolbarFor(web, "帮助"));

        // a second fullscreen request while one shows closes the first and leaves nothing in the frame
        WebChromeClient chrome = shadowOf((WebView) web.findViewById(R.id.activity_web)).getWebChromeClient();
        FrameLayout frame = web.findViewById(R.id.myFrameLayout);
        // The first custom view fills and shows the frame.
        chrome.onShowCustomView(new View(web), () -> { });
        assertEquals(View.VISIBLE, frame.getVisibility());
        chrome.onShowCustomView(new View(web), () -> { });
        assertEquals(0, frame.getChildCount());
        assertEquals(View.GONE, frame.getVisibility());

        // RZWebActivity loads the promo URL unchanged and shows the title the page reports.
        RZWebActivity promo = Robolectric.buildActivity(RZWebActivity.class, new Intent(app(), RZWebActivity.class)
                .putExtra("app_url", "http://m.promo.example/generalize.html")).setup().get();
        assertEquals("http://m.promo.example/generalize.html", page(promo));
        assertEquals("推广", toolbarFor(promo, "推广"));
    }

    @Test
    public void aPhotoForThePageIsUploadedAndHandedBackWithItsIndex() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        WebActivity web = open(MALL + "comment.aspx");
        View view = web.findViewById(R.id.activity_web);
        // The page asks for a photo with index 3, which comes back with the upload result.
        fromPage(view, js -> js.takePhoto(3));
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 0 of the chooser is the camera. The capture intent starts later, so the test waits
        // with peek before taking it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> shadowOf(app()).peekNextStartedActivity() != null);
        Intent camera = shadowOf(app()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // the camera app writes its picture where the chooser's FileProvider address points
        try (OutputStream out = app().getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(web).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> String.valueOf(shadowOf((WebView) view).getLastEvaluatedJavascript()).startsWith("rzObj.appFileImage("));
        // JSON-escaped slashes are undone so the URL can be matched. The call must be appFileImage
        // with an upload address and the index as a quoted string.
        String call = shadowOf((WebView) view).getLastEvaluatedJavascript().replace("\\/", "/");
        assertTrue(call, call.matches("rzObj\\.appFileImage\\(\"https://www\\.upload\\.example/upload/[^\"]+\",\"3\"\\)"));
    }

    /** The page asks for a location; returns the map screen opened for it. */
    private static MapActivity openMap(WebActivity page, boolean gps, Location fix) throws Exception {
        // Permissions, GPS state and the last fix are set on the shadow LocationManager before the
        // page asks. The network provider is always off, so only GPS can give a fix.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        fromPage(page.findViewById(R.id.activity_web), js -> js.chooseLocation());
        // The page's chooseLocation must start MapActivity, which next builds from the same
        // intent.
        return next(MapActivity.class);
    }

    /** Confirms the point on the map; returns the "result" the page was handed. */
    private static JSONObject confirm(WebActivity page, MapActivity map) throws Exception {
        // map_ok shows a choose_dialog. Confirming it finishes the map and hands the chosen point
        // to the page.
        map.findViewById(R.id.map_ok).performClick();
        idle();
        ((ChooseDialogFragment) map.getSupportFragmentManager().findFragmentByTag("choose_dialog")).getDialog()
                .findViewById(R.id.choose_btn_confirm).performClick();
        assertTrue(map.isFinishing());
        WebView web = page.findViewById(R.id.activity_web);
        await(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:rzObj.getLocation("));
        String js = shadowOf(web).getLastEvaluatedJavascript();
        // Strips the call name and the closing parenthesis. The argument is a JSON string literal
        // whose content is JSON itself, so it is wrapped as {"v": ...}, read back as a string,
        // then parsed again.
        String arg = js.substring("javascript:rzObj.getLocation(".length(), js.length() - 1);
        JSONObject bean = new JSONObject(new JSONObject("{\"v\":" + arg + "}").getString("v"));
        // status must be 0; result holds latitude, longitude and address.
        assertEquals(0, bean.getInt("status"));
        return bean.getJSONObject("result");
    }

    @Test
    public void withoutALocationTheMapsDefaultPointIsHandedToThePage() throws Exception {
        WebActivity page = open(MALL + "address_edit.aspx");
        // GPS off and no fix: a toast asks for GPS and the map keeps its default point, which is
        // what gets confirmed.
        MapActivity map = openMap(page, false, null);
        assertEquals("请打开GPS后再点击定位", ShadowToast.getTextOfLatestToast());
        JSONObject picked = confirm(page, map);
        assertEquals("26.083478", picked.getString("latitude"));
        assertEquals("119.31424", picked.getString("longitude"));
        assertEquals("", picked.getString("address"));
    }

    @Test
    public void locateLongPressAndSearchMoveThePointHandedToThePage() throws Exception {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.07);
        fix.setLongitude(119.29);
        fix.setTime(System.currentTimeMillis());
        WebActivity page = open(MALL + "address_edit.aspx");
        MapActivity map = openMap(page, true, fix);
        EditText text = map.findViewById(R.id.map_et);
        // The address looked up for the fix fills the text box a while later, hence await.
        await(() -> text.getText().toString().startsWith("福建省福州市"));
        String located = text.getText().toString();

        View mapView = map.findViewById(R.id.baidu_map);
        long t = SystemClock.uptimeMillis();
        // The long click sits between a down and a cancel event at 20,20, so the map gets a touch
        // point for the press and no tap follows.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        mapView.performLongClick();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_CANCEL, 20, 20, 0));
        // The point moved once the text differs from the located address but still starts with the
        // same region prefix.
        await(() -> !text.getText().toString().equals(located) && text.getText().toString().startsWith("福建省福州市"));

        text.setText("厦门市思明区");
        // A search action on the text box moves the point. The confirmed result carries the
        // searched place's coordinates and the typed text as its address.
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        JSONObject picked = confirm(page, map);
        assertEquals("24.4855", picked.getString("latitude"));
        assertEquals("118.096", picked.getString("longitude"));
        assertEquals("厦门市思明区", picked.getString("address"));
    }

    @Test
    public void payResultClosesTheCheckoutAndOpensTheSuccessOrFailurePage() {
        // Codes 0 and -2 go through the same steps; only the page opened at the end differs.
        for (int errCode : new int[]{0, -2}) {
            WebActivity checkout = open(MALL + "checkout.aspx");
            // WeChat hands the result to WXPayEntryActivity the way its SDK sends messages
            PayResp resp = new PayResp();
            resp.errCode = errCode;
            // The Args name this package and WXPayEntryActivity as the target, and the bundle
            // carries the SDK token key and the serialized PayResp, so send starts that activity
            // as a pay result.
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = app().getPackageName();
            args.targetClassName = WXPayEntryActivity.class.getName();
            args.bundle = new Bundle();
            args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
            resp.toBundle(args.bundle);
            assertTrue(MMessageActV2.send(app(), args));
            // The entry activity finishes right after it handles the result, and the checkout page
            // is finished as well.
            assertTrue(next(WXPayEntryActivity.class).isFinishing());
            assertTrue(checkout.isFinishing());
            // errCode 0 opens PAY_SUCCESS and -2 opens PAY_FAIL, each with token=1 and top=0
            // appended since no token was saved.
            assertEquals((errCode == 0 ? HtmlParams.PAY_SUCCESS : HtmlParams.PAY_FAIL) + "?token=1&top=0", page(next(WebActivity.class)));
        }
    }
}
