/*
 * Dagger AndroidInjector for UploadGoodsSearchActivity, with a nested Factory that creates the
 * injector; no other members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.search.UploadGoodsSearchActivity;
import dagger.android.AndroidInjector;

public interface UploadGoodsSearchActivitySubcomponent extends AndroidInjector<UploadGoodsSearchActivity> {

    interface Factory extends AndroidInjector.Factory<UploadGoodsSearchActivity> {

    }
}
