/*
 * Dagger AndroidInjector for QnaFullViewActivity, with a nested Factory that creates it; no other
 * members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.QnaFullViewActivity;
import dagger.android.AndroidInjector;

public interface QnaFullViewActivitySubcomponent extends AndroidInjector<QnaFullViewActivity> {

    interface Factory extends AndroidInjector.Factory<QnaFullViewActivity> {

    }
}
