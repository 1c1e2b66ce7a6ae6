/*
 * Dagger AndroidInjector for EditStyleActivity, with a nested Factory that creates it; no other
 * members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.EditStyleActivity;
import dagger.android.AndroidInjector;

public interface EditStyleActivitySubcomponent extends AndroidInjector<EditStyleActivity> {

    interface Factory extends AndroidInjector.Factory<EditStyleActivity> {

    }
}
