/*
 * Builds the signed-in session graph that the app component builds, over a given Retrofit, for
 * view model tests to share. The API, the user store, the notification store and the session
 * manager all run on unconfined dispatchers, so their work happens on the caller's thread. The
 * user store starts empty and is filled when a sign-in completes. signedInUser polls that store
 * until a user appears or a deadline passes.
 */
package com.tortefen.android.feature.intro

import android.app.Application
import app.api.ApiService
import app.api.PushConfigApi
import app.api.UploadService
import app.event.EventTracker
import app.user.store.UserStore
import com.tortefen.android.analytics.ActiveTimeAccumulator
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.domain.notification.GetNotificationConditionUseCase
import com.tortefen.android.domain.notification.GetNotificationConditionsUseCase
import com.tortefen.android.domain.notification.UpdateNotificationConditionsUseCase
import com.tortefen.android.notification.NotificationConditionsStore
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.NotificationRepository
import com.tortefen.android.repository.UploadRepository
import com.tortefen.android.session.SessionManager
import com.tortefen.common.preference.PreferenceStore
import com.tortefen.common.preference.RecentlyViewedGoodsRepository
import com.tortefen.network.model.user.User
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit

/** The signed-in session as the app's DI component builds it (AppComponentImpl), over the given server. */
class AppSession(app: Application, retrofit: Retrofit) {
    /**
     * The API facade that view models are given; it wraps its own ApiService instance, made from
     * the same Retrofit.
     */
    val api = ApiServiceManager(Dispatchers.Unconfined, retrofit.create(ApiService::class.java))
    val preferences = AppPreferences(app, RemoteConfigManager())
    /**
     * Empty state: no user is signed in until a login or sign-up completes.
     */
    val userStore = UserStore(UserStore.State(), Dispatchers.Unconfined, preferences)
    private val notifications = NotificationRepository(retrofit.create(PushConfigApi::class.java))
    /**
     * The session manager gets the user store together with the dropout tracker, the cart counter,
     * the notification conditions store, the preferences and the recently viewed goods repository.
     */
    val manager = SessionManager(
        Dispatchers.Unconfined, app, userStore, null,
        AppDropoutTracker(ActiveTimeAccumulator(), userStore, EventTracker()),
        CartCountManager(CartCountManager.State(), MeRepository(retrofit.create(ApiService::class.java), UploadRepository(retrofit.create(UploadService::class.java)), userStore)),
        NotificationConditionsStore(
            NotificationConditionsStore.State(), Dispatchers.Unconfined, GetNotificationConditionsUseCase(notifications),
            GetNotificationConditionUseCase(api), UpdateNotificationConditionsUseCase(notifications)
        ),
        preferences, RecentlyViewedGoodsRepository(PreferenceStore.create(app, "recently_viewed_goods_history_manager"))
    )

    /** The user store applies changes on its own thread: waits up to two seconds for a signed-in user. */
    fun signedInUser(): User? {
        // Polls every 5 ms for at most 2000 ms and returns null if no user arrived by then, so a
        // test fails on the id instead of hanging.
        val end = System.currentTimeMillis() + 2000
        while (userStore.state.user == null && System.currentTimeMillis() < end) Thread.sleep(5)
        return userStore.state.user
    }
}
