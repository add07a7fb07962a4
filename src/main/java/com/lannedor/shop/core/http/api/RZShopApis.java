/*
 * Declares the Retrofit service for the shop backend and for the WeChat OAuth endpoints. Each shop
 * call is a form-encoded POST to the same relative path, interface.ashx. Because the annotations
 * are identical, calls differ only in the fields carried in the map. The two WeChat calls are GETs
 * to absolute URLs, with the map sent as query parameters.
 */
package com.lannedor.shop.core.http.api;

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

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 接口Api
 */

public interface RZShopApis {

    /**
     * Relative paths such as interface.ashx are resolved against the base URL that the Retrofit
     * instance is built with; the absolute WeChat URLs below do not use it.
     */
    String HOST = "https://www.shop.example/ifs/";

    /**
     * 获取验证码
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("interface.ashx")
    Observable<BaseResponse> sendSms(@FieldMap ArrayMap<String, Object> map);

    /**
     * 注册
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("interface.ashx")
    Observable<LoginResponse> reg(@FieldMap ArrayMap<String, Object> map);

    /**
     * 登录
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("interface.ashx")
    Observable<LoginResponse> loginPhone(@FieldMap ArrayMap<String, Object> map);

    /**
     * qq,微信登录
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("interface.ashx")
    Observable<LoginResponse> oauth(@FieldMap ArrayMap<String, Object> map);

    /**
     * 修改密码
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("interface.ashx")
    Observable<BaseResponse> pwdFind(@FieldMap ArrayMap<String, Object> map);

    /**
     * qq绑定手机号
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("interface.ashx")
    Observable<BaseResponse> bdPhone(@FieldMap ArrayMap<String, Object> map);

    /**
     * qq绑定的手机设置密码
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("interface.ashx")
    Observable<BaseResponse> loginsetpwd(@FieldMap ArrayMap<String, Object> map);

    /**
     * 获取个人信息
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("interface.ashx")
    Observable<UserResponse> userInfo(@FieldMap ArrayMap<String, Object> map);

    /**
     * Profile update, posted like the other shop calls and read as UpdateInfoResponse.
     */
    @FormUrlEncoded
    @POST("interface.ashx")
    Observable<UpdateInfoResponse> userUpdate(@FieldMap ArrayMap<String, Object> map);

    /**
     * 版本更新接口
     * @param map
     * @return
     */

    @FormUrlEncoded
    @POST("interface.ashx")
    Observable<VersionResponse> updataApk(@FieldMap ArrayMap<String, Object> map);

    /**
     * 用户主页面
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("interface.ashx")
    Observable<UserHomeResponse> userHome(@FieldMap ArrayMap<String, Object> map);

    /**
     * 获取微信授权信息
     * @return
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Observable<WXOpenIDBean> accessToken(@QueryMap ArrayMap<String, Object> map);

    /**
     * 获取微信个人信息
     * @param map
     * @return
     */
    @GET("https://api.weixin.qq.com/sns/userinfo")
    Observable<WXUserBean> wxUserInfo(@QueryMap ArrayMap<String, Object> map);

}
