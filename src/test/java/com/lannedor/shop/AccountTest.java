/*
 * Robolectric tests that drive the account screens through their views: each one registers or logs
 * in through the real forms, types SMS codes read from ShopServer, and checks toasts, tip dialogs,
 * finished screens and the saved user data. Helpers at the top type into fields, click and wait;
 * register and login are shared setup that later tests build on. Each test uses its own phone
 * numbers, so every scenario works on its own accounts.
 */
package com.lannedor.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.lannedor.shop.mvp.ui.login.ForgetPsdActivity;
import com.lannedor.shop.mvp.ui.login.LoginActivity;
import com.lannedor.shop.mvp.ui.login.RegisterActivity;
import com.lannedor.shop.mvp.ui.login.TextActivity;
import com.lannedor.shop.mvp.ui.login.UpdatePsdActivity;
import com.lannedor.shop.mvp.ui.main.MainActivity;
import com.lannedor.shop.mvp.ui.mine.BindPhoneActivity;
import com.lannedor.shop.mvp.ui.mine.MineActivity;
import com.lannedor.shop.mvp.ui.mine.SettingActivity;
import com.lannedor.shop.utils.encode.EncryptTool;
import com.lannedor.shop.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ShopServer;

/** Login, register, passwords, bind phone, WeChat login, token error and logout against the server stand-in. */
public class AccountTest extends ShopTestBase {
    /**
     * performClick returns false when no click listener is attached, so the assertion catches a
     * dead button; idling the main looper then runs whatever the click posted.
     */
    private static void click(Activity a, int id) {
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void toast(String expected) {
        // Waits rather than asserting at once, because the toast may follow a server reply
        // delivered later.
        await(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Closes the tip dialog of a LoginTypeFragment screen after checking its message. */
    private static void tip(FragmentActivity a, String msg) {
        DialogFragment d = dialog(a, "tip_dialog", R.id.dialog_message, msg);
        // The close button must accept the click, and idling the looper lets the dismissal finish
        // before the next step.
        assertTrue(d.getDialog().findViewById(R.id.dialog_close).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends an SMS code from a LoginTypeFragment screen and types the code the server issued. */
    private static void smsCode(Activity a, String phone) {
        // The phone field is skipped when disabled, as on the change-password screen where the
        // phone is already filled in and locked.
        if (a.findViewById(R.id.login_et_tel_c).isEnabled()) type(a, R.id.login_et_tel_c, phone);
        click(a, R.id.login_btn_code_c);
        // The send button turning disabled marks the start of the countdown, after which
        // ShopServer holds the code to type.
        await(() -> !a.findViewById(R.id.login_btn_code_c).isEnabled());
        type(a, R.id.login_et_code_c, ShopServer.lastCode(phone));
    }

    private static void passwords(Activity a, String psd, String again) {
        type(a, R.id.login_et_psd_c, psd);
        type(a, R.id.login_et_psd_again_c, again);
    }

    /**
     * Registers through the full form, accepts the success tip and returns the main screen that
     * opens next, leaving the new session saved for the calling test.
     */
    private static MainActivity register(String phone, String nickname, String psd) {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.login_et_nickname_c, nickname);
        smsCode(reg, phone);
        passwords(reg, psd, psd);
        click(reg, R.id.login_btn_commit_c);
        tip(reg, "注册成功");
        assertTrue(reg.isFinishing());
        return next(MainActivity.class);
    }

    private static LoginActivity login(String phone, String psd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_et_tel, phone);
        type(login, R.id.login_et_psd, psd);
        // Does not wait for the result, so callers can check failure toasts or wait for the screen
        // to finish themselves.
        click(login, R.id.public_btn_bottom);
        return login;
    }

    private static void loginWorks(String phone, String psd) {
        LoginActivity login = login(phone, psd);
        // A successful login finishes the login screen and opens the main screen.
        await(login::isFinishing);
        next(MainActivity.class);
    }

    /** WeChat hands WXEntryActivity the authorization code while LoginActivity waits for WXBindEvent. */
    private static void wechatLogin(String code) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        // The reply carries the login state; the test then expects both the entry screen and the
        // waiting login screen to finish.
        resp.state = "login_req";
        entry.onResp(resp);
        await(() -> entry.isFinishing() && login.isFinishing());
    }

    @Test
    public void phoneLoginChecksInputAndRemembersTheAccount() {
        register("13570000001", "阿甲", "pass01");
        // Ten digits, one short, gives the wrong-phone-number toast.
        LoginActivity login = login("1357000000", "pass01");
        toast("手机号码不正确");
        type(login, R.id.login_et_tel, "13570000001");
        type(login, R.id.login_et_psd, "");
        click(login, R.id.public_btn_bottom);
        toast("请输入密码");
        type(login, R.id.login_et_psd, "wrong1");
        click(login, R.id.public_btn_bottom);
        toast("密码错误");
        // A wrong password must leave the login screen open.
        assertFalse(login.isFinishing());

        data().clearUserData(); // the token below comes from this login
        type(login, R.id.login_et_psd, "pass01");
        click(login, R.id.public_btn_bottom);
        await(login::isFinishing);
        next(MainActivity.class);
        assertFalse(data().getToken().isEmpty());
        assertEquals("阿甲", data().getRzShopUser("nickname"));
        // neither the sent password nor the session reaches the log
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The password is searched for in its MD5 hex form, as EncryptTool produces it,
            // alongside the token saved by this login.
            assertFalse(item.msg, item.msg.contains(EncryptTool.encryptMD5ToString("pass01")) || item.msg.contains(data().getToken()));
        }

        // A fresh login screen refills the last account's phone but never the password.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("13570000001", text(again, R.id.login_et_tel));
        assertEquals("", text(again, R.id.login_et_psd));
        again.finish();
    }

    @Test
    public void registerChecksFieldsCountsDownAndSavesTheSession() {
        // turned (recreated), the screen keeps a single form
        RegisterActivity turned = Robolectric.buildActivity(RegisterActivity.class).setup().recreate().get();
        // After recreation only one fragment may be attached, so a form added again on restore
        // would fail this count.
        assertEquals(1, turned.getSupportFragmentManager().getFragments().size());
        turned.finish();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.toolbar_btn_end);
        RegisterActivity reg = next(RegisterActivity.class);
        // Opened from the login toolbar, the register screen must show the nickname field.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.login_et_nickname_c).getVisibility());
        click(reg, R.id.login_tv_register_tag);
        // Tapping the agreement link must start TextActivity; the test builds it from that intent
        // and checks the agreement text.
        Intent agreement = shadowOf(app()).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), agreement.getComponent().getClassName());
        var text = Robolectric.buildActivity(TextActivity.class, agreement).setup();
        assertTrue(text(text.get(), R.id.agreement).startsWith("用户注册协议"));
        text.pause().stop().destroy(); // back to the form
        // Seven digits are rejected when asking for a code.
        type(reg, R.id.login_et_tel_c, "1357000");
        click(reg, R.id.login_btn_code_c);
        toast("请输入正确的手机号");

        smsCode(reg, "13570000002");
        // Either 60 or 59 is accepted, since one tick of the countdown may already have passed.
        await(() -> text(reg, R.id.login_btn_code_c).matches("(60|59)秒后重新获取"));
        String code = text(reg, R.id.login_et_code_c);
        // The order of checks is pinned here: mismatched passwords are reported first, then the
        // empty nickname, since this form was opened without one, and only then the code.
        passwords(reg, "pass02", "pass03");
        click(reg, R.id.login_btn_commit_c);
        toast("密码输入不一致");
        passwords(reg, "pass02", "pass02");
        click(reg, R.id.login_btn_commit_c);
        toast("注册昵称不可为空");
        type(reg, R.id.login_et_nickname_c, "阿乙");
        // Picks a six-digit code sure to differ from the issued one, so the submission ends in the
        // wrong-code tip.
        type(reg, R.id.login_et_code_c, code.equals("000000") ? "111111" : "000000");
        click(reg, R.id.login_btn_commit_c);
        tip(reg, "验证码错误");
        assertFalse(reg.isFinishing());

        type(reg, R.id.login_et_code_c, code);
        click(reg, R.id.login_btn_commit_c);
        tip(reg, "注册成功");
        assertTrue(reg.isFinishing());
        next(MainActivity.class);
        assertFalse(data().getToken().isEmpty());
        // The session stores the phone as the account, together with the typed nickname.
        assertEquals("13570000002", data().getRzShopUser("account"));
        assertEquals("阿乙", data().getRzShopUser("nickname"));
        login.finish();
    }

    @Test
    public void forgottenPasswordSetsANewOne() {
        register("13570000003", "阿丙", "pass03");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_btn_forget);
        ForgetPsdActivity forget = next(ForgetPsdActivity.class);
        smsCode(forget, "13570000003");
        String code = text(forget, R.id.login_et_code_c);
        // Clearing the code while both passwords are filled gives the incomplete-information
        // toast.
        type(forget, R.id.login_et_code_c, "");
        passwords(forget, "new003", "new003");
        click(forget, R.id.login_btn_commit_c);
        toast("请输入完整的信息");
        type(forget, R.id.login_et_code_c, code);
        click(forget, R.id.login_btn_commit_c);
        tip(forget, "密码修改成功");
        assertTrue(forget.isFinishing());
        login.finish();
        // Logging in with the new password proves the change was kept.
        loginWorks("13570000003", "new003");
    }

    @Test
    public void changePasswordFromSettingKeepsThePhone() {
        register("13570000004", "阿丁", "pass04");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.setting_btn_psd);
        UpdatePsdActivity update = next(UpdatePsdActivity.class);
        // For a user with a phone the screen is titled as a password change, with the phone filled
        // in and locked.
        assertEquals("修改密码", text(update, R.id.toolbar_tv_title_one));
        assertEquals("13570000004", text(update, R.id.login_et_tel_c));
        assertFalse(update.findViewById(R.id.login_et_tel_c).isEnabled());
        smsCode(update, "13570000004");
        passwords(update, "new004", "new004");
        click(update, R.id.login_btn_commit_c);
        tip(update, "密码修改成功");
        assertTrue(update.isFinishing());
        loginWorks("13570000004", "new004");
    }

    @Test
    public void wechatLoginNeedsWeChatAndGoesFromCodeToOauthAndMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without WeChat installed on the test device, the WeChat button only toasts that it is
        // missing.
        click(login, R.id.wechat_login);
        toast("用户未安装微信");
        login.finish();
        WXEntryActivity denied = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp no = new SendAuth.Resp();
        // A denied authorization ends with a failure toast and the entry screen finishing.
        no.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        denied.onResp(no);
        toast("登录失败");
        assertTrue(denied.isFinishing());

        wechatLogin("wxcode1");
        next(MainActivity.class);
        assertFalse(data().getToken().isEmpty());
        // A WeChat login with no phone bound leaves the account empty; the nickname asserted here
        // includes the code.
        assertEquals("微信用户wxcode1", data().getRzShopUser("nickname"));
        assertEquals("", data().getRzShopUser("account"));
    }

    @Test
    public void wechatUserBindsPhoneThenSetsFirstPasswordFromSetting() {
        wechatLogin("wxcode2");
        MainActivity main = next(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.main_bnv_menu)).setSelectedItemId(R.id.action_mine);
        await(() -> main.findViewById(R.id.mine_setting) != null);
        click(main, R.id.mine_setting);
        SettingActivity setting = next(SettingActivity.class);
        // With no phone bound, the password entry in settings is hidden.
        assertEquals(View.GONE, setting.findViewById(R.id.setting_btn_psd).getVisibility());
        click(setting, R.id.setting_btn_tel);
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        // The bind form hides the password field, so smsCode types only the phone and the code.
        assertEquals(View.GONE, bind.findViewById(R.id.login_et_psd_c).getVisibility());
        smsCode(bind, "13570000005");
        click(bind, R.id.login_btn_commit_c);
        tip(bind, "绑定成功");
        assertTrue(bind.isFinishing());
        await(() -> "13570000005".equals(data().getRzShopUser("account"))); // UserEvent -> Mine tab reloads the user

        setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Once the phone is bound, a freshly built settings screen shows the password entry, and
        // it opens as first-time password setup rather than a change.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.setting_btn_psd).getVisibility());
        click(setting, R.id.setting_btn_psd);
        UpdatePsdActivity first = next(UpdatePsdActivity.class);
        assertEquals("设置密码", text(first, R.id.toolbar_tv_title_one));
        assertEquals("13570000005", text(first, R.id.login_et_tel_c));
        smsCode(first, "13570000005");
        passwords(first, "new005", "new005");
        click(first, R.id.login_btn_commit_c);
        tip(first, "密码设置成功");
        assertTrue(first.isFinishing());
        loginWorks("13570000005", "new005");
    }

    @Test
    public void expiredTokenOnMineTabClearsUserAndLeadsToLogin() {
        MainActivity main = register("13570000006", "阿戊", "pass06");
        // Every token issued so far becomes invalid, so the Mine tab's request comes back with the
        // token-error result.
        ShopServer.expireTokens();
        ((BottomNavigationView) main.findViewById(R.id.main_bnv_menu)).setSelectedItemId(R.id.action_mine);
        DialogFragment d = dialog(main, "token_dialog", R.id.choose_tv_msg, "登录已失效，请重新登录");
        // Token and account are already cleared while the dialog is still open, before the user
        // confirms.
        assertEquals("", data().getToken());
        assertEquals("", data().getRzShopUser("account"));
        // Confirming closes the main screen and leads to the login screen.
        assertTrue(d.getDialog().findViewById(R.id.choose_btn_confirm).performClick());
        assertTrue(main.isFinishing());
        next(LoginActivity.class).finish();

        // the answer reaches a profile that has saved its state; its dialog shows on return
        register("13570000016", "阿庚", "pass16").finish();
        ShopServer.expireTokens();
        ActivityController<MineActivity> profile = Robolectric.buildActivity(MineActivity.class).setup();
        // Pausing, saving state and stopping puts the profile screen in the background before its
        // request is answered.
        profile.pause().saveInstanceState(new Bundle()).stop();
        click(profile.get(), R.id.public_btn_bottom);
        await(() -> data().getToken().isEmpty());
        // The token is cleared while the screen is stopped, and the dialog is only checked after
        // restart and resume.
        profile.restart().resume();
        dialog(profile.get(), "token_dialog", R.id.choose_tv_msg, "登录已失效，请重新登录");
        profile.get().finish();
    }

    @Test
    public void logoutInSettingClearsUserDataAndOpensLogin() {
        register("13570000007", "阿己", "pass07");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings screen shows the nickname saved at registration.
        assertEquals("阿己", text(setting, R.id.setting_tv_nickname));
        click(setting, R.id.public_btn_bottom);
        DialogFragment d = dialog(setting, "choose_dialog", R.id.choose_tv_msg, "退出登录将清除所有用户信息，是否确认退出登录？");
        assertTrue(d.getDialog().findViewById(R.id.choose_btn_confirm).performClick());
        // Confirming logout clears the token and the nickname at once and finishes the settings
        // screen before login opens.
        assertEquals("", data().getToken());
        assertEquals("", data().getRzShopUser("nickname"));
        assertTrue(setting.isFinishing());
        next(LoginActivity.class).finish();
    }
}
