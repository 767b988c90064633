package com.dalmenex.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dalmenex.R;
import com.dalmenex.ServerTest;
import com.dalmenex.http.RetrofitFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends ServerTest {
    private final RegisterActivity activity = Robolectric.setupActivity(RegisterActivity.class);

    public RegisterActivityTest() throws Exception {
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void registerWithTheSentCodeOnly() throws Exception {
        type(R.id.email, "ann@mail.test");
        activity.findViewById(R.id.getCodeBtn).performClick();
        awaitToast("Code sent to ann@mail.test");
        type(R.id.regsms, "wrong");
        activity.findViewById(R.id.registerBtn).performClick();
        assertFalse(activity.findViewById(R.id.registerBtn).isEnabled());
        awaitToast("Wrong verification code");
        assertTrue(activity.findViewById(R.id.registerBtn).isEnabled() && !activity.isFinishing());

        type(R.id.regsms, server.codes.get("ann@mail.test"));
        activity.findViewById(R.id.registerBtn).performClick();
        await(activity::isFinishing);
    }

    @Test
    public void otpRegistrationAcceptsAnAccountOnce() throws Exception {
        activity.presenter.getSms2("cy@mail.test");
        awaitToast("Code sent to cy@mail.test");
        activity.presenter.registerUser2("cy@mail.test", server.codes.get("cy@mail.test"), "", "", "pw", "", "", "");
        await(activity::isFinishing);
        activity.presenter.getSms2("cy@mail.test");
        await(() -> server.codes.containsKey("cy@mail.test"));
        activity.presenter.registerUser2("cy@mail.test", server.codes.get("cy@mail.test"), "", "", "pw", "", "", "");
        awaitToast("Account already registered");
    }

    @Test
    public void unreachableServerShowsTheFailure() throws Exception {
        RetrofitFactory.refreshCreate("http://127.0.0.1:1/");
        activity.findViewById(R.id.registerBtn).performClick();
        await(() -> activity.findViewById(R.id.registerBtn).isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
    }
}
