package com.tortefen.android.di.component;

import com.tortefen.android.feature.style.detail.StyleDetailFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for StyleDetailFragment; Factory creates one per instance.
 */
public interface StyleDetailFragmentSubcomponent extends AndroidInjector<StyleDetailFragment> {

    public interface Factory extends AndroidInjector.Factory<StyleDetailFragment> {
    }
}
