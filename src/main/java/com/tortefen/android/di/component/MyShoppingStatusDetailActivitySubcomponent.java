package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.mypage.MyShoppingStatusDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for MyShoppingStatusDetailActivity. Its Factory is the AndroidInjector.Factory
 * that creates it.
 */
public interface MyShoppingStatusDetailActivitySubcomponent extends AndroidInjector<MyShoppingStatusDetailActivity> {
    public static interface Factory extends AndroidInjector.Factory<MyShoppingStatusDetailActivity> {
    }
}
