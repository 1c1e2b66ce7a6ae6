package com.tortefen.android.di.component;

import com.tortefen.android.feature.styleguide.StyleGuideActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for StyleGuideActivity; Factory creates one per instance.
 */
public interface StyleGuideActivitySubcomponent extends AndroidInjector<StyleGuideActivity> {

    public interface Factory extends AndroidInjector.Factory<StyleGuideActivity> {
    }
}
