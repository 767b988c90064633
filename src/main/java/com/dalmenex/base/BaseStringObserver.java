/*
 * Turns a raw JSON reply string into onSuccess with the data field when code is 1, and routes
 * every other code and every transport error to onError(String), which toasts by default.
 */
package com.dalmenex.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmenex.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseStringObserver implements Observer<String> {

    public abstract void onSuccess(String data);

    protected void onError(String e) {
        ToastUtils.showShort(e);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String body) {
        JSONObject reply = JSON.parseObject(body);
        // A missing code reads as 0 with getIntValue, so {"msg":"x"} ends in onError("x").
        if (reply.getIntValue("code") == 1) {
            onSuccess(reply.getString("data"));
        } else {
            onError(reply.getString("msg"));
        }
    }

    @Override
    public void onError(Throwable e) {
        onError(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
