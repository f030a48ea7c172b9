/*
 * Declares two Retrofit calls that POST form-encoded fields to the relative path token and emit
 * the parsed TokenResponse through an RxJava Observable.
 */
package com.landalia.mobile.tool_id_new.module.login.data.remote.api;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.TokenResponse;

import io.reactivex.Observable;

import java.util.Map;

public interface AuthService {
	@POST("token")
	@FormUrlEncoded
	Observable<TokenResponse> requestToken(@Header("Authorization") String authorization, @FieldMap Map<String,
			String> fields);

	/**
	 * Same request as above, but without an Authorization header.
	 */
	@POST("token")
	@FormUrlEncoded
	Observable<TokenResponse> requestToken(@FieldMap Map<String, String> fields);
}
