package com.tortefen.android.di.component;

import com.tortefen.android.feature.style.comment.StyleCommentsActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for StyleCommentsActivity; Factory creates one per instance.
 */
public interface StyleCommentsActivitySubcomponent extends AndroidInjector<StyleCommentsActivity> {

    public interface Factory extends AndroidInjector.Factory<StyleCommentsActivity> {
    }
}
