package com.tortefen.android.di.component;

import com.tortefen.android.deeplink.DeepLinkActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for DeepLinkActivity; Builder creates one per instance.
 */
public interface DeepLinkActivitySubcomponent extends AndroidInjector<DeepLinkActivity> {

    public interface Builder extends AndroidInjector.Factory<DeepLinkActivity> {
    }
}
