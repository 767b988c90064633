/*
 * Callback a bind-phone screen receives once binding succeeds.
 */
package com.dalmenex.base.view;

public interface BindPhoneView {
    void bindPhoneSuccess();
}
