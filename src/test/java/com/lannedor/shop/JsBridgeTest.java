/*
 * Calls the app's JavaScript bridge the way a page would, through WebTabsTest.fromPage, and checks
 * the native result. Covered are the share panel and its entries, the news badge count, turning
 * pull-to-refresh on and off, playing a video and opening the address list and its form. share
 * opens the panel from either Main's home web view or a WebActivity page, taps one entry and
 * checks that the panel has closed, so the panel can be opened again in a loop. Pages come from
 * WebActivityTest.open under its MALL address.
 */
package com.lannedor.shop;

import static com.lannedor.shop.WebTabsTest.fromPage;
import static com.lannedor.shop.WebTabsTest.idle;
import static com.lannedor.shop.WebActivityTest.MALL;
import static com.lannedor.shop.WebActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lannedor.shop.mvp.ui.dialog.ShareDialogFragment;
import com.lannedor.shop.mvp.ui.main.MainActivity;
import com.lannedor.shop.mvp.ui.mine.AddressActivity;
import com.lannedor.shop.mvp.ui.mine.AddressManagerActivity;
import com.lannedor.shop.mvp.ui.web.act.VideoActivity;
import com.lannedor.shop.mvp.ui.web.act.WebActivity;

import cn.jzvd.JZMediaManager;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import q.rorbin.badgeview.QBadgeView;

public class JsBridgeTest extends ShopTestBase {
    /**
     * The same link is sent as the shared address and checked as the copied clipboard text.
     */
    private static final String LINK = "https://www.shop.example/webapp12/goods.aspx?id=7";

    /** The page asks for the share panel and the user taps one of its entries, which closes it. */
    private static void share(FragmentActivity activity, int entry) throws Exception {
        // Main hosts its page in home_web, and every other activity here uses activity_web.
        View web = activity.findViewById(activity instanceof MainActivity ? R.id.home_web : R.id.activity_web);
        fromPage(web, js -> js.share("好物", "快来看看", LINK, "https://www.upload.example/upload/wx.png"));
        ShareDialogFragment panel = (ShareDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("share_dialog");
        panel.getDialog().findViewById(entry).performClick();
        idle();
        // The panel must be gone after each tap; otherwise the next share call would find a stale
        // fragment under the same tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("share_dialog"));
    }

    @Test
    public void sharePanelWithoutTheAppsTellsSoAndCopiesTheLink() throws Exception {
        MainActivity main = WebTabsTest.loggedInMain(Robolectric.buildActivity(MainActivity.class));
        // entries[i] pairs with toasts[i]. No share apps are installed, so each app entry only
        // shows a toast; the two WeChat entries share one message, and so do the two QQ entries.
        // The copy entry comes last.
        int[] entries = {R.id.share_wx_friend, R.id.share_wx_circle, R.id.share_sina, R.id.share_qq, R.id.share_qq_circle, R.id.share_copy};
        String[] toasts = {"未安装微信", "未安装微信", "未安装微博", "未安装QQ", "未安装QQ", "内容已复制到剪切板上"};
        for (int i = 0; i < entries.length; i++) {
            share(main, entries[i]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the copy entry writes the clipboard, so after the loop it holds LINK.
        assertEquals(LINK, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void weiboShareGoesThroughWbEventToThePagesShareHandler() throws Exception {
        // Registers a package named com.sina.weibo with the shadow package manager so the app
        // finds Weibo installed, then shares from a WebActivity page.
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(app().getPackageManager()).installPackage(weibo);
        share(open(MALL + "goods.aspx?id=7"), R.id.share_sina);
        assertTrue(ShadowToast.showedToast("正在启动微博"));
        // the Weibo stand-in has no service to share through, so the page's handler reports the failure
        await(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void hornCountBadgesMainAndThePageSwitchesPullToRefresh() throws Exception {
        MainActivity main = WebTabsTest.loggedInMain(Robolectric.buildActivity(MainActivity.class));
        // A count of 3 attaches the badge to the third toolbar button with the number 3, and a
        // count of 0 sets the number back to 0. Both values are read through MineTest.field by
        // field name.
        fromPage(main.findViewById(R.id.home_web), js -> js.setHornNumber(3));
        QBadgeView badge = (QBadgeView) MineTest.field(main, MainActivity.class, "mNewsQBadge");
        assertEquals(main.findViewById(R.id.toolbar_btn_three_start), badge.getTargetView());
        assertEquals(3, MineTest.field(badge, QBadgeView.class, "mBadgeNumber"));
        fromPage(main.findViewById(R.id.home_web), js -> js.setHornNumber(0));
        assertEquals(0, MineTest.field(badge, QBadgeView.class, "mBadgeNumber"));

        WebActivity page = open(MALL + "map.aspx");
        View web = page.findViewById(R.id.activity_web);
        SwipeRefreshLayout refresh = page.findViewById(R.id.activity_refresh);
        // False disables the refresh layout; true enables it again, and a pull then reloads the
        // page with "&refresh=1" at the end of its address.
        fromPage(web, js -> js.setDownRefresh(false));
        assertFalse(refresh.isEnabled());
        fromPage(web, js -> js.setDownRefresh(true));
        WebTabsTest.pull(refresh);
        assertTrue(WebTabsTest.loaded(web).endsWith("&refresh=1"));
    }

    @Test
    public void videoPlaysTheAddressWithItsTitle() throws Exception {
        String url = "https://www.shop.example/video/intro.mp4";
        fromPage(open(MALL + "video.aspx").findViewById(R.id.activity_web), js -> js.playVideo(url, "新品介绍"));
        // The bridge call opens VideoActivity, whose player carries the given title and address
        // and stays in the preparing state until a surface exists.
        JzvdStd player = next(VideoActivity.class).findViewById(R.id.dialog_jz);
        assertEquals("新品介绍", player.titleTextView.getText().toString());
        assertEquals(url, player.jzDataSource.getCurrentUrl());
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);
        // the video surface appears once the screen is drawn, which Robolectric does not do by itself
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(60000, 0);
        media.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url, new HashMap<>()), media);
        JZMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 180);
        // Each check advances the main looper by 50 ms, then looks for the playing state.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return player.currentState == Jzvd.CURRENT_STATE_PLAYING;
        });
    }

    @Test
    public void addressListLoadsShowsEmptyFillsOnPullAndItsFormPicksTheArea() throws Exception {
        // The list's refresh view stays GONE until two seconds of main-looper time pass, then
        // shows a single empty-list row. After two pulls the adapter holds ten items.
        fromPage(open(MALL + "order.aspx").findViewById(R.id.activity_web), js -> js.addressManager());
        AddressManagerActivity list = next(AddressManagerActivity.class);
        View refresh = list.findViewById(R.id.address_rl);
        RecyclerView rows = list.findViewById(R.id.address_rv);
        assertEquals(View.GONE, refresh.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertEquals("暂无收货地址", ((TextView) rows.getLayoutManager().getChildAt(0)).getText().toString());
        WebTabsTest.pull(refresh);
        WebTabsTest.pull(refresh);
        assertEquals(10, rows.getAdapter().getItemCount());
        // An explicit measure and layout make the layout manager create child views, so the first
        // row can be read.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        assertEquals("0", ((TextView) rows.getLayoutManager().getChildAt(0)).getText().toString());

        list.findViewById(R.id.public_btn_bottom).performClick();
        AddressActivity form = next(AddressActivity.class);
        TextView area = form.findViewById(R.id.address_tv_area);
        for (int button : new int[]{R.id.address_btn_province, R.id.address_btn_city, R.id.address_btn_area}) {
            // The previous dialog is kept so that a new one is detected by identity. The area text
            // is cleared so each pass must fill it again.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            area.setText("");
            form.findViewById(button).performClick();
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Each of the three buttons, once confirmed, leaves the same province, city and area
            // shown.
            assertEquals("福建省", ((TextView) form.findViewById(R.id.address_tv_province)).getText().toString());
            assertEquals("福州市", ((TextView) form.findViewById(R.id.address_tv_city)).getText().toString());
            assertEquals("晋安区", area.getText().toString());
        }
    }
}
