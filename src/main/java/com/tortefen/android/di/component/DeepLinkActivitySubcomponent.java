package com.tortefen.android.di.component;

import com.tortefen.android.deeplink.DeepLinkActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for DeepLinkActivity; Factory creates one per instance.
 */
public interface DeepLinkActivitySubcomponent extends AndroidInjector<DeepLinkActivity> {

    public interface Factory extends AndroidInjector.Factory<DeepLinkActivity> {
    }
}
