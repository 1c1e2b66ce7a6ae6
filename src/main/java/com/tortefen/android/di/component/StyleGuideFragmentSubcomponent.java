package com.tortefen.android.di.component;

import com.tortefen.android.feature.styleguide.StyleGuideFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for StyleGuideFragment; Builder creates one per instance.
 */
public interface StyleGuideFragmentSubcomponent extends AndroidInjector<StyleGuideFragment> {

    public interface Builder extends AndroidInjector.Factory<StyleGuideFragment> {
    }
}
