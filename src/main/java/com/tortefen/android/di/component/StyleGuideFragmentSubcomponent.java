package com.tortefen.android.di.component;

import com.tortefen.android.feature.styleguide.StyleGuideFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for StyleGuideFragment; Factory creates one per instance.
 */
public interface StyleGuideFragmentSubcomponent extends AndroidInjector<StyleGuideFragment> {

    public interface Factory extends AndroidInjector.Factory<StyleGuideFragment> {
    }
}
