/*
 * Callbacks a registration screen receives: failure, success and sent-code text.
 */
package com.dalmenex.base.view;

public interface RegisterView {
    void loadError();

    void registerSuccess();

    void getSmsSuccess(String data);
}
