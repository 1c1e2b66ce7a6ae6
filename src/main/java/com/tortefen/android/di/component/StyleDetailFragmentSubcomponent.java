package com.tortefen.android.di.component;

import com.tortefen.android.feature.style.detail.StyleDetailFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for StyleDetailFragment; Builder creates one per instance.
 */
public interface StyleDetailFragmentSubcomponent extends AndroidInjector<StyleDetailFragment> {

    public interface Builder extends AndroidInjector.Factory<StyleDetailFragment> {
    }
}
