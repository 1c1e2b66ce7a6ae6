package com.tortefen.android.di.component;

import com.tortefen.android.feature.style.detail.StyleDetailActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for StyleDetailActivity; Factory creates one per instance.
 */
public interface StyleDetailActivitySubcomponent extends AndroidInjector<StyleDetailActivity> {

    public interface Factory extends AndroidInjector.Factory<StyleDetailActivity> {
    }
}
