/*
 * Declares what a view must offer: an error from two int values or from a ToolCredentials, dialog
 * dismissal, and a Context.
 */
package com.landalia.mobile.tool_id_new.base;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;

public interface ViewContract {

    void showError(int title, int body);

    void showErrorDialog(ToolCredentials credentials);

    void dismissDialog();

    Context getContext();
}
