/*
 * Drives the bind-phone screen. Each method sends one request through the shared Retrofit service
 * via BasePresenter.subscribe and shows the server's reply text as a short toast.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.base.view.BindPhoneView;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.ToastUtils;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> {


    //获取短信
    public void getSms(String phone) {
        // getsms is called with 2 here, unlike the 13 passed by the two binding calls below.
        subscribe(RetrofitFactory.create().getsms(phone, 2), new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(data);
            }
        });
    }



    public void getBindPhoneCode(String account) {

        subscribe(RetrofitFactory.create().getBindPhoneCode(account,13), new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(data);
            }
        });
    }

    public void bindPhone(String account, String mobile_type, String twocode, String usercode) {
        subscribe(RetrofitFactory.create().bindPhone(account, mobile_type, twocode, usercode,13), new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
                // The view may be detached when the reply arrives, so it is null-checked; the
                // toast shows either way.
                if(getView()!=null){
                    getView().bindPhoneSuccess();
                }
                ToastUtils.showShort(data);
            }
        });
    }

}
