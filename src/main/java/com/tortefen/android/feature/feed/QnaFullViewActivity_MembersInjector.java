/*
 * Sets QnaFullViewActivity's DispatchingAndroidInjector and UserStore fields by direct assignment,
 * one field per method.
 */
package com.tortefen.android.feature.feed;

import app.user.store.UserStore;
import dagger.android.DispatchingAndroidInjector;

public final class QnaFullViewActivity_MembersInjector {
    public static void injectAndroidInjector(QnaFullViewActivity qnaFullViewActivity, DispatchingAndroidInjector<Object> androidInjector) {
        qnaFullViewActivity.androidInjector = androidInjector;
    }

    /**
     * The UserStore is stored in userStore, not in any view-model-factory field.
     */
    public static void injectViewModelFactory(QnaFullViewActivity qnaFullViewActivity, UserStore viewModelFactory) {
        qnaFullViewActivity.userStore = viewModelFactory;
    }
}
