/*
 * Dagger AndroidInjector for LikeArticlesFragment, with a nested Factory that creates it; no other
 * members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.mypage.LikeArticlesFragment;
import dagger.android.AndroidInjector;

public interface LikeArticlesFragmentSubcomponent extends AndroidInjector<LikeArticlesFragment> {

    interface Factory extends AndroidInjector.Factory<LikeArticlesFragment> {

    }
}
