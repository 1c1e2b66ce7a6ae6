package com.tortefen.android.di.component;

import com.tortefen.android.feature.search.searchresult.WebProductFilterActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for WebProductFilterActivity; Factory creates one per instance.
 */
public interface WebProductFilterActivitySubcomponent extends AndroidInjector<WebProductFilterActivity> {

    public interface Factory extends AndroidInjector.Factory<WebProductFilterActivity> {
    }
}
