/*
 * Builds and holds the app's REST clients as static state, using Retrofit adapters over OkHttp.
 * The main Api client is built once in the static initializer. It keeps cookies in a
 * PersistentCookieStore and adds standard headers to every request. The ApiShop client is built on
 * the first getShop call against the shop endpoint. It keeps its own in-memory cookie manager, and
 * each of its requests copies the main store's "session" cookie into a Cookie header. A Picasso
 * instance for image loading is built with the main client.
 */
package com.tortefen.android.rest;

import android.graphics.Bitmap;
import android.os.Build;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.internal.Util;
import com.squareup.picasso.Picasso;
import com.tortefen.android.AppConfig;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.rest.cookie.PersistentCookieStore;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.util.Iterator;

import retrofit.RequestInterceptor;
import retrofit.RequestInterceptor.RequestFacade;
import retrofit.RestAdapter;
import retrofit.RestAdapter.Builder;
import retrofit.RestAdapter.LogLevel;
import retrofit.client.OkClient;

public class ApiServiceClient {
    /**
     * Null until getShop first runs setupShopClient.
     */
    private static ApiShop SHOP_CLIENT;
    private static Picasso PICASSO;

    /**
     * Positional arguments are app name, version name, OS release and device model, e.g. "App/1.2
     * (4.4.2; ModelX)".
     */
    public static String USER_AGENT_FORMAT = "%1$s/%2$s (%3$s; %4$s)";

    /**
     * Shop-side HTTP client and its cookie manager, separate from the main pair below.
     */
    static OkHttpClient mShopClient;
    static CookieManager mShopCookieManager;

    private static String ROOT = AppConfig.BASE_URL;

    private static Api CLIENT;

    /**
     * Main HTTP client and the cookie manager that wraps the persistent store.
     */
    static OkHttpClient mHttpClient;
    static CookieManager mCookieManager;

    private ApiServiceClient() {
    }

    public static void clearCookie() {
        // The cast holds because setupClient always builds mCookieManager over a
        // PersistentCookieStore; removeAll empties both the in-memory map and the saved
        // preferences.
        PersistentCookieStore cookieStore = ((PersistentCookieStore) mCookieManager.getCookieStore());
        cookieStore.removeAll();
    }

    public static Api get() {
        return CLIENT;
    }

    public static CookieManager getCookieManager() {
        return mCookieManager;
    }

    public static Picasso getPICASSO() {
        return PICASSO;
    }

    /**
     * Scans cookies from every host and takes the first one named "session". It then builds its
     * toString form followed by domain and path attributes, with the domain forced to
     * AppConfig.COOKIE_DOMAIN.
     */
    static String getSSCookieString() {
        HttpCookie httpCookie = null;
        Iterator<HttpCookie> iterator = mCookieManager.getCookieStore().getCookies().iterator();

        while (iterator.hasNext()) {
            // Cloned so that setDomain below does not change the cookie held in the store.
            HttpCookie cookie = (HttpCookie) iterator.next().clone();
            if (cookie.getName().equals("session")) {
                cookie.setDomain(AppConfig.COOKIE_DOMAIN);
                httpCookie = cookie;
                break;
            }
        }

        StringBuilder sb = new StringBuilder(httpCookie.toString());
        sb.append("; domain=");
        sb.append(httpCookie.getDomain());
        sb.append("; path=");
        sb.append(httpCookie.getPath());

        return sb.toString();
    }

    public static ApiShop getShop() {
        // Built on first use and reused by later calls.
        if (SHOP_CLIENT == null) {
            setupShopClient();
        }
        return SHOP_CLIENT;
    }

    public static String getUserAgent() {
        return String.format(USER_AGENT_FORMAT, "FashionApp-Android", TorteFenApp.getInstance().getVersionName(), Build.VERSION.RELEASE, Build.MODEL);
    }

    public static void setupClient() {
        mCookieManager = new CookieManager(new PersistentCookieStore(TorteFenApp.getInstance().getApplicationContext()), CookiePolicy.ACCEPT_ALL);

        mHttpClient = new OkHttpClient();
        // On API levels 19 and 20 the client is limited to HTTP/1.1, so it never negotiates a
        // newer protocol there.
        if (Build.VERSION.SDK_INT == 19 || Build.VERSION.SDK_INT == 20) {
            mHttpClient.setProtocols(Util.immutableList(Protocol.HTTP_1_1));
        }

        // Set-Cookie headers from responses go into the persistent store and are sent back on
        // later requests.
        mHttpClient.setCookieHandler(mCookieManager);

        RestAdapter adapter = new Builder().setClient(new OkClient(mHttpClient)).setRequestInterceptor(new RequestInterceptor() {
            // Runs for every request, so the language and dev-mode flag are read at send time, not
            // when the adapter is built.
            @Override
            public void intercept(RequestFacade requestFacade) {
                requestFacade.addHeader("Accept", "application/json");
                requestFacade.addHeader("X-SS-API", "1.0");
                requestFacade.addHeader("User-Agent", getUserAgent());
                // For a language of "ko" this sends "ko, en-US;q=0.8", with English as a
                // lower-weight fallback.
                requestFacade.addHeader("Accept-Language", TorteFenApp.getInstance().getLanguage() + ", en-US;q=0.8");

                if (TorteFenApp.getInstance().isDevMode())
                    requestFacade.addHeader("Cookie", "dev_cookie=True");
            }
        }).setEndpoint(AppConfig.BASE_URL).setErrorHandler(new ApiErrorHandler()).build();
        adapter.setLogLevel(LogLevel.NONE);

        CLIENT = adapter.create(Api.class);
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, so decoded images use
        // half the memory but lose alpha.
        PICASSO = new Picasso.Builder(TorteFenApp.getInstance().getApplicationContext()).defaultBitmapConfig(Bitmap.Config.RGB_565).build();
    }

    private static void setupShopClient() {
        mShopClient = new OkHttpClient();
        if (mShopCookieManager == null) {
            mShopCookieManager = new CookieManager();
            mShopCookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
            mShopClient.setCookieHandler(mShopCookieManager);
        }

        RestAdapter adapter = new Builder().setClient(new OkClient(mShopClient)).setRequestInterceptor(new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade requestFacade) {
                // Expects the main cookie store to hold a cookie named "session", for example
                // after a login through the main client.
                requestFacade.addHeader("Cookie", getSSCookieString());
            }
        }).setEndpoint(AppConfig.SHOP_URL).setErrorHandler(new ApiErrorHandler()).build();
        adapter.setLogLevel(LogLevel.NONE);

        SHOP_CLIENT = adapter.create(ApiShop.class);
    }

    static {
        // Runs once when the class loads, so get() and getPICASSO() return the instances built by
        // setupClient.
        setupClient();
    }
}
