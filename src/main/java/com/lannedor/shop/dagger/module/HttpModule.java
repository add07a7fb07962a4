/*
 * Builds the networking stack as singletons. A shared OkHttpClient.Builder becomes a client with a
 * disk cache, an offline-aware cache interceptor, a logging network interceptor, 20-second
 * timeouts, retries and a cookie jar. A shared Retrofit.Builder is given that client, the base
 * URL, an RxJava2 call adapter and a Gson converter. The resulting Retrofit, tagged with the
 * RZShopAndroidUrl qualifier, creates the RZShopApis implementation. The qualifier has to appear
 * both on the Retrofit provider and on provideGeeksApi's parameter for the two to match.
 */
package com.lannedor.shop.dagger.module;

import android.util.Log;

import com.lannedor.shop.app.Constants;
import com.lannedor.shop.core.http.api.RZShopApis;
import com.lannedor.shop.core.http.cookie.CookiesManager;
import com.lannedor.shop.dagger.qualifier.RZShopAndroidUrl;
import com.lannedor.shop.utils.CommonUtils;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class HttpModule {

    @RZShopAndroidUrl
    @Singleton
    @Provides
    Retrofit provideGeeksRetrofit(Retrofit.Builder builder, OkHttpClient client){
        // The qualifier marks this as the Retrofit injected into provideGeeksApi. A Retrofit for
        // another host would need a qualifier of its own.
        return createRetrofit(builder,client, "https://shop.example/ifs/");
    }

    @Singleton
    @Provides
    RZShopApis provideGeeksApi(@RZShopAndroidUrl Retrofit retrofit){
        // retrofit.create returns a proxy implementing RZShopApis, and @Singleton keeps one such
        // proxy for the app.
        return retrofit.create(RZShopApis.class);
    }

    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        // The same builder instance is later changed in place by provideClient, which adds
        // interceptors and settings to it before building.
        return new OkHttpClient.Builder();
    }
    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        File cacheFile = new File(Constants.PATH_CACHE);
        // 1024 * 1024 * 50 = 52,428,800 bytes, the most OkHttp keeps under Constants.PATH_CACHE
        // before evicting older entries.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 50);
        Interceptor cacheInterceptor = chain -> {
            Request request = chain.request();
            // When offline, the request is rewritten to FORCE_CACHE. OkHttp then answers from the
            // disk cache, or with a 504 response if nothing usable is stored, instead of trying
            // the network.
            if (!CommonUtils.isNetworkConnected()) {
                request = request.newBuilder()
                        .cacheControl(CacheControl.FORCE_CACHE)
                        .build();
            }
            Response originalResponse = chain.proceed(request);

            // Connectivity is checked again after the call returns, so the header choice reflects
            // the state at response time, which may differ from the check above.
            if (CommonUtils.isNetworkConnected()) {
                int maxAge = 0;
                // 有网络时 设置缓存超时时间0个小时 ,意思就是不读取缓存数据,只对get有用,post请求忽略
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, max-age=" + maxAge)
                        .removeHeader("Pragma")
                        .build();

            } else {
                // 无网络时，设置超时为4周
                int maxStale = 60 * 60 * 24 * 28;
                return originalResponse.newBuilder()
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .removeHeader("Pragma")
                        .build();
            }
        };
        // As a network interceptor it runs only for calls that reach the network, after the
        // application interceptor and the cache, so responses served from cache are not logged.
        // chain.connection() is available here because a connection exists at this stage.
        builder.addNetworkInterceptor(chain -> {
            Request request = chain.request();
            // The start time gives the elapsed time logged below as (end - start) / 1e6
            // milliseconds; for example, 12,345,678 ns prints as 12.3ms.
            long start= System.nanoTime();
            Log.e("Interceptor",String.format("发送请求: 【%s】 %s%n%s",
                    request.url(), chain.connection(), request.headers()));

            // Only form-encoded POST bodies have their field names logged. Requests with other
            // methods are passed on as they came.
            if (request.method().equals("POST")) {
                if (request.body() instanceof FormBody) {
                    FormBody.Builder bodyBuilder = new FormBody.Builder();
                    FormBody formBody = (FormBody) request.body();
                    for (int i = 0; i < formBody.size(); i++) {
                        bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                    request = request.newBuilder().post(formBody).build();
                    if (request.body() != null) {
                        for (int i = 0; i < ((FormBody) request.body()).size(); i++) {
                            // Only the field's name: the values hold passwords and personal data.
                            String postBodyString = String.format("发送请求[" + request.url() + "]~~~参数: 【%s】", formBody.encodedName(i));
                            Log.e("Interceptor",postBodyString);
                        }
                    }
                } else if (request.body() instanceof MultipartBody) {

                }
            }
            // Sends the request, possibly rebuilt, so the logged timing covers this network
            // exchange.
            Response response = chain.proceed(request);

            long end= System.nanoTime();
            // The body's declared length only (-1 when unknown): the JSON holds tokens and the user's data.
            Log.e("Interceptor",String.format("接收响应: 【%s】 %n返回json:【%d bytes】 %.1fms%n%s",response.request().url(),response.body().contentLength(),(end-start)/1e6d,response.headers()));

            return response;
        });
        // Application interceptors and network interceptors sit in separate lists, so the order of
        // this call relative to addNetworkInterceptor does not matter. This one runs first for
        // every call, before the cache.
        builder.addInterceptor(cacheInterceptor);
        builder.cache(cache);
        //设置超时
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        //错误重连
        builder.retryOnConnectionFailure(true);
        // As the client's CookieJar, CookiesManager is asked for cookies before each request and
        // given the cookies from each response.
        builder.cookieJar(new CookiesManager());
        return builder.build();
    }

    /**
     * RxJava2CallAdapterFactory lets RZShopApis methods return RxJava 2 types, and
     * GsonConverterFactory maps JSON bodies to objects with Gson.
     */
    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl){
        return builder
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
