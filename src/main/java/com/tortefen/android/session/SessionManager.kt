/*
 * Keeps the signed-in user's session state consistent across the user store, cookies and per-user
 * caches. The init block watches the user store and turns null-to-user and user-to-null
 * transitions into Login and LoggedOut events. Login status is decided from both the stored user
 * and a saved session cookie. Logout resets every per-user store, wipes HTTP and WebView cookies
 * and storage, then clears the user last.
 */
package com.tortefen.android.session

import android.app.Application
import android.content.Context
import android.webkit.WebStorage

import app.user.store.UserStore

import com.facebook.login.LoginManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.feature.intro.StartActivity
import com.tortefen.android.cookie.store.PersistentCookieStore
import com.tortefen.android.notification.NotificationConditionsStore
import com.tortefen.common.preference.RecentlyViewedGoodsRepository
import com.tortefen.network.model.user.User

import java.net.CookieManager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.runningReduce

class SessionManager(
    coroutineDispatcher: CoroutineDispatcher,
    private val application: Application,
    private val userStore: UserStore,
    private val cookieManager: CookieManager?,
    private val appDropoutTracker: AppDropoutTracker,
    private val cartCountManager: CartCountManager,
    private val notificationConditionsStore: NotificationConditionsStore,
    private val sharedPreferenceManager: AppPreferences,
    private val recentlyViewedGoodsHistoryManager: RecentlyViewedGoodsRepository
) {

    /**
     * Created with the default of no replay, so only collectors active at the moment of emission
     * receive a login or logout event.
     */
    private val logInOutObserver = MutableSharedFlow<AuthState>()

    init {
        // runningReduce passes the first state through without calling the lambda, then compares
        // each new state with the previous one; returning curValue keeps the comparison between
        // consecutive states.
        userStore.stateFlow.runningReduce { prevValue, curValue ->
            val prevUser = prevValue.user
            val curUser = curValue.user
            // Only presence changes emit: null to user gives Login, user to null gives LoggedOut,
            // and switching from one user to another emits nothing.
            when {
                prevUser == null && curUser != null -> {
                    logInOutObserver.emit(
                        AuthState.Login(
                            curUser
                        )
                    )
                }
                prevUser != null && curUser == null -> {
                    logInOutObserver.emit(AuthState.LoggedOut)
                }
            }
            curValue
        }.launchIn(CoroutineScope(coroutineDispatcher))
    }

    /**
     * True when a non-dormant user is set and a session cookie is saved.
     */
    val isLoggedIn: Boolean
        get() {
            val user = userStore.state.user
            // The staging flag selects which cookie name counts as the session cookie.
            val isDev = sharedPreferenceManager.isUsingStagingServer()
            // The cookie value must contain the substring "ssu" in any letter case; a null value
            // never matches.
            val isSessionSaved = PersistentCookieStore.allCookies.any {
                if (isDev) {
                    it.name == "dev_session" && it.value?.contains("ssu", ignoreCase = true) == true
                } else {
                    it.name == "session" && it.value?.contains("ssu", ignoreCase = true) == true
                }
            }
            // A null isDormant counts as not dormant, so only an explicit true blocks login.
            return user != null && user.isDormant != true && isSessionSaved
        }

    fun runIfLoggedIn(
        context: Context,
        deepLinkToExecuteAfterLogin: String,
        actionIfLogout: (Context, String) -> Unit = this::defaultActionIfLogout,
        actionIfLogin: () -> Unit
    ) {
        // Login status is read once, at call time, to choose the branch.
        if (isLoggedIn) {
            actionIfLogin()
        } else {
            actionIfLogout(context, deepLinkToExecuteAfterLogin)
        }
    }

    /**
     * Replacing a null user here makes the init collector emit a Login event.
     */
    fun setUser(user: User) {
        userStore.setState { copy(user = user) }
    }

    fun logOut2(keepCachedImage: Boolean = false) {
        if (!keepCachedImage) {
            // The email is read before the user is cleared further down, since it is gone after
            // that.
            sharedPreferenceManager.removeCachedImage(userStore.state.user?.email)
        } else {
            sharedPreferenceManager.removeCachedImage(null)
        }

        LoginManager.getInstance().logOut()

        cartCountManager.reset()
        notificationConditionsStore.resetState()
        sharedPreferenceManager.clearUser()

        recentlyViewedGoodsHistoryManager.clearHistory()
        appDropoutTracker.resetSession()

        clearSession()

        // The user is cleared last, so the resulting LoggedOut event comes only after every other
        // per-user store has been reset.
        userStore.setState { copy(user = null) }
    }

    private fun clearSession() {
        // Clearing these preferences wipes the cookies persisted on disk, separately from the
        // in-memory store that is cleared next.
        application.getSharedPreferences(PersistentCookieStore.cookiePrefsName, Context.MODE_PRIVATE).edit().clear().apply()
        cookieManager?.cookieStore?.removeAll()
        // removeAllCookies runs asynchronously, so flushing and deleting WebView storage happen in
        // its callback, only after removal finishes.
        android.webkit.CookieManager.getInstance()?.let { webCookieManager ->
            webCookieManager.removeAllCookies {
                webCookieManager.flush()
                WebStorage.getInstance().deleteAllData()
            }
        }
    }

    private fun defaultActionIfLogout(context: Context, deepLinkToExecuteAfterLogin: String) {
        // The positive button opens the start screen carrying the deep link to run after login;
        // the negative button only dismisses the dialog.
        MaterialAlertDialogBuilder(context).setMessage("로그인하시고 샘플앱의 다양한 혜택을 받아보세요!")
            .setPositiveButton("확인") { dialog, _ ->
                dialog?.dismiss()
                val loginIntent =
                    StartActivity.createIntent(
                        context,
                        deepLinkToExecuteAfterLogin
                    )
                context.startActivity(loginIntent)
            }.setNegativeButton("취소") { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    /**
     * Login carries the newly set user, while LoggedOut carries no data.
     */
    sealed class AuthState {
        object LoggedOut : AuthState()
        data class Login(val user: User) : AuthState()
    }
}
