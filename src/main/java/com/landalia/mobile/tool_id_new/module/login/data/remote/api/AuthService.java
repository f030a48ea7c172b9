package com.landalia.mobile.tool_id_new.module.login.data.remote.api;

import e.c.d_2;
import e.c.e_2;
import e.c.i;
import e.c.o;

import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.TokenResponse;

import io.a.j;

import java.util.Map;

/**
 * Both overloads post to "token" with the same field map. The first one also takes an
 * authorization string.
 */
public interface AuthService {
	@o(a = "token")
	@e_2
	j<TokenResponse> requestToken(@i(a = "Authorization") String authorization, @d_2 Map<String,
			String> fields);

	@o(a = "token")
	@e_2
	j<TokenResponse> requestToken(@d_2 Map<String, String> fields);
}
