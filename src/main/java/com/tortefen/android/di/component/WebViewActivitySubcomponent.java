package com.tortefen.android.di.component;

import com.tortefen.android.feature.shared.webview.WebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for WebViewActivity. Its Factory is the AndroidInjector.Factory that creates
 * it.
 */
public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    public static interface Factory extends AndroidInjector.Factory<WebViewActivity> {
    }
}
