/*
 * Implements HttpHelper by forwarding each call, with its map unchanged, to the same-named method
 * of the injected RZShopApis. It adds no parameters, threading or error handling. The Observable
 * it returns is Retrofit's own, and the request is made only when a caller subscribes. Adding an
 * endpoint means adding it to RZShopApis, declaring it in HttpHelper and adding one forwarding
 * method here.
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
import com.lannedor.shop.core.http.api.RZShopApis;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RetrofitHelper implements HttpHelper {

    /**
     * The Retrofit service that every method delegates to; it is set once in the constructor.
     */
    private RZShopApis mTourismApis;

    /**
     * Dagger supplies the RZShopApis instance through RetrofitHelper_Factory.
     */
    @Inject
    public RetrofitHelper(RZShopApis tourismApis) {
        mTourismApis = tourismApis;
    }

    /**
     * The same pattern repeats for every method below: no change to the map and no extra operators
     * on the returned Observable.
     */
    @Override
    public Observable<BaseResponse> sendSms(ArrayMap<String, Object> map) {
        return mTourismApis.sendSms(map);
    }

    @Override
    public Observable<LoginResponse> reg(ArrayMap<String, Object> map) {
        return mTourismApis.reg(map);
    }

    @Override
    public Observable<LoginResponse> loginPhone(ArrayMap<String, Object> map) {
        return mTourismApis.loginPhone(map);
    }

    @Override
    public Observable<LoginResponse> oauth(ArrayMap<String, Object> map) {
        return mTourismApis.oauth(map);
    }

    @Override
    public Observable<BaseResponse> pwdFind(ArrayMap<String, Object> map) {
        return mTourismApis.pwdFind(map);
    }

    @Override
    public Observable<BaseResponse> bdPhone(ArrayMap<String, Object> map) {
        return mTourismApis.bdPhone(map);
    }

    @Override
    public Observable<BaseResponse> loginsetpwd(ArrayMap<String, Object> map) {
        return mTourismApis.loginsetpwd(map);
    }

    @Override
    public Observable<UserResponse> userInfo(ArrayMap<String, Object> map) {
        return mTourismApis.userInfo(map);
    }

    @Override
    public Observable<UpdateInfoResponse> userUpdate(ArrayMap<String, Object> map) {
        return mTourismApis.userUpdate(map);
    }

    @Override
    public Observable<VersionResponse> updataApk(ArrayMap<String, Object> map) {
        return mTourismApis.updataApk(map);
    }

    @Override
    public Observable<UserHomeResponse> userHome(ArrayMap<String, Object> map) {
        return mTourismApis.userHome(map);
    }

    @Override
    public Observable<WXOpenIDBean> accessToken(ArrayMap<String, Object> map) {
        return mTourismApis.accessToken(map);
    }

    @Override
    public Observable<WXUserBean> wxUserInfo(ArrayMap<String, Object> map) {
        return mTourismApis.wxUserInfo(map);
    }
}
