/*
 * Holds one shared Retrofit instance whose OkHttp client adds common headers to each request and
 * whose services return raw strings wrapped in RxJava 2 types. create() builds it lazily with the
 * default host. refreshCreate rebuilds it for a new host and records that host in fastApi. After
 * resetRetrofit, the next create() rebuilds with the default host, not fastApi.
 */
package com.dalmenex.http;

import android.os.Environment;
import android.text.TextUtils;

import com.dalmenex.http.api.IApiServer;
import com.dalmenex.utils.PreferenceUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitFactory {

    /**
     * A null value means the next create() builds a new instance.
     */
    private static Retrofit retrofit;
    /**
     * Holds the last base URL passed to refreshCreate. CommonUtils.getApi reads it and treats an
     * empty value as the default host.
     */
    public static String fastApi;

    private RetrofitFactory() {
    }

    private static final int maxStale = 60 * 60 * 24 * 7;

    private static final String Android = "android";

    /**
     * 为每个请求添加公共请求头。
     */
    private static final Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder();
            // header() replaces any value of the same name set by the service method, so these
            // headers override per-call ones.
            builder.header("User-Agent", Android);
            builder.header("Origin", "https://api.service.example/");
            builder.header("language", "en");

            // 登录接口不带token
            if (!originalRequest.url().toString().contains("appapi/appLoginYd")) {
                builder.header("Authorization", PreferenceUtils.getToken());
            }

            Request request = builder.build();
            Response response = chain.proceed(request);

            return response.newBuilder().build();

        }
    };

    /**
     * 初始化Retrofit对象
     */
    private static void initRetrofit(String api) {
        // Does nothing while an instance exists, so refreshCreate must null the field first for a
        // new url to take effect.
        if (retrofit == null) {
            Cache cache = new Cache(new File(Environment.getExternalStorageDirectory() + "/okttpcaches"), 1024 * 1024 * 10);

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .addInterceptor(headerInterceptor)
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS);

            retrofit = new Retrofit.Builder()
                    .baseUrl(TextUtils.isEmpty(api)? "https://api.service.example/":api)            //设置网络请求的Url地址
                    .client(builder.build())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
    }

    /**
     * 创建RetrofitService
     *
     * @return IApiServer
     */
    public static IApiServer create() {
        // Reading the field once into a local lets the usual path skip the lock; only a null
        // instance enters the synchronized block, which checks again before building.
        Retrofit current = retrofit;
        if (current == null) {

            synchronized (RetrofitFactory.class) {
                if (retrofit == null) {
                    initRetrofit("");
                }
                return retrofit.create(IApiServer.class);
            }
        }
        return current.create(IApiServer.class);
    }
    public static IApiServer refreshCreate(String url) {
        synchronized (RetrofitFactory.class) {
            // Clearing the field makes initRetrofit build afresh, and fastApi is set before
            // building so getApi and this client use the same host.
            retrofit = null;
            if (retrofit == null) {
                fastApi = url;
                initRetrofit(url);
            }
            return retrofit.create(IApiServer.class);
        }
    }

    private static boolean checkHeaders(String request, String... str) {
        boolean flag = true;
        for (String s : str) {
            if (request.contains(s)) {
                flag = false;
            }
        }
        return flag;
    }
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public static void resetRetrofit() {
        retrofit = null;
    }

}
