/*
 * Declares every account, version-check and WeChat request the app makes. Each method takes a map
 * of request parameters and returns an Observable of the matching response type. RetrofitHelper
 * implements it by passing each call straight to RZShopApis, so callers can depend on this
 * interface instead of the Retrofit service.
 */
package com.lannedor.shop.core.http;

import android.util.ArrayMap;

import com.lannedor.shop.core.bean.response.BaseResponse;
import com.lannedor.shop.core.bean.response.LoginResponse;
import com.lannedor.shop.core.bean.response.UpdateInfoResponse;
import com.lannedor.shop.core.bean.response.UserHomeResponse;
import com.lannedor.shop.core.bean.response.UserResponse;
import com.lannedor.shop.core.bean.response.VersionResponse;
import com.lannedor.shop.core.bean.third.WXOpenIDBean;
import com.lannedor.shop.core.bean.third.WXUserBean;

import io.reactivex.Observable;

public interface HttpHelper {

    /**
     * 获取验证码
     * @param map
     * @return
     */
    Observable<BaseResponse> sendSms(ArrayMap<String, Object> map);

    /**
     * 注册
     * @param map
     * @return
     */
    Observable<LoginResponse> reg(ArrayMap<String, Object> map);

    /**
     * 登录
     * @param map
     * @return
     */
    Observable<LoginResponse> loginPhone(ArrayMap<String, Object> map);

    /**
     * qq,微信登录
     * @param map
     * @return
     */
    Observable<LoginResponse> oauth(ArrayMap<String, Object> map);

    /**
     * 修改密码
     * @param map
     * @return
     */
    Observable<BaseResponse> pwdFind(ArrayMap<String, Object> map);

    /**
     * qq绑定手机号
     * @param map
     * @return
     */
    Observable<BaseResponse> bdPhone(ArrayMap<String, Object> map);

    /**
     * qq绑定的手机设置密码
     * @param map
     * @return
     */
    Observable<BaseResponse> loginsetpwd(ArrayMap<String, Object> map);

    /**
     * 获取个人信息
     * @param map
     * @return
     */
    Observable<UserResponse> userInfo(ArrayMap<String, Object> map);

    /**
     * Sends a change to the user's profile; the result is parsed as UpdateInfoResponse.
     */
    Observable<UpdateInfoResponse> userUpdate(ArrayMap<String, Object> map);

    /**
     * Asks for the latest app version; the answer arrives as VersionResponse.
     */
    Observable<VersionResponse> updataApk(ArrayMap<String, Object> map);

    /**
     * Fetches the user home data as UserHomeResponse.
     */
    Observable<UserHomeResponse> userHome(ArrayMap<String, Object> map);

    /**
     * Exchanges the parameters in map with WeChat for a WXOpenIDBean; wxUserInfo then fetches the
     * profile as WXUserBean.
     */
    Observable<WXOpenIDBean> accessToken(ArrayMap<String, Object> map);

    Observable<WXUserBean> wxUserInfo(ArrayMap<String, Object> map);
}
