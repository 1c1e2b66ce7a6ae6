/*
 * Provides the shared State holders for the cart count, latest version, notification conditions
 * and user as singletons, so every injection point shares one instance of each.
 */
package com.tortefen.android.di.component

import app.user.store.UserPreferences
import app.user.store.UserStore
import com.tortefen.android.di.interactor.LatestVersionViewModel
import com.tortefen.android.notification.NotificationConditionsStore
import com.tortefen.android.cart.CartCountManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideCategoryService() = CartCountManager.State()

    @Provides
    @Singleton
    fun provideSearchService() = LatestVersionViewModel.State()

    @Provides
    @Singleton
    fun provideGoodsBundleService() = NotificationConditionsStore.State()

    @Provides
    @Singleton
    fun provideUserProfile(userPreferenceManager: UserPreferences): UserStore.State {
        // The user state starts from the stored user; when getUser returns null, it starts with
        // null.
        return UserStore.State(userPreferenceManager.getUser()?.toUser())
    }
}
