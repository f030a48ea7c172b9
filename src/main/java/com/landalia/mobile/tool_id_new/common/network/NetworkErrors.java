/*
 * Static helpers that classify throwables. The HTTP status comes from a Retrofit HttpException, a
 * 401 counts as unauthorized, an UnauthorizedException counts as a service error, and
 * ConnectException or UnknownHostException counts as a connection error.
 */
package com.landalia.mobile.tool_id_new.common.network;

import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;

import retrofit2.HttpException;

import java.net.ConnectException;
import java.net.UnknownHostException;

public class NetworkErrors {

    /**
     * Returns 0 for anything other than an HttpException, including null.
     */
    public static int getStatusCode(Throwable throwable) {
        int code = 0;
        if (throwable instanceof HttpException) {
            code = ((HttpException)throwable).code();
        }
        return code;
    }

    public static boolean isUnauthorized(Throwable throwable) {
        return throwable != null && getStatusCode(throwable) == 401;
    }

    public static boolean isServiceError(Throwable throwable) {
        return throwable instanceof UnauthorizedException;
    }

    public static boolean isConnectionError(Throwable throwable) {
        return throwable instanceof ConnectException || throwable instanceof UnknownHostException;
    }

}
