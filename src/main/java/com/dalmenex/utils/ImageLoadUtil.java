/*
 * Shows the placeholder at once, then downloads and decodes the URL's image on an io thread and
 * sets the bitmap on the main thread.
 */
package com.dalmenex.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImageLoadUtil {
    public static void GlideLoad(Context context, String url, int placeholder, ImageView view) {
        view.setImageResource(placeholder);
        // Any failure, including a null bitmap that RxJava refuses from fromCallable, reaches the
        // empty handler and leaves the placeholder in place.
        Observable.fromCallable(() -> BitmapFactory.decodeStream(new URL(url).openStream()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::setImageBitmap, e -> {
                });
    }
}
