package com.landalia.mobile.tool_id_new.module.login.data.remote.api;

/**
 * The sign-in REST API as Retrofit builds it (AppModule.provideLoginApi): the token endpoint of
 * AuthService, which TokenManager calls.
 */
public interface LoginService extends AuthService {
}
