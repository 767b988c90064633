package com.dalmenex.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImageLoadUtil {
    public static void GlideLoad(Context context, String url, int placeholder, ImageView view) {
        view.setImageResource(placeholder);
        view.setTag(url);
        Observable.fromCallable(() -> {
                    try (InputStream in = new URL(url).openStream()) {
                        return BitmapFactory.decodeStream(in);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    if (url.equals(view.getTag())) view.setImageBitmap(bitmap);
                }, e -> {
                });
    }
}
