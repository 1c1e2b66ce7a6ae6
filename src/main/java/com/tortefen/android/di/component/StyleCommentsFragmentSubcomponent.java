package com.tortefen.android.di.component;

import com.tortefen.android.feature.style.comment.StyleCommentsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for StyleCommentsFragment; Builder creates one per instance.
 */
public interface StyleCommentsFragmentSubcomponent extends AndroidInjector<StyleCommentsFragment> {

    public interface Builder extends AndroidInjector.Factory<StyleCommentsFragment> {
    }
}
