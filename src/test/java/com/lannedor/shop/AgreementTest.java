package com.lannedor.shop;

import static com.lannedor.shop.MineTest.click;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lannedor.shop.mvp.ui.login.LoginActivity;
import com.lannedor.shop.mvp.ui.login.RegisterActivity;
import com.lannedor.shop.mvp.ui.login.TextActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AgreementTest extends ShopTestBase {
    @Test
    public void registerScreenOpensTheAgreementFromAssets() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.toolbar_btn_end));
        RegisterActivity register = next(RegisterActivity.class);
        await(() -> register.findViewById(R.id.login_tv_register_tag) != null);
        click(register.findViewById(R.id.login_tv_register_tag));
        TextActivity agreement = next(TextActivity.class);
        String text = ((TextView) agreement.findViewById(R.id.agreement)).getText().toString();
        assertTrue(text.startsWith("用户注册协议\n\n欢迎您注册成为澜德商城用户。"));
    }
}
