/*
 * Builds three lazily created Retrofit clients, aimed at the app backend, the FCM endpoint and the
 * Google Maps host. Each has its own OkHttp client with 60-second connect and read timeouts, plus
 * a Gson converter. Each get*Interface method creates its ApiInterface proxy once from the
 * matching client and caches it in a static field, so all callers share one proxy per host. The
 * base URLs are fixed when the class loads.
 */
package com.valroto.massage.provider.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private static Retrofit retrofit, retrofitFirebase;
    private static Retrofit retrofitMap;
    private static ApiInterface apiInterface;
    private static ApiInterface mapApiInterface;
    private static ApiInterface firebaseInterface;

    /**
     * The system property "massage.server" (e.g. "http://127.0.0.1:8080/") points all three at
     * one server on this machine, the replacement in stubs/server; without it they stay as given.
     */
    private static final String SERVER = System.getProperty("massage.server");
    private static final String Base_URL = SERVER == null ? "https://backend.example/api/on-demand/" : SERVER + "api/on-demand/";
    private static final String FIREBASE_BASE_URL = SERVER == null ? "https://fcm.googleapis.com/fcm/" : SERVER + "fcm/";
    private static final String MAP_BASE_URL = SERVER == null ? "https://maps.googleapis.com/" : SERVER;

    public static Retrofit getClient(String url) {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Only the first call builds the client and uses url. Every later call returns that same
        // instance, whatever url it passes.
        if (retrofit == null) {
            // Only the connect and read timeouts are set here, so the write timeout stays at
            // OkHttp's default.
            httpClient.connectTimeout(60000, TimeUnit.MILLISECONDS);
            httpClient.readTimeout(60000, TimeUnit.MILLISECONDS);
            retrofit = new Retrofit.Builder()
                    .client(httpClient.build())
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    private static Retrofit getRetrofitMapInstance() {
        if (retrofitMap == null) {

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS).build();

            retrofitMap = new Retrofit.Builder()
                    .baseUrl(MAP_BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitMap;
    }

    private static Retrofit getFirebaseApiInstance() {
        if (retrofitFirebase == null) {

            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS).build();

            retrofitFirebase = new Retrofit.Builder()
                    .baseUrl(FIREBASE_BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofitFirebase;
    }


    public static ApiInterface getMapApiInterface() {
        if (mapApiInterface == null)
            mapApiInterface = getRetrofitMapInstance().create(ApiInterface.class);
        return mapApiInterface;
    }

    public static ApiInterface getApiInterface() {
        if (apiInterface == null)
            apiInterface = getClient(Base_URL).create(ApiInterface.class);
        return apiInterface;
    }

    public static ApiInterface getFirebaseInterface() {
        if (firebaseInterface == null)
            firebaseInterface = getFirebaseApiInstance().create(ApiInterface.class);
        return firebaseInterface;
    }
}
