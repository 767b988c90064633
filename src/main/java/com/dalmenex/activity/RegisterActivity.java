/*
 * Registration screen: one button asks the presenter to send a code to the typed email and the
 * other submits the six fields, while loadError, registerSuccess and getSmsSuccess re-enable the
 * button, close the screen or toast the message.
 */
package com.dalmenex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.dalmenex.R;
import com.dalmenex.base.view.RegisterView;
import com.dalmenex.presenter.RegisterPresenter;
import com.dalmenex.utils.ToastUtils;

public class RegisterActivity extends Activity implements RegisterView {
    final RegisterPresenter presenter = new RegisterPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        presenter.attachView(this);
        findViewById(R.id.getCodeBtn).setOnClickListener(v -> presenter.getSms(text(R.id.email)));
        findViewById(R.id.registerBtn).setOnClickListener(v -> {
            // Disabled to block repeat submits while the request is pending; only loadError turns
            // it back on, and success finishes the screen instead.
            v.setEnabled(false);
            presenter.registerUser(text(R.id.email), text(R.id.regsms), text(R.id.typecode), text(R.id.invite),
                    text(R.id.loginpwd), text(R.id.mobile_type));
        });
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    @Override
    public void loadError() {
        findViewById(R.id.registerBtn).setEnabled(true);
    }

    @Override
    public void registerSuccess() {
        finish();
    }

    @Override
    public void getSmsSuccess(String data) {
        ToastUtils.showShort(data);
    }
}
