package com.tortefen.android.di.component;

import com.tortefen.android.feature.style.comment.StyleCommentsActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for StyleCommentsActivity; Builder creates one per instance.
 */
public interface StyleCommentsActivitySubcomponent extends AndroidInjector<StyleCommentsActivity> {

    public interface Builder extends AndroidInjector.Factory<StyleCommentsActivity> {
    }
}
