package com.selnotro.cgdigital.app.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Builds the one Retrofit client of the app. The base URL is APIConstants.BASE_URL unless the
 * system property "api.base.url" names another server.
 */
public class Api {

    private static Retrofit retrofit;

    public static synchronized Retrofit retrofit() {
        String baseUrl = System.getProperty("api.base.url", APIConstants.BASE_URL);
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            ObjectMapper mapper = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(JacksonConverterFactory.create(mapper))
                    // callbacks run on the main thread, where the listeners touch views
                    .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                    .build();
        }
        return retrofit;
    }

    public static APIService getService(Context context) {
        return retrofit().create(APIService.class);
    }
}
