package com.tortefen.android.di.component;

import com.tortefen.android.feature.style.comment.StyleCommentsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for StyleCommentsFragment; Factory creates one per instance.
 */
public interface StyleCommentsFragmentSubcomponent extends AndroidInjector<StyleCommentsFragment> {

    public interface Factory extends AndroidInjector.Factory<StyleCommentsFragment> {
    }
}
