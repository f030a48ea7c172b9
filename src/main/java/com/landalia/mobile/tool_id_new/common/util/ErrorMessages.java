package com.landalia.mobile.tool_id_new.common.util;

import com.landalia.mobile.myhiltitool.R;

public class ErrorMessages {

    /**
     * returns String resource for the string indicated by the code attribute
     */
    public static int getErrorMessageRes(int code) {
        // Any code other than -8, -2 or -14 falls back to the general error message.
        int res = R.string.error_general_msg;
        switch (code) {
            case -8:
                // Connection timeout
                res = R.string.msg_error_connection_timeout;
                break;
            case -2:
                // No internet connection available
                res = R.string.msg_error_no_network;
                break;
            case -14:
                // Page not found
                res = R.string.msg_page_not_found;
                break;
            default:
                break;
        }
        return res;
    }
}
