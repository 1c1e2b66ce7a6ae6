/*
 * Dagger AndroidInjector for UploadGoodsSearchFragment, with a nested Factory that creates the
 * injector; no other members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.search.UploadGoodsSearchFragment;
import dagger.android.AndroidInjector;

public interface UploadGoodsSearchFragmentSubcomponent extends AndroidInjector<UploadGoodsSearchFragment> {

    interface Factory extends AndroidInjector.Factory<UploadGoodsSearchFragment> {

    }
}
