/*
 * Screen that asks the presenter for a binding code for the typed account, then submits account,
 * mobile type and both code fields, and closes once the presenter calls bindPhoneSuccess.
 */
package com.dalmenex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.dalmenex.R;
import com.dalmenex.base.view.BindPhoneView;
import com.dalmenex.presenter.BindPhonePresenter;

public class BindPhoneActivity extends Activity implements BindPhoneView {
    final BindPhonePresenter presenter = new BindPhonePresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Attached before the listeners exist, so any reply already has a view to call back.
        presenter.attachView(this);
        findViewById(R.id.getCodeBtn).setOnClickListener(v -> presenter.getBindPhoneCode(text(R.id.account)));
        findViewById(R.id.bindBtn).setOnClickListener(v ->
                presenter.bindPhone(text(R.id.account), text(R.id.mobile_type), text(R.id.twocode), text(R.id.usercode)));
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    @Override
    public void bindPhoneSuccess() {
        finish();
    }
}
