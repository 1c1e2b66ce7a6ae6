/*
 * Dagger AndroidInjector for LikeArticlesActivity, with a nested Factory that creates it; no other
 * members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.mypage.LikeArticlesActivity;
import dagger.android.AndroidInjector;

public interface LikeArticlesActivitySubcomponent extends AndroidInjector<LikeArticlesActivity> {

    interface Factory extends AndroidInjector.Factory<LikeArticlesActivity> {

    }
}
