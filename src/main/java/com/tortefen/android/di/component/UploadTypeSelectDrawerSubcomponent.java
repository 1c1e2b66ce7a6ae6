/*
 * Dagger AndroidInjector for UploadTypeSelectDrawer, with a nested Factory that creates the
 * injector; no other members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.upload.mvrx.UploadTypeSelectDrawer;
import dagger.android.AndroidInjector;

public interface UploadTypeSelectDrawerSubcomponent extends AndroidInjector<UploadTypeSelectDrawer> {

    interface Factory extends AndroidInjector.Factory<UploadTypeSelectDrawer> {

    }
}
