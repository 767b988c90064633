/*
 * Retrofit endpoint declarations for the app's server; each call yields the raw reply body as a
 * String for BaseStringObserver to parse, and, being an Observable, sends its request only when
 * subscribed, once per subscription. Paths are relative to the factory's base URL.
 */
package com.dalmenex.http.api;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface IApiServer {

    /**
     * phone and the int type go as form fields; getotp below takes the same shape on its own path.
     */
    @FormUrlEncoded
    @POST("appapi/getsms")
    Observable<String> getsms(@Field("phone") String phone, @Field("type") int type);

    @FormUrlEncoded
    @POST("appapi/getotp")
    Observable<String> getotp(@Field("phone") String phone, @Field("type") int type);

    /**
     * register and register2 name their fields differently, so a caller must pick the one whose
     * keys the server expects.
     */
    @FormUrlEncoded
    @POST("appapi/register")
    Observable<String> register(@Field("email") String email, @Field("regsms") String regsms, @Field("typecode") String typecode,
        @Field("invite") String invite, @Field("loginpwd") String loginpwd, @Field("mobile_type") String mobile_type, @Field("app_name") String app_name);

    @FormUrlEncoded
    @POST("appapi/register2")
    Observable<String> register2(@Field("email") String email, @Field("email_sms") String email_sms, @Field("account_num") String account_num,
        @Field("invite") String invite, @Field("password") String password, @Field("app_type") String app_type, @Field("app_name") String app_name,
        @Field("type") String type, @Field("type_account") String type_account);

    @FormUrlEncoded
    @POST("appapi/getBindPhoneCode")
    Observable<String> getBindPhoneCode(@Field("account") String account, @Field("type") int type);

    @FormUrlEncoded
    @POST("appapi/bindPhone")
    Observable<String> bindPhone(@Field("account") String account, @Field("mobile_type") String mobile_type, @Field("twocode") String twocode,
        @Field("usercode") String usercode, @Field("type") int type);

    @GET("appapi/activityList")
    Observable<String> activityList();
}
