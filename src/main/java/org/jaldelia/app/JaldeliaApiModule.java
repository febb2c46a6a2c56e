/*
 * Builds the app's HTTP stack in dependency order. The logging interceptor feeds the OkHttpClient,
 * the client and Gson feed Retrofit, and Retrofit yields the JaldeliaApi implementation. Every
 * method carries @JaldeliaApplicationScope, which under Dagger makes the component reuse one
 * instance per binding.
 */
package org.jaldelia.app;

import app.internal.callbacks.NoOpHttpLogger;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jaldelia.app.api.JaldeliaApi;
import org.jaldelia.app.util.JaldeliaUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Dagger module for the network chain: logging interceptor, OkHttpClient, Gson, Retrofit on the
 * app's base URL, and the JaldeliaApi built from it.
 */
@dagger.Module
public class JaldeliaApiModule {

    @Provides
    @JaldeliaApplicationScope
    public HttpLoggingInterceptor loggingInterceptor() {
        // No level is set here, so the interceptor keeps its default level, and its output goes to
        // NoOpHttpLogger.INSTANCE.
        return new HttpLoggingInterceptor(NoOpHttpLogger.INSTANCE);
    }

    @Provides
    @JaldeliaApplicationScope
    public OkHttpClient okHttpClient(HttpLoggingInterceptor loggingInterceptor) {
        return new OkHttpClient.Builder().addInterceptor(loggingInterceptor).build();
    }

    @Provides
    @JaldeliaApplicationScope
    public Gson gson() {
        return new GsonBuilder().create();
    }

    @Provides
    @JaldeliaApplicationScope
    public Retrofit retrofit(OkHttpClient okHttpClient, Gson gson) {
        // The Gson converter maps request and response bodies with the Gson from gson(), and the
        // RxJava 2 adapter lets JaldeliaApi methods return RxJava types.
        return new Retrofit.Builder()
                .baseUrl(JaldeliaUtils.getJaldeliaBaseUrl())
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @JaldeliaApplicationScope
    public JaldeliaApi jaldeliaApi(Retrofit retrofit) {
        // Retrofit builds the implementation from JaldeliaApi's annotated methods against the base
        // URL set above.
        return retrofit.create(JaldeliaApi.class);
    }
}
