package com.landalia.mobile.tool_id_new.common.error;

/** Dialog contents built by the landing screens; the same parts as {@link ToolCredentials}. */
public class ErrorDialogData extends ToolCredentials {

    public ErrorDialogData(String title, String message) {
        super(title, message);
    }

    public ErrorDialogData(String title, String message, String positiveText) {
        super(title, message, positiveText);
    }

    public ErrorDialogData(String title, String message, String positiveText, String negativeText) {
        super(title, message, positiveText, negativeText);
    }
}
