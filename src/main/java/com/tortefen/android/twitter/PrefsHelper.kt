package com.tortefen.android.twitter

import android.content.Context
import android.content.SharedPreferences

/**
 * Small values kept across launches: the deferred deep link opened after sign-in, the push token,
 * the app version, the hot feed's last fetch time and a few admin strings. The application sets
 * the context in onCreate; the calls that take a context read their own.
 */
object PrefsHelper {
    private const val PREFS_NAME = "prefs_helper"
    private const val KEY_DEFERRED_DEEP_LINK = "deferred_deep_link"
    private const val KEY_PUSH_TOKEN = "push_token"
    private const val KEY_VERSION_CODE = "version_code"
    private const val KEY_HOT_FEED_FETCHED_AT = "hot_feed_fetched_at"
    private const val KEY_REFER_FULL_VIEW = "refer_full_view"
    private const val KEY_PREVIOUS_USER_NAME = "previous_user_name"

    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    private fun prefs(context: Context? = null): SharedPreferences =
        (context ?: appContext ?: throw IllegalStateException("PrefsHelper.init was not called"))
            .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun saveDeferredDeepLink(link: String) = prefs().edit().putString(KEY_DEFERRED_DEEP_LINK, link).apply()

    @JvmStatic
    fun getDeferredDeepLink(): String? = prefs().getString(KEY_DEFERRED_DEEP_LINK, null)

    @JvmStatic
    fun clearDeferredDeepLink() = prefs().edit().remove(KEY_DEFERRED_DEEP_LINK).apply()

    @JvmStatic
    fun saveVersionCode(versionCode: Int) = prefs().edit().putInt(KEY_VERSION_CODE, versionCode).apply()

    @JvmStatic
    fun savePushToken(token: String) = prefs().edit().putString(KEY_PUSH_TOKEN, token).apply()

    @JvmStatic
    val pushToken: String?
        get() = prefs().getString(KEY_PUSH_TOKEN, null)

    /** Stores now as the hot feed's last fetch time, in milliseconds. */
    @JvmStatic
    fun updateHotFeedFetchedAt() =
        prefs().edit().putLong(KEY_HOT_FEED_FETCHED_AT, System.currentTimeMillis()).apply()

    @JvmStatic
    fun saveHotFeedCachedTime() = updateHotFeedFetchedAt()

    /** The hot feed's last fetch time in milliseconds, 0 when it was never fetched. */
    @JvmStatic
    fun getHotFeedFetchedAt(context: Context?): Long = prefs(context).getLong(KEY_HOT_FEED_FETCHED_AT, 0L)

    @JvmStatic
    fun saveReferFullView(refer: Boolean, context: Context) =
        prefs(context).edit().putBoolean(KEY_REFER_FULL_VIEW, refer).apply()

    @JvmStatic
    fun savePreviousUserName(name: String?, context: Context) =
        prefs(context).edit().putString(KEY_PREVIOUS_USER_NAME, name).apply()

    @JvmStatic
    fun getPreviousUserName(context: Context): String? = prefs(context).getString(KEY_PREVIOUS_USER_NAME, null)

    @JvmStatic
    fun saveAdminName(context: Context, key: String, value: String?) =
        prefs(context).edit().putString(key, value).apply()

    @JvmStatic
    fun getAdminName(context: Context, key: String): String? = prefs(context).getString(key, null)
}
