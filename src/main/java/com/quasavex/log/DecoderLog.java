package com.quasavex.log;

import android.util.Log;

/**
 * The decoder's log wrapper: debug and verbose lines go to the Android log under the caller's tag.
 */
public final class DecoderLog {

    private DecoderLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
