/*
 * Checks that the settings screen shows the stored user's nickname and avatar and the app version,
 * and that each entry opens its screen with the expected extras. The user is registered through
 * MineTest.logIn and given an avatar on the server, and the server's answer is then saved as the
 * stored user. opened asserts the class of the next started activity and removes its intent.
 */
package com.lannedor.shop;

import static com.lannedor.shop.MineTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lannedor.shop.mvp.ui.login.UpdatePsdActivity;
import com.lannedor.shop.mvp.ui.mine.BindPhoneActivity;
import com.lannedor.shop.mvp.ui.mine.GesturesManagerActivity;
import com.lannedor.shop.mvp.ui.mine.MineActivity;
import com.lannedor.shop.mvp.ui.mine.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingTest extends ShopTestBase {
    private static Intent opened(Class<?> type) {
        // Removing the intent means each check sees only the screen started after the previous
        // one.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void settingShowsUserAndVersionAndOpensItsScreens() {
        MineTest.logIn("13904040011");
        // The updated user from the server, avatar included, replaces the stored one, so the
        // screen has a remote image to load.
        JsonObject user = new Gson().toJsonTree(MineTest.serverUpdate("headimg", "https://www.upload.example/upload/wx.png").getData().getUser()).getAsJsonObject();
        data().saveRzShopUser(user.toString());
        click(MineTest.openMine().getView().findViewById(R.id.mine_setting));
        SettingActivity setting = next(SettingActivity.class);
        assertEquals("小四", ((TextView) setting.findViewById(R.id.setting_tv_nickname)).getText().toString());
        assertEquals("当前版本 v1.0.0", ((TextView) setting.findViewById(R.id.setting_btn_version)).getText().toString());
        ImageView thumb = setting.findViewById(R.id.setting_iv_thumb);
        await(() -> shadowOf(thumb.getDrawable()).getCreatedFromResId() != R.drawable.rz_default);

        click(setting.findViewById(R.id.setting_btn_tel));
        // Binding the phone from settings passes param5 as true.
        assertTrue(opened(BindPhoneActivity.class).getBooleanExtra("param5", false));
        TextView psd = setting.findViewById(R.id.setting_btn_psd);
        assertEquals("修改密码", psd.getText().toString());
        click(psd);
        // An account with a password opens the password screen with param_type 3. Once ispwd is 0
        // below, the label changes and the type becomes 5.
        assertEquals(3, opened(UpdatePsdActivity.class).getIntExtra("param_type", 0));
        user.addProperty("ispwd", "0"); // an account that has no password yet
        data().saveRzShopUser(user.toString());
        setting = Robolectric.buildActivity(SettingActivity.class).setup().get(); // user data is read on resume
        psd = setting.findViewById(R.id.setting_btn_psd);
        assertEquals("设置密码", psd.getText().toString());
        click(psd);
        assertEquals(5, opened(UpdatePsdActivity.class).getIntExtra("param_type", 0));
        // The info and gestures entries are checked only for the screen they open.
        click(setting.findViewById(R.id.setting_btn_info));
        opened(MineActivity.class);
        click(setting.findViewById(R.id.setting_btn_gestures));
        opened(GesturesManagerActivity.class);
    }
}
