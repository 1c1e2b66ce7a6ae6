/*
 * Injector type whose inherited inject method fills the injected members of a WriteQnaActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.goods.WriteQnaActivity;

import dagger.android.AndroidInjector;

/**
 * {@link WriteQnaActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface WriteQnaActivitySubcomponent extends AndroidInjector<WriteQnaActivity> {
    /**
     * create receives the activity and returns its injector.
     */
    interface Factory extends AndroidInjector.Factory<WriteQnaActivity> {
    }
}
