/*
 * Shows alert dialogs built from ToolCredentials and information dialogs built from lists of
 * titles and contents. Error dialogs go through display, which allows only one at a time by using
 * the static dialogShowing flag, shownDialog and a weak reference to the owning activity. The flag
 * is cleared when a button is pressed, when the tracked dialog is dismissed, or when
 * releaseIfOwnerGone finds its activity finished, destroyed or collected. Information dialogs skip
 * this bookkeeping, so any number of them can be shown.
 */
package com.landalia.mobile.tool_id_new.common.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.ArrayList;

public class DialogUtils {

    /**
     * Set when an error dialog is shown and cleared in its button handlers, when that dialog is
     * dismissed, or once its activity is gone.
     */
    private static boolean dialogShowing = false;

    /**
     * The dismiss listener clears state only while the dismissed dialog is still this one, so a
     * late dismiss of an older dialog cannot clear a newer one's state.
     */
    private static DialogInterface shownDialog = null;

    /**
     * Held weakly so the static field does not keep an activity alive; it is null when the dialog
     * came from a non-Activity context, and then the owner check never releases the flag.
     */
    private static java.lang.ref.WeakReference<Activity> shownOwner = null;

    public interface Callbacks {

        interface PositiveCallback {
            void onPositiveButtonClick(DialogInterface dialog);
        }

        interface NegativeCallback {
            void onNegativeButtonClick(DialogInterface dialog);
        }
    }

    /**
     * Checks the owner first, so a dialog lost together with its activity does not report as
     * showing.
     */
    public static boolean isDialogShowing() {
        releaseIfOwnerGone();
        return dialogShowing;
    }

    /**
     * Without a listener, the positive button only dismisses the dialog.
     */
    public static void showDialog(final Context context, final ToolCredentials credentials) {
        display(context, credentials, null, null);
    }

    public static void showDialog(final Context context, final ToolCredentials credentials, final Callbacks.PositiveCallback positiveListener) {
        display(context, credentials, positiveListener, null);
    }

    public static void showDialog(final Context context, final ToolCredentials credentials, final Callbacks.PositiveCallback positiveListener, final Callbacks.NegativeCallback negativeListener) {
        display(context, credentials, positiveListener, negativeListener);
    }

    /**
     * Does nothing while another error dialog is tracked, or when the context or credentials are
     * null. A blank getId removes the window title. When the context is a finishing activity,
     * nothing is shown and no state is recorded.
     */
    private static void display(final Context context, final ToolCredentials credentials, final Callbacks.PositiveCallback positiveListener, final Callbacks.NegativeCallback negativeListener) {
        releaseIfOwnerGone();
        if (!dialogShowing && context != null && credentials != null) {
            androidx.appcompat.app.AlertDialog errDialog = buildDialog(context, credentials, positiveListener, negativeListener);
            if (!StringUtils.isNotBlank(credentials.getId())) {
                errDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            if (errDialog != null && !isActivityFinishing(context)) {
                // Registered before show so that every way of dismissing the dialog, including
                // dismiss calls from button handlers, releases the tracking state.
                errDialog.setOnDismissListener(dialogInterface -> {
                    if (shownDialog == dialogInterface) {
                        shownDialog = null;
                        dialogShowing = false;
                    }
                });
                errDialog.show();
                shownDialog = errDialog;
                shownOwner = context instanceof Activity ? new java.lang.ref.WeakReference<>((Activity) context) : null;
                dialogShowing = true;
            }
        }
    }

    /**
     * getId becomes the title, getName the message, getToken the positive button label and
     * getSecret a negative button label, and a blank value leaves its part out. The exception is a
     * blank getToken, which gives a positive button labelled with the btn_error_dialog_ok string.
     * Because the dialog is not cancelable, the back key and outside touches do not close it.
     */
    private static androidx.appcompat.app.AlertDialog buildDialog(final Context context, final ToolCredentials credentials, final Callbacks.PositiveCallback positiveListener, final Callbacks.NegativeCallback negativeListener) {
        androidx.appcompat.app.AlertDialog.Builder errDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
        if (credentials != null) {
            if (StringUtils.isNotBlank(credentials.getId())) {
                errDialogBuilder.setTitle(credentials.getId());
            }
            if (StringUtils.isNotBlank(credentials.getName())) {
                errDialogBuilder.setMessage(credentials.getName());
            }
            errDialogBuilder.setCancelable(false);
            if (StringUtils.isNotBlank(credentials.getToken())) {
                errDialogBuilder.setPositiveButton(credentials.getToken(), (dialogInterface, i) -> {
                    onPositiveClicked(positiveListener, dialogInterface, i);
                });
            } else {
                errDialogBuilder.setPositiveButton(context.getString(R.string.btn_error_dialog_ok), (dialogInterface, i) -> {
                    onOkClicked(positiveListener, dialogInterface, i);
                });
            }
            if (StringUtils.isNotBlank(credentials.getSecret())) {
                errDialogBuilder.setNegativeButton(credentials.getSecret(), (dialogInterface, i) -> {
                    onNegativeClicked(negativeListener, dialogInterface, i);
                });
            }
        }
        return errDialogBuilder.create();
    }

    /**
     * Clears the flag before the listener runs; when a listener is given, closing the dialog is up
     * to it, and without one the dialog is dismissed here.
     */
    private static void onPositiveClicked(Callbacks.PositiveCallback positiveListener, DialogInterface dialogInterface, int i) {
        dialogShowing = false;
        if (positiveListener != null) {
            positiveListener.onPositiveButtonClick(dialogInterface);
        } else {
            dialogInterface.dismiss();
        }
    }

    /**
     * Handles the default OK button the same way as a labelled positive button.
     */
    private static void onOkClicked(Callbacks.PositiveCallback positiveListener, DialogInterface dialogInterface, int i) {
        dialogShowing = false;
        if (positiveListener != null) {
            positiveListener.onPositiveButtonClick(dialogInterface);
        } else {
            dialogInterface.dismiss();
        }
    }

    /**
     * Without a negative listener, the negative button only dismisses the dialog.
     */
    private static void onNegativeClicked(Callbacks.NegativeCallback negativeListener, DialogInterface dialogInterface, int i) {
        dialogShowing = false;
        if (negativeListener != null) {
            negativeListener.onNegativeButtonClick(dialogInterface);
        } else {
            dialogInterface.dismiss();
        }
    }

    /**
     * Pairs title.get(i) with content.get(i) as one section each, and null lists or lists of
     * different sizes throw IllegalArgumentException. Two empty lists give a dialog with only the
     * OK button. For titles [A, ""] and contents ["", B], the dialog shows header A and then body
     * text B.
     */
    public static void showInfoDialog(final Context context, final ArrayList<String> title, final ArrayList<String> content) {
        if (title == null || content == null || title.size() != content.size()) {
            throw new IllegalArgumentException();
        } else {
            LinearLayout layout = new LinearLayout(context);
            layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setOrientation(LinearLayout.VERTICAL);
            // Padding values are in pixels.
            layout.setPadding(60, 60, 60, 36);
            for (int i = 0; i < title.size(); i++) {
                addSectionText(layout, title.get(i), content.get(i));
            }
            androidx.appcompat.app.AlertDialog.Builder errDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(context, R.style.Theme_AppCompat_Light_Dialog_Alert);
            errDialogBuilder.setView(layout);
            errDialogBuilder.setPositiveButton(context.getString(R.string.ok_button_text), (dialogInterface, which) -> {
                dismissDialog(dialogInterface, which);
            });
            androidx.appcompat.app.AlertDialog infoDialog = errDialogBuilder.create();
            if (infoDialog != null && !isActivityFinishing(context)) {
                infoDialog.show();
            }
        }
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * A blank title or content adds no view, so a section can be only a header or only body text;
     * below API 23 the form of setTextAppearance that takes a context is used, because the
     * single-argument form needs API 23.
     */
    private static void addSectionText(LinearLayout layout, String title, String content) {
        if (StringUtils.isNotBlank(title)) {
            TextView titleTextView = new TextView(layout.getContext());
            titleTextView.setPadding(0, 24, 0, 8);
            if (android.os.Build.VERSION.SDK_INT < 23) {
                titleTextView.setTextAppearance(layout.getContext(), R.style.AppsTheme_Landalia_HeaderTextView_PopupText);
            } else {
                titleTextView.setTextAppearance(R.style.AppsTheme_Landalia_HeaderTextView_PopupText);
            }
            titleTextView.setText(title);
            layout.addView(titleTextView);
        }
        if (StringUtils.isNotBlank(content)) {
            TextView contentTextView = new TextView(layout.getContext());
            if (android.os.Build.VERSION.SDK_INT < 23) {
                contentTextView.setTextAppearance(layout.getContext(), R.style.AppsTheme_Landalia_RegularTextView_PopupText);
            } else {
                contentTextView.setTextAppearance(R.style.AppsTheme_Landalia_RegularTextView_PopupText);
            }
            contentTextView.setText(content);
            layout.addView(contentTextView);
        }
    }

    /**
     * A dialog whose activity finished or was destroyed, as on rotation, is gone without being
     * dismissed, so its flag is cleared here.
     */
    private static void releaseIfOwnerGone() {
        Activity owner = shownOwner != null ? shownOwner.get() : null;
        // An owner that was garbage collected also counts as gone; without a recorded owner, the
        // flag stays set until a button or a dismiss clears it.
        if (dialogShowing && shownOwner != null && (owner == null || owner.isFinishing() || owner.isDestroyed())) {
            shownDialog = null;
            shownOwner = null;
            dialogShowing = false;
        }
    }

    /**
     * Contexts that are not activities count as not finishing, so this check never blocks dialogs
     * shown from them.
     */
    private static boolean isActivityFinishing(Context context) {
        if (context instanceof Activity) {
            return ((Activity) context).isFinishing();
        } else {
            return false;
        }
    }
}
