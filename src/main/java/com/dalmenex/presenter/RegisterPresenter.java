/*
 * Runs the registration flow: requesting SMS or OTP codes and submitting one of two registration
 * forms, with results sent to the attached RegisterView. The code requests go through
 * BasePresenter.subscribe. Both register calls build their own io-to-main-thread chain, and their
 * onError override also calls loadError.
 */
package com.dalmenex.presenter;

import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.base.view.RegisterView;
import com.dalmenex.http.RetrofitFactory;
import com.dalmenex.utils.AppUtils;
import com.dalmenex.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * The reply text is only shown as a toast and does not reach the view.
     */
    public void getSms(String phone) {
        subscribe(RetrofitFactory.create().getsms(phone, 2), new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.showShort(data);
            }
        });
    }

        public void registerUser(String email, String regsms, String typecode, String invite, String loginpwd, String mobile_type) {
            // AppUtils.getAppName() is passed as the last field; the request runs on the io
            // scheduler and its result is delivered on the Android main thread.
            RetrofitFactory.create().register(email, regsms, typecode, invite, loginpwd, mobile_type, AppUtils.getAppName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseStringObserver() {
                        @Override
                        public void onSuccess(String data) {
                            if (getView() != null){
                                // loadError is also called before registerSuccess on success, so
                                // the view gets the same loadError callback on both outcomes.
                                getView().loadError();
                                getView().registerSuccess();
                            }

                        }

                        @Override
                        protected void onError(String e) {
                            // super.onError runs first for the base observer's own handling, then
                            // the view is told if it is still attached.
                            super.onError(e);
                            if (getView() != null){
                                getView().loadError();
                            }
                        }
                    });
        }

    public void getSms2(String phone) {
        subscribe(RetrofitFactory.create().getotp(phone, 13), new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
                if (getView() != null){
                    // Unlike getSms, the reply text goes to the view through getSmsSuccess instead
                    // of a toast.
                    getView().getSmsSuccess(data);
                }
            }
        });
    }
    public void registerUser2(String email, String email_sms, String account_num, String invite, String password, String app_type, String type, String type_account) {
        // Same flow as registerUser, with type and type_account sent after the app name.
        RetrofitFactory.create().register2(email, email_sms, account_num, invite, password, app_type, AppUtils.getAppName(),type, type_account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseStringObserver() {
                    @Override
                    public void onSuccess(String data) {
                        if (getView() != null){
                            getView().loadError();
                            getView().registerSuccess();
                        }

                    }

                    @Override
                    protected void onError(String e) {
                        super.onError(e);
                        if (getView() != null){
                            getView().loadError();
                        }
                    }
                });
    }

}
