/*
 * Builds the networking stack: a Gson converter with custom list and map deserializers, an OkHttp
 * client that rewrites a placeholder path segment, and the RxJava2 call adapter. It then joins
 * these three in a Retrofit instance under EnvironmentConfig.apiUrl. The provide methods hold no
 * state and build new objects on each call, and provideRetrofit needs the other three results
 * passed in. It also creates a ConfigHolder from a Context.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import com.landalia.mobile.tool_id_new.common.data.remote.model.ImageTargetDto;
import com.landalia.mobile.tool_id_new.common.data.remote.model.ImageTargetListDeserializer;
import com.landalia.mobile.tool_id_new.common.data.remote.model.TargetValuesDto;
import com.landalia.mobile.tool_id_new.common.data.remote.model.TargetValuesListDeserializer;
import com.landalia.mobile.tool_id_new.common.persistence.troubleshooting.mapper.response.TroubleshootAPIResponse;
import com.landalia.mobile.tool_id_new.common.product.model.AttributeMapDeserializer;
import com.landalia.mobile.tool_id_new.common.product.model.TechnicalDataTable;
import com.landalia.mobile.tool_id_new.common.product.model.ValueListDeserializer;
import com.landalia.mobile.tool_id_new.common.product.model.ValueListMap;
import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.TroubleshootListDeserializer;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.feature.gson.MapArrayDeserializer;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.ReferenceItem;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.ReferenceItemListDeserializer;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiModule {
    GsonConverterFactory provideGsonConverterFactory() {

        // Each anonymous TypeToken subclass captures a full generic type. The adapter registered
        // for it therefore applies only to that exact parameterized type, such as
        // List<ReferenceItem>, and not to other lists or to a raw List.
        Type referenceItem = new TypeToken<List<ReferenceItem>>() {
        }.getType();
        Type imageTargetDto = new TypeToken<List<ImageTargetDto>>() {
        }.getType();
        Type targetValuesDto = new TypeToken<List<TargetValuesDto>>() {
        }.getType();

        Type attributeMap = new TypeToken<Map<String, TechnicalDataTable>>() {
        }.getType();
        Type valueListMap = new TypeToken<ValueListMap>() {
        }.getType();

        Type troubleshootList = new TypeToken<List<TroubleshootAPIResponse>>() {
        }.getType();
        Type mapArray = new TypeToken<Map<String, String>[]>() {
        }.getType();

        // setLenient lets Gson accept JSON that strict parsing rejects, such as unquoted names.
        // registerTypeAdapter matches on the exact type, so a field typed differently from these
        // tokens falls back to Gson's default handling.
        Gson gson = new GsonBuilder()
                .setLenient()
                .registerTypeAdapter(referenceItem, new ReferenceItemListDeserializer())
                .registerTypeAdapter(imageTargetDto, new ImageTargetListDeserializer())
                .registerTypeAdapter(targetValuesDto, new TargetValuesListDeserializer())
                .registerTypeAdapter(attributeMap, new AttributeMapDeserializer())
                .registerTypeAdapter(valueListMap, new ValueListDeserializer())
                .registerTypeAdapter(troubleshootList, new TroubleshootListDeserializer())
                .registerTypeAdapter(mapArray, new MapArrayDeserializer())
                .create();

        return GsonConverterFactory.create(gson);
    }

    OkHttpClient provideOkHttpClient() {
        // Keeps up to 10 idle connections, closing each after 60000 ms (one minute) without use.
        // The write timeout is not set, so it stays at OkHttp's default.
        ConnectionPool connectionPool = new ConnectionPool(10, 60000, TimeUnit.MILLISECONDS);
        // create builder to add configurations
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                .connectionPool(connectionPool)
                // two of the client's timeouts, 30 seconds each
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);

        // Level.NONE logs nothing. The logger is added before the path rewrite, so as an
        // application interceptor it runs first and would see the URL still holding the
        // placeholder.
        HttpLoggingInterceptor mLoggingInterceptor;
        mLoggingInterceptor = new HttpLoggingInterceptor();
        mLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(mLoggingInterceptor);
        Interceptor mHeaderInterceptor = chain -> {
            // replaces the first "{secondLevelUrl}" path segment with the configured value
            Request request = chain.request();
            HttpUrl.Builder urlBuilder = request.url().newBuilder();

            List<String> segments = request.url().pathSegments();
            // Example: with path segments [api, {secondLevelUrl}, tools], the match is at index 1,
            // which gives api/<pathSegment>/tools. The break leaves any later match untouched, and
            // with no match the URL is rebuilt unchanged.
            for (int idx = 0; idx < segments.size(); idx++) {
                String segment = segments.get(idx);
                // if segment is of interest
                if ("{secondLevelUrl}".equalsIgnoreCase(segment)) {
                    // The value is read each time a request passes through, not when the client is
                    // built.
                    urlBuilder.setPathSegment(idx, EnvironmentConfig.pathSegment);
                    break;
                }
            }
            // Only the URL is replaced; newBuilder carries the method, headers and body over from
            // the original request.
            Request.Builder requestBuilder = request.newBuilder().url(urlBuilder.build());
            return chain.proceed(requestBuilder.build());
        };
        builder.addInterceptor(mHeaderInterceptor);
        return builder.build();
    }

    /**
     * Lets Retrofit service methods return RxJava2 types; with create(), calls run on the
     * subscribing thread unless a scheduler is applied.
     */
    retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory provideRxAdapterFactory() {
        return retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
    }

    /**
     * Retrofit requires the base URL to end with a slash and throws IllegalArgumentException
     * otherwise. Relative endpoint paths resolve against it before the client's interceptor swaps
     * the placeholder segment.
     */
    Retrofit provideRetrofit(OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory, retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory rxAdapterFactory) {
        return new Retrofit.Builder()
                .baseUrl(EnvironmentConfig.apiUrl)
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxAdapterFactory)
                .client(okHttpClient)
                .build();
    }

    /**
     * Wraps the given Context in a new ConfigHolder on each call.
     */
    ConfigHolder provideDeviceManager(Context context) {
        return new ConfigHolder(context);
    }
}
