/*
 * Tests the mine tab, the profile screen and the contact-service buttons against ShopServer, and
 * provides helpers that other tests import. logIn and serverUpdate call the DataManager directly
 * with blocking requests, which puts the server and the stored session into a known state.
 * openMine then builds MainActivity and waits for the MineFragment's view. click, find and field
 * let tests press a view and run the looper, search a view tree, and read private fields. After
 * each test the server's user-home counters are reset, so the next test does not see the counts
 * this one set.
 */
package com.lannedor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lannedor.shop.base.activity.BaseMVPActivity;
import com.lannedor.shop.component.RxBus;
import com.lannedor.shop.core.bean.response.LoginResponse;
import com.lannedor.shop.core.bean.response.UpdateInfoResponse;
import com.lannedor.shop.event.UserEvent;
import com.lannedor.shop.mvp.presenter.MinePresenter;
import com.lannedor.shop.mvp.ui.main.MainActivity;
import com.lannedor.shop.mvp.ui.mine.MineActivity;
import com.lannedor.shop.mvp.ui.mine.MineFragment;
import com.lannedor.shop.mvp.ui.mine.SettingActivity;
import com.lannedor.shop.mvp.ui.web.act.WebActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopServer;

public class MineTest extends ShopTestBase {
    /** Registers the phone on the server and keeps the session as the app does after logging in. */
    static void logIn(String phone) {
        // One ArrayMap serves both requests. After send_sms the api key is overwritten and code,
        // nickname and password are added, so reg also carries phone and type.
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("api", "send_sms");
        map.put("phone", phone);
        map.put("type", "1");
        data().sendSms(map).blockingFirst();
        map.put("api", "reg");
        // The code is read back from ShopServer for this phone, so send_sms must finish first;
        // blockingFirst above makes sure it has.
        map.put("code", ShopServer.lastCode(phone));
        map.put("nickname", "小四");
        map.put("password", "E1DB6F0379E148A24BE84916D1457BD0");
        LoginResponse res = data().reg(map).blockingFirst();
        // Stores the token and the user as JSON, as the app does after login. Tests later read
        // single fields back with getRzShopUser.
        data().saveToken(res.getData().getToken());
        data().saveRzShopUser(new Gson().toJson(res.getData().getUser()));
    }

    /** Changes a field of the signed-in user on the server, as another device would. */
    static UpdateInfoResponse serverUpdate(String key, String value) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("api", "user_update");
        // Sends the stored token, so logIn must have run first; the request is blocking and
        // returns the server's answer, updated user included.
        map.put("token", data().getToken());
        map.put(key, value);
        return data().userUpdate(map).blockingFirst();
    }

    static void click(View view) {
        view.performClick();
        // Idling the main looper runs everything the click queued there before the caller asserts.
        // Work on io threads still needs await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Object field(Object target, Class<?> type, String name) throws Exception {
        // getDeclaredField looks only at fields declared by type itself, not inherited ones, so
        // type must be the exact declaring class; target may be null for a static field.
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }

    private static int badge(MineFragment mine, String name) throws Exception {
        // Reads the badge view held in the named fragment field, then that view's mBadgeNumber,
        // the count it shows.
        Object badge = field(mine, MineFragment.class, name);
        return (int) field(badge, badge.getClass(), "mBadgeNumber");
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search. It returns the view itself if it matches, otherwise the first match
        // among its children in child order, and null if the tree holds no view of that type.
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends View> T inLatestDialog(Class<T> type) {
        // Searches the latest AlertDialog's decor view, so a dialog must already be showing; the
        // profile's number and date pickers are found this way.
        return find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), type);
    }

    private static void confirmLatestDialog() {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    static MineFragment openMine() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is selected only after the first fragment is attached.
        await(() -> !main.getSupportFragmentManager().getFragments().isEmpty());
        ((BottomNavigationView) main.findViewById(R.id.main_bnv_menu)).setSelectedItemId(R.id.action_mine);
        MineFragment[] mine = new MineFragment[1];
        // A MineFragment counts only once its view exists, since callers read widgets through
        // getView(). If several match, the last one in the list is kept.
        await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null) mine[0] = (MineFragment) f;
            }
            return mine[0] != null;
        });
        return mine[0];
    }

    @After
    public void resetServer() {
        // With no counters given, the user-home answer goes back to what the server gives by
        // default, undoing setUserHome calls made in a test.
        ShopServer.setUserHome();
    }

    @Test
    public void mineTabShowsUserCountersAndBadgesRefreshesAndOpensItsPages() throws Exception {
        logIn("13904040001");
        // Going by the asserts below: shop collect 3 and footprint 5, then the payment, delivery,
        // receiver, comment and refund badges 1, 2, 0, 4 and 7. The last value is 1 here and 0
        // after the refresh, when the toolbar dot turns from visible to gone.
        ShopServer.setUserHome(3, 5, 1, 2, 0, 4, 7, 1);
        MineFragment mine = openMine();
        View root = mine.getView();
        TextView name = root.findViewById(R.id.mine_name);
        TextView collect = root.findViewById(R.id.mine_shop_collect);
        assertEquals("小四", name.getText().toString());
        assertEquals("积分 0", ((TextView) root.findViewById(R.id.mine_btn_integral)).getText().toString());
        // The name comes from the stored user at once, but the counters arrive from user_home on
        // an io thread, hence await.
        await(() -> collect.getText().toString().equals("3\n店铺收藏"));
        assertEquals("5\n足迹", ((TextView) root.findViewById(R.id.mine_footer)).getText().toString());
        assertEquals(1, badge(mine, "mPaymentQBadgeView"));
        assertEquals(2, badge(mine, "mMineDeliveryQBadgeView"));
        assertEquals(0, badge(mine, "mMineReceiverQBadgeView"));
        assertEquals(4, badge(mine, "mMineCommitQBadgeView"));
        assertEquals(7, badge(mine, "mMineRefundQBadgeView"));
        assertEquals(View.VISIBLE, root.findViewById(R.id.toolbar_btn_three_dian).getVisibility());

        // pull to refresh asks user_home again
        ShopServer.setUserHome(9, 5, 0, 0, 0, 0, 0, 0);
        ((SwipeRefreshLayout.OnRefreshListener) field(root.findViewById(R.id.mine_refresh), SwipeRefreshLayout.class, "mListener")).onRefresh();
        // The collect count becomes 9, payment drops to 0, and with the last counter at 0 the
        // toolbar dot is hidden.
        await(() -> collect.getText().toString().equals("9\n店铺收藏"));
        assertEquals(0, badge(mine, "mPaymentQBadgeView"));
        assertEquals(View.GONE, root.findViewById(R.id.toolbar_btn_three_dian).getVisibility());

        // user data changed elsewhere (UserEvent) -> user_info -> stored user and name
        serverUpdate("nickname", "四哥");
        serverUpdate("headimg", "https://www.upload.example/upload/wx.png");
        // Posting UserEvent makes the fragment request user_info. The name on screen, the avatar
        // and the stored user then all reflect the two server updates above.
        RxBus.getDefault().post(new UserEvent());
        await(() -> name.getText().toString().equals("四哥"));
        ImageView thumb = root.findViewById(R.id.mine_thumb);
        // The avatar counts as loaded once its drawable no longer comes from the rz_default
        // resource.
        await(() -> shadowOf(thumb.getDrawable()).getCreatedFromResId() != R.drawable.rz_default);
        assertEquals("四哥", data().getRzShopUser("nickname"));

        String shop = "https://www.mall.example/webapp12/";
        // Each pair is a clickable view and the page path it must open: WebActivity with the shop
        // base plus that path in app_url. The integral and sign buttons both lead to
        // score/user.aspx.
        Object[][] links = {{R.id.mine_order, "myorder.aspx?tabcode=all"}, {R.id.mine_payment, "myorder.aspx?tabcode=waitPay"},
                {R.id.mine_delivery, "myorder.aspx?tabcode=waitSend"}, {R.id.mine_receiver, "myorder.aspx?tabcode=waitConfirm"},
                {R.id.mine_commit, "myorder.aspx?tabcode=waitRate"}, {R.id.mine_refund, "myorder.aspx?tabcode=waitRefund"},
                {R.id.mine_coupon, "mycoupon.aspx"}, {R.id.mine_share_get, "dist/user.aspx"}, {R.id.toolbar_btn_three_start, "message.aspx"},
                {R.id.mine_btn_integral, "score/user.aspx"}, {R.id.mine_btn_sign, "score/user.aspx"}, {R.id.mine_shop_collect, "collect.aspx"},
                {R.id.mine_footer, "overview.aspx"}, {R.id.mine_address, "deliveraddress.aspx"}, {R.id.mine_helper, "help.aspx"},
                {R.id.mine_feedback, "feedback.aspx"}, {R.id.mine_merchants, "merchants.aspx"}, {R.id.mine_about_us, "about.aspx"}};
        for (Object[] link : links) {
            click(root.findViewById((int) link[0]));
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the activity its own click started.
            Intent intent = shadowOf(app()).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(shop + link[1], intent.getStringExtra("app_url"));
        }
        // The avatar and the setting entry open native screens rather than a web page.
        click(root.findViewById(R.id.mine_thumb));
        assertEquals(MineActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        click(root.findViewById(R.id.mine_setting));
        assertEquals(SettingActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsStoredUserPicksSexBirthdayAndAvatarAndSavesWithChecks() throws Exception {
        logIn("13904040003");
        click(openMine().getView().findViewById(R.id.mine_thumb));
        // next takes the intent the click started and builds MineActivity from it, so the screen
        // gets the same extras.
        MineActivity profile = next(MineActivity.class);
        assertEquals("小四", text(profile, R.id.mine_et_nickname));
        assertEquals("13904040003", text(profile, R.id.mine_et_tel));
        // A new account has no sex set, so the placeholder text shows.
        assertEquals("请选择性别", text(profile, R.id.mine_tv_sex));

        click(profile.findViewById(R.id.mine_btn_sex));
        // Value 2 is shown as the female label and later saved as sex "2", as the final asserts
        // check.
        inLatestDialog(NumberPicker.class).setValue(2);
        confirmLatestDialog();
        assertEquals("女", text(profile, R.id.mine_tv_sex));
        click(profile.findViewById(R.id.mine_btn_birth));
        // DatePicker months are zero-based, so month 4 becomes 05 in the formatted birthday
        // 1990-05-12.
        inLatestDialog(DatePicker.class).updateDate(1990, 4, 12);
        confirmLatestDialog();
        assertEquals("1990-05-12", text(profile, R.id.mine_tv_birth));

        // avatar from the gallery -> upload_img -> the thumbnail loads the returned address
        File picked = new File(app().getCacheDir(), "picked.png");
        // Writes a real 40x20 PNG to the cache folder so the gallery result points at a readable
        // image.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", picked);
        click(profile.findViewById(R.id.mine_btn_thumb));
        // Item 1 of the avatar chooser is the gallery. The intent it starts for a result is
        // GET_CONTENT, and the result is fed back carrying the file URI.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        await(() -> "图片上传成功，点击保存信息才能修改头像".equals(ShadowToast.getTextOfLatestToast()));
        ImageView thumb = profile.findViewById(R.id.mine_iv_thumb);
        // The upload's success toast comes first; then the thumbnail loads the returned address
        // and stops using rz_default.
        await(() -> shadowOf(thumb.getDrawable()).getCreatedFromResId() != R.drawable.rz_default);
        // an upload the server refuses: its message is shown and the uploaded avatar stays
        File empty = new File(app().getCacheDir(), "empty.jpg");
        empty.createNewFile();
        ((MinePresenter) field(profile, BaseMVPActivity.class, "mPresenter")).uploadImage(profile, empty);
        await(() -> "请选择图片".equals(ShadowToast.getTextOfLatestToast()));

        // bad phone / mail: refused before any request
        ((EditText) profile.findViewById(R.id.mine_et_nickname)).setText("新名字");
        ((EditText) profile.findViewById(R.id.mine_et_tel)).setText("1390404000");
        // The ten-digit phone number fails the local check.
        click(profile.findViewById(R.id.public_btn_bottom));
        assertEquals("手机号码不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) profile.findViewById(R.id.mine_et_tel)).setText("13904040003");
        ((EditText) profile.findViewById(R.id.mine_et_mail)).setText("si@shop");
        // The phone is valid again, but a mail address without a dot after @ is refused.
        click(profile.findViewById(R.id.public_btn_bottom));
        assertEquals("邮箱号码不正确", ShadowToast.getTextOfLatestToast());
        // Asks user_info directly to show that the refused saves sent nothing: the server still
        // has the registered nickname.
        ArrayMap<String, Object> info = new ArrayMap<>();
        info.put("api", "user_info");
        info.put("token", data().getToken());
        assertEquals("小四", new Gson().toJsonTree(data().userInfo(info).blockingFirst().getData().getUser()).getAsJsonObject().get("nickname").getAsString());

        ((EditText) profile.findViewById(R.id.mine_et_mail)).setText("si@shop.example");
        ((EditText) profile.findViewById(R.id.mine_et_qq)).setText("12345678");
        // With every field valid the save goes through and shows tip_dialog; closing that dialog
        // finishes the profile.
        click(profile.findViewById(R.id.public_btn_bottom));
        await(() -> profile.getSupportFragmentManager().findFragmentByTag("tip_dialog") != null);
        click(((DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("tip_dialog")).getDialog().findViewById(R.id.dialog_close));
        assertTrue(profile.isFinishing());
        // The stored user now holds each saved field, including the avatar address the upload
        // returned.
        assertEquals("新名字", data().getRzShopUser("nickname"));
        assertEquals("2", data().getRzShopUser("sex"));
        assertEquals("1990-05-12", data().getRzShopUser("birthday"));
        assertEquals("si@shop.example", data().getRzShopUser("email"));
        assertTrue(data().getRzShopUser("headimg").startsWith("https://www.upload.example/upload/"));

        // A MineActivity built without an intent reads only the stored user, so the saved values
        // must reach a fresh screen.
        MineActivity again = Robolectric.buildActivity(MineActivity.class).setup().get();
        assertEquals("新名字", text(again, R.id.mine_et_nickname));
        assertEquals("女", text(again, R.id.mine_tv_sex));
        assertEquals("1990-05-12", text(again, R.id.mine_tv_birth));
        assertEquals("12345678", text(again, R.id.mine_et_qq));
    }

    @Test
    public void contactServiceFetchesKefuThenOpensQqChatOrTheDialer() {
        logIn("13904040002");
        View root = openMine().getView();
        // an error page instead of the contacts is a failed request
        ShopServer.fail("kefu");
        // With the kefu request failing, the click shows the request-failed toast.
        click(root.findViewById(R.id.mine_qq));
        await(() -> "数据请求失败".equals(ShadowToast.getTextOfLatestToast()));
        ShopServer.fail("");
        click(root.findViewById(R.id.mine_qq));
        // Once kefu answers, with no QQ package installed, the no-QQ toast shows instead of a chat
        // intent.
        await(() -> "没有发现QQ".equals(ShadowToast.getTextOfLatestToast()));

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a package with this name in the shadow package manager is enough for the
        // click to start the chat intent below.
        shadowOf(app().getPackageManager()).installPackage(qq);
        click(root.findViewById(R.id.mine_qq));
        Intent chat = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, chat.getAction());
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1", chat.getDataString());

        // The phone entry opens the dialer with a tel: URI rather than placing a call.
        click(root.findViewById(R.id.mine_phone));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
    }
}
