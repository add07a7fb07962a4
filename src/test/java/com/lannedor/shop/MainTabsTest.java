/*
 * Drives MainActivity under Robolectric to check three things: switching the bottom tabs,
 * releasing bus subscriptions as screens go through their lifecycles, and handling the back key.
 * Each test grants storage permission and then builds the activity. Loading happens off the main
 * looper, so each test uses the inherited await to run the looper until a fragment condition
 * holds. shown picks the fragment visible in the main container. busSubscribers reads RxBus
 * internals by reflection through MineTest.field, so one count taken before a run of lifecycles
 * can be compared with one taken after it.
 */
package com.lannedor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.mvp.ui.dialog.ChooseDialogFragment;
import com.lannedor.shop.mvp.ui.login.LoginActivity;
import com.lannedor.shop.mvp.ui.main.MainActivity;
import com.lannedor.shop.mvp.ui.mine.MineFragment;
import com.lannedor.shop.mvp.ui.web.act.WebActivity;
import com.lannedor.shop.mvp.ui.web.fg.HomeFragment;
import com.lannedor.shop.mvp.ui.web.fg.NewsFragment;
import com.lannedor.shop.mvp.ui.web.fg.SortFragment;
import com.lannedor.shop.weight.ShopWebView;

import io.reactivex.processors.PublishProcessor;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class MainTabsTest extends ShopTestBase {
    /**
     * Skips fragments that are not added, are hidden, or sit in another container, so with several
     * tab fragments in the manager only the visible one in main_container counts. The first match
     * is returned, or null when no fragment qualifies.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.main_container) return f;
        }
        return null;
    }

    @Test
    public void tabsSwitchAndCartWithoutTokenAsksToLogIn() {
        // Granted before the activity is built, so setup already runs with storage access held.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> shown(main) instanceof HomeFragment);
        ShopWebView home = main.findViewById(R.id.home_web);
        // No token has been saved in this test, so the home page URL ends with a bare token=
        // parameter. The assert reads the last URL the shadow web view recorded.
        assertEquals("https://www.shop.example/webapp12/index.aspx?top=0&token=", shadowOf(home).getLastLoadedUrl());

        BottomNavigationView tabs = main.findViewById(R.id.main_bnv_menu);
        TextView title = main.findViewById(R.id.toolbar_tv_title_three);
        tabs.setSelectedItemId(R.id.action_sort);
        await(() -> shown(main) instanceof SortFragment);
        // The toolbar title follows the selected tab. This is the sort tab's title.
        assertEquals("分类", title.getText().toString());
        tabs.setSelectedItemId(R.id.action_news);
        await(() -> shown(main) instanceof NewsFragment);

        // Selecting the cart tab without a token must not switch tabs; the asserts below check the
        // prompt, the selection and the visible fragment.
        tabs.setSelectedItemId(R.id.action_cart);
        // The prompt is committed as a fragment transaction, so the test waits until the tag can
        // be found.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("token_dialog") != null);
        ChooseDialogFragment prompt = (ChooseDialogFragment) main.getSupportFragmentManager().findFragmentByTag("token_dialog");
        assertTrue(prompt.getDialog().isShowing());
        // The selection stays on news, the news fragment stays visible and the activity keeps
        // running.
        assertEquals(R.id.action_news, tabs.getSelectedItemId());
        assertTrue(shown(main) instanceof NewsFragment);
        assertFalse(main.isFinishing());
    }

    /** Subscribers of RxBus now (the PublishProcessor behind its serializing wrapper). */
    private static int busSubscribers() throws Exception {
        // Walks RxBus.mBus, then the wrapper's actual field, to reach the PublishProcessor. Its
        // subscribers AtomicReference holds an array whose length is the current count. All of
        // these are private names read reflectively, so renaming any of them breaks this helper.
        Object bus = MineTest.field(RxBus.getDefault(), RxBus.class, "mBus");
        Object processor = MineTest.field(bus, bus.getClass(), "actual");
        return ((Object[]) ((AtomicReference<?>) MineTest.field(processor, PublishProcessor.class, "subscribers")).get()).length;
    }

    @Test
    public void stoppedTurnedAndClosedScreensLeaveNoBusSubscriptions() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MineTest.logIn("13904040009");
        // The baseline is counted after logging in and before any screen is built, so
        // subscriptions left from earlier tests in the same JVM do not count as leaks.
        int before = busSubscribers();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.main_bnv_menu)).setSelectedItemId(R.id.action_mine);
        await(() -> shown(main.get()) instanceof MineFragment);
        // Takes MainActivity through stop, restart, a recreate and destroy. Recreate makes a new
        // instance, so both the old and the new activity and their mine fragments must drop their
        // subscriptions.
        main.pause().stop().restart().resume().recreate().pause().stop().destroy();
        // LoginActivity and WebActivity each get a full cycle from create to destroy, so any
        // subscription they leave behind would also change the count.
        Robolectric.buildActivity(LoginActivity.class).setup().recreate().pause().stop().destroy();
        Robolectric.buildActivity(WebActivity.class, new Intent(app(), WebActivity.class).putExtra("app_url", WebTabsTest.PAGES))
                .setup().pause().stop().destroy();
        // An equal count means every subscription made during these lifecycles was released.
        assertEquals(before, busSubscribers());
    }

    @Test
    public void backTwiceWithinTwoSecondsGoesHome() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same ACTION_DOWN event is used for both presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed, shows the press-again toast and starts no activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        // The second press comes at once, well inside the window. It starts a HOME-category intent
        // instead of finishing the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(main.isFinishing());
    }
}
