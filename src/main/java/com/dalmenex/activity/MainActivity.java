/*
 * Launcher screen whose two buttons open registration and phone binding; on creation it fetches
 * the activity list and shows it in a ListView.
 */
package com.dalmenex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.dalmenex.R;
import com.dalmenex.adapter.ActivityAda;
import com.dalmenex.base.BasePresenter;
import com.dalmenex.base.BaseStringObserver;
import com.dalmenex.bean.ActivityBean;
import com.dalmenex.http.RetrofitFactory;
import com.google.gson.Gson;

import java.util.Arrays;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.registerBtn).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        findViewById(R.id.bindPhoneBtn).setOnClickListener(v -> startActivity(new Intent(this, BindPhoneActivity.class)));
        // The request runs on an io thread and onSuccess runs on the main thread, so it may set
        // the adapter; a failed request or a non-1 code only shows a toast.
        BasePresenter.subscribe(RetrofitFactory.create().activityList(), new BaseStringObserver() {
            @Override
            public void onSuccess(String data) {
                // data is the reply's data array handed over as JSON text, so it is parsed again
                // here into beans.
                ActivityBean[] list = new Gson().fromJson(data, ActivityBean[].class);
                ((ListView) findViewById(R.id.list)).setAdapter(new ActivityAda(Arrays.asList(list)));
            }
        });
    }
}
