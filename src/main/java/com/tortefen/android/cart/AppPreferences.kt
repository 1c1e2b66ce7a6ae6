/*
 * Persists app-wide user data and UI flags in Android SharedPreferences. Most values go to the
 * default preferences file, which getPreferences looks up on each call. Search autocomplete
 * results, search history and the staging-server switch each live in their own private named file.
 * The editor writes here use apply, so they are queued asynchronously rather than committed before
 * the method returns. The signed-in user and autocomplete lists are stored as Gson JSON, and
 * search history is one string of up to three entries joined by a comma and space.
 */
package com.tortefen.android.cart

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.user.store.UserPreferences
import com.google.gson.reflect.TypeToken
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.twitter.PrefsHelper
import com.tortefen.common.GsonProvider
import com.tortefen.common.emptyString
import com.tortefen.common.utils.DateUtils
import com.tortefen.network.model.auth.SSUserResult
import com.tortefen.network.model.search.SearchAutoCompleteWord
import java.util.Calendar
import java.util.concurrent.TimeUnit

class AppPreferences(
    private val applicationContext: Context,
    private val remoteConfigManager: RemoteConfigManager
) : UserPreferences {
    /**
     * Each entry's value is the raw preference key; USER holds the serialized signed-in user in
     * the default file.
     */
    enum class PreferenceKey(val value: String) {
        USER("ss_user")
    }

    /**
     * Removes only the user entry, so getUser returns null afterwards while other preferences
     * stay.
     */
    override fun clearUser() {
        return getPreferences()
            .edit()
            .remove(PreferenceKey.USER.value)
            .apply()
    }

    /**
     * Overwrites any earlier user with the Gson JSON of the given result; getUser reads the same
     * key back.
     */
    override fun setUser(user: SSUserResult) {
        getPreferences().edit {
            putString(PreferenceKey.USER.value, GsonProvider.gson.toJson(user))
        }
    }

    override fun getUser(): SSUserResult? {
        // A missing key hands null to Gson, which yields null, and any exception from malformed or
        // incompatible JSON is caught, so callers also get null rather than a crash.
        return try {
            return GsonProvider.gson.fromJson(
                getPreferences().getString(PreferenceKey.USER.value, null),
                SSUserResult::class.java
            )
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * The members below that call this share the default file, unlike the named files used for
     * search and settings.
     */
    fun getPreferences(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)

    /**
     * Defaults to the current time, so a plain call records a visit now for
     * isNewMembershipVisitMonth to compare against.
     */
    fun setMembershipVisitMillis(millis: Long = System.currentTimeMillis()) {
        getPreferences().edit {
            putLong(PREF_MEMBERSHIP_VISIT_MILLIS, millis)
        }
    }

    fun isNewMembershipVisitMonth(): Boolean {
        // -1 means no visit was ever stored, which counts as a new month.
        val recentVisitMillis = getPreferences().getLong(PREF_MEMBERSHIP_VISIT_MILLIS, -1L)
        if (recentVisitMillis == -1L) {
            return true
        }

        val today = Calendar.getInstance()
        val recent = Calendar.getInstance()
        recent.timeInMillis = recentVisitMillis

        // Only year and month are compared, in the device's default time zone: a visit stored in
        // January and checked in February returns true, as does one checked in January a year
        // later, while any day in the same month returns false.
        return !(today.get(Calendar.YEAR) == recent.get(Calendar.YEAR) &&
            today.get(Calendar.MONTH) == recent.get(Calendar.MONTH))
    }

    fun setLastDeniedUpdateVersionCode(versionCode: Int) {
        return getPreferences().edit().putInt(PREF_LAST_DENIED_UPDATE_VERSION_CODE, versionCode).apply()
    }

    /**
     * Returns 0 when nothing was saved.
     */
    fun getLastDeniedUpdateVersionCode(): Int {
        return getPreferences().getInt(PREF_LAST_DENIED_UPDATE_VERSION_CODE, 0)
    }

    fun incrementStyleGuideVisitCount() {
        // Reads and then writes the count plus one; a missing value reads as 0, so the first call
        // stores 1.
        val currentCount = getPreferences().getInt(PREF_COUNT_STYLE_GUIDE_VISIT, 0)
        return getPreferences().edit().putInt(PREF_COUNT_STYLE_GUIDE_VISIT, currentCount + 1).apply()
    }

    fun getStyleGuideVisitCount(): Int {
        return getPreferences().getInt(PREF_COUNT_STYLE_GUIDE_VISIT, 0)
    }

    /**
     * The default for a missing key is true, so this stays true until markFirstAppLaunchDone
     * stores false.
     */
    fun isFirstAppLaunch(): Boolean {
        return getPreferences().getBoolean(PREF_IS_FIRST_APP_LAUNCH, true)
    }

    fun markFirstAppLaunchDone() {
        getPreferences().edit().putBoolean(PREF_IS_FIRST_APP_LAUNCH, false).apply()
    }

    fun isAtLeastOnceCollectStyle(): Boolean {
        return getPreferences().getBoolean(PREF_IS_AT_LEAST_ONCE_COLLECT_STYLE, false)
    }

    fun setAtLeastOnceCollectStyle(newValue: Boolean) {
        return getPreferences().edit().putBoolean(PREF_IS_AT_LEAST_ONCE_COLLECT_STYLE, newValue).apply()
    }

    fun setLastReviewableOrderItemOptionId(id: Int) {
        return getPreferences()
            .edit()
            .putInt(PREF_LAST_REVIEWABLE_ORDER_ITEM_OPTION_ID, id).apply()
    }

    /**
     * -1 stands for no id saved yet.
     */
    fun getLastReviewableOrderItemOptionId(): Int {
        return getPreferences().getInt(PREF_LAST_REVIEWABLE_ORDER_ITEM_OPTION_ID, -1)
    }

    fun setRankingTabVisitTime(timestamp: Long) {
        return getPreferences().edit()
            .putLong(PREF_RANKING_TAB_VISIT_TIME, timestamp).apply()
    }

    /**
     * Stores the count as given, so callers compute any increment themselves; getSoftActionCount
     * returns 0 before the first store.
     */
    fun setSoftActionCount(count: Int) {
        return getPreferences().edit().putInt(PREF_SOFT_ACTION_COUNT, count).apply()
    }

    fun getSoftActionCount(): Int {
        return getPreferences().getInt(PREF_SOFT_ACTION_COUNT, 0)
    }

    /** The style list's body spec filter shows its badge until the filter is first used. */
    fun isBodySpecFilterBadgeVisible(): Boolean = getPreferences().getBoolean(PREF_BODY_SPEC_FILTER_BADGE_VISIBLE, true)

    /**
     * Stores false; no method in this class sets the badge back to visible.
     */
    fun hideBodySpecFilterBadge() = getPreferences().edit().putBoolean(PREF_BODY_SPEC_FILTER_BADGE_VISIBLE, false).apply()

    fun isStyleCardGuideShown(): Boolean = getPreferences().getBoolean(PREF_IS_STYLE_CARD_GUIDE_SHOWN, false)

    /**
     * NAME_ constants are separate preference files: the staging flag lives in NAME_SETTINGS,
     * search history in NAME_SEARCH_HISTORY_KEYWORD and the autocomplete timestamp in
     * NAME_SEARCH_AUTOCOMPLETE_CACHE, while all other PREF_ and KEY_ keys go to the default file.
     */
    companion object {
        private const val PREF_MEMBERSHIP_VISIT_MILLIS = "KEY_MEMBERSHIP_VISIT_MILLIS"
        private const val PREF_LAST_DENIED_UPDATE_VERSION_CODE = "KEY_LAST_DENIED_UPDATE_VERSION_CODE"
        private const val PREF_COUNT_STYLE_GUIDE_VISIT = "KEY_COUNT_STYLE_GUIDE_VISIT"
        private const val PREF_IS_FIRST_APP_LAUNCH = "KEY_IS_FIRST_APP_LAUNCH"
        private const val PREF_IS_AT_LEAST_ONCE_COLLECT_STYLE = "KEY_IS_AT_LEAST_ONCE_COLLECT_STYLE"
        private const val PREF_LAST_REVIEWABLE_ORDER_ITEM_OPTION_ID = "KEY_LAST_REVIEWABLE_ORDER_ITEM_OPTION_ID"
        private const val PREF_RANKING_TAB_VISIT_TIME = "KEY_RANKING_TAB_VISIT_TIME"
        private const val PREF_IS_SIMILAR_USER_FILTER_CLICK = "KEY_IS_SIMILAR_USER_FILTER_CLICK"
        private const val PREF_STYLE_LIST_REVIEW_FIRST_ENTRY_TIME_MILLIS = "KEY_STYLE_LIST_REVIEW_FIRST_ENTRY_TIME_MILLIS"
        private const val PREF_SOFT_ACTION_COUNT = "KEY_SOFT_ACTION_COUNT"
        private const val PREF_BODY_SPEC_FILTER_BADGE_VISIBLE = "KEY_BODY_SPEC_FILTER_BADGE_VISIBLE"
        private const val PREF_IS_STYLE_CARD_GUIDE_SHOWN = "KEY_IS_STYLE_CARD_GUIDE_SHOWN"

        private const val NAME_SEARCH_AUTOCOMPLETE_CACHE = "NAME_SEARCH_AUTOCOMPLETE_CACHE"
        private const val KEY_LONG_SEARCH_AUTOCOMPLETE_STRING_TIME_STAMP = "KEY_LONG_SEARCH_AUTOCOMPLETE_STRING_TIME_STAMP"
        private const val NAME_SEARCH_HISTORY_KEYWORD = "NAME_SEARCH_HISTORY_KEYWORD"
        private const val KEY_STRING_SEARCH_HISTORY_KEYWORDS = "KEY_STRING_SEARCH_HISTORY_KEYWORDS"
        private const val NAME_SETTINGS = "NAME_SETTINGS"
        private const val KEY_USE_STAGING_SERVER = "KEY_USE_STAGING_SERVER"
        private const val KEY_UPLOAD_DRAFT_JSON_STRING = "KEY_UPLOAD_DRAFT_JSON_STRING"
        private const val KEY_UPLOAD_IS_SHOW_GOODS_TAG_TOOLTIP = "KEY_UPLOAD_IS_SHOW_GOODS_TAG_TOOLTIP"
        private const val KEY_BOOLEAN_IS_AD_PUSH_CONSENTING_DRAWER_DISPLAYED = "KEY_BOOLEAN_IS_AD_PUSH_CONSENTING_DRAWER_DISPLAYED"
        private const val KEY_PARTNER_BRAND_PRESENT_DRAWER_DISPLAYED = "KEY_PARTNER_BRAND_PRESENT_DRAWER_DISPLAYED"
    }

    // region Search Autocomplete
    class SearchWordListTypeToken : TypeToken<List<SearchAutoCompleteWord>>()

    /**
     * Returns 0 when nothing was cached. One timestamp is shared by all keywords and moves forward
     * on each cacheSearchAutocomplete call, so it gives the time of the newest write, not any
     * single keyword's age.
     */
    fun getSearchAutocompleteTimestamp(): Long {
        return applicationContext.getSharedPreferences(NAME_SEARCH_AUTOCOMPLETE_CACHE, Context.MODE_PRIVATE)
            .getLong(KEY_LONG_SEARCH_AUTOCOMPLETE_STRING_TIME_STAMP, 0)
    }

    /**
     * Each keyword is its own key in the autocomplete file and holds a JSON list; the TypeToken
     * subclass gives Gson the full List<SearchAutoCompleteWord> type so each element is built as
     * that class.
     */
    fun getSearchAutocompleteWords(keyword: String): List<SearchAutoCompleteWord> {
        val results = applicationContext.getSharedPreferences(NAME_SEARCH_AUTOCOMPLETE_CACHE, Context.MODE_PRIVATE)
            .getString(keyword, null)
        return if (results.isNullOrBlank()) {
            emptyList()
        } else {
            // A stored JSON null makes Gson return null, which the elvis turns into an empty list.
            GsonProvider
                .gson
                .fromJson<List<SearchAutoCompleteWord>>(results, SearchWordListTypeToken().type)
                ?: emptyList()
        }
    }

    /**
     * Writes the timestamp and the keyword's list in one edit so they are applied together; an
     * earlier list for the same keyword is replaced.
     */
    fun cacheSearchAutocomplete(keyword: String, searchResults: List<SearchAutoCompleteWord>) {
        val cache = GsonProvider.gson.toJson(searchResults)
        applicationContext.getSharedPreferences(NAME_SEARCH_AUTOCOMPLETE_CACHE, Context.MODE_PRIVATE).edit {
            putLong(KEY_LONG_SEARCH_AUTOCOMPLETE_STRING_TIME_STAMP, System.currentTimeMillis())
            putString(keyword, cache)
        }
    }

    /**
     * Clears every cached keyword and the shared timestamp, since both live in this file; the
     * default file is untouched.
     */
    fun clearSearchAutocompleteCache() {
        applicationContext.getSharedPreferences(NAME_SEARCH_AUTOCOMPLETE_CACHE, Context.MODE_PRIVATE).edit {
            clear()
        }
    }

    fun removeCachedImage(keyword: String?) {
        PrefsHelper.savePreviousUserName(keyword, applicationContext)
    }

    fun getClientId(): String? {
        return PrefsHelper.getPreviousUserName(applicationContext)
    }

    /**
     * Blank input is ignored and nothing is written.
     */
    fun saveSearchKeyword(keyword: String) {
        if (keyword.isBlank()) {
            return
        }
        val editor = applicationContext.getSharedPreferences(NAME_SEARCH_HISTORY_KEYWORD, Context.MODE_PRIVATE)
            .edit()

        // The trimmed keyword goes first and distinct keeps the first occurrence, so a repeated
        // search moves to the front: with history [a, b, c], saving b gives [b, a, c], while
        // saving d gives [d, a, b] and drops c.
        val keywords = searchHistoryKeywords.toMutableList()
        keywords.add(0, keyword.trim())

        // Store 3 items
        editor.putString(KEY_STRING_SEARCH_HISTORY_KEYWORDS, keywords.distinct().take(3).joinToString(separator = ", "))
        editor.apply()
    }

    /**
     * An empty stored string splits into one blank piece, which the filter removes, so no history
     * gives an empty list; each remaining piece is trimmed.
     */
    val searchHistoryKeywords: List<String> get() {
        val keywords = applicationContext.getSharedPreferences(NAME_SEARCH_HISTORY_KEYWORD, Context.MODE_PRIVATE)
            .getString(KEY_STRING_SEARCH_HISTORY_KEYWORDS, emptyString())
            ?: emptyString()
        return keywords.split(", ")
            .filter { it.isNotBlank() }
            .map { it.trim() }
    }

    /**
     * Kept in the separate settings file; isUsingStagingServer reads false until this stores true.
     */
    fun setUseStagingServer(enable: Boolean) {
        val editor = applicationContext.getSharedPreferences(NAME_SETTINGS, Context.MODE_PRIVATE)
            .edit()
        editor.putBoolean(KEY_USE_STAGING_SERVER, enable)
        editor.apply()
    }

    fun isUsingStagingServer(): Boolean {
        return applicationContext.getSharedPreferences(NAME_SETTINGS, Context.MODE_PRIVATE)
            .getBoolean(KEY_USE_STAGING_SERVER, false)
    }

    /**
     * Rebuilds the stored string from the current list minus one position, keeping the other
     * entries in order.
     */
    fun removeSearchHistoryKeywordAt(index: Int) {
        val editor = applicationContext.getSharedPreferences(NAME_SEARCH_HISTORY_KEYWORD, Context.MODE_PRIVATE)
            .edit()

        // The index follows searchHistoryKeywords order. An out-of-range index rewrites the
        // list unchanged.
        editor.putString(
            KEY_STRING_SEARCH_HISTORY_KEYWORDS,
            searchHistoryKeywords.filterIndexed { i, _ -> i != index }.joinToString(separator = ", ")
        )
        editor.apply()
    }

    fun setUploadDraftJson(draftsJsonString: String) {
        getPreferences().edit().putString(KEY_UPLOAD_DRAFT_JSON_STRING, draftsJsonString).apply()
    }

    /**
     * Returns the JSON text exactly as passed to setUploadDraftJson, unparsed, or null when none
     * is saved or after clearUploadDraft.
     */
    fun getUploadDraftJson(): String? {
        return getPreferences().getString(KEY_UPLOAD_DRAFT_JSON_STRING, null)
    }

    fun clearUploadDraft() {
        // In SharedPreferences, putting null is the same as removing the key, so
        // getUploadDraftJson returns null again.
        getPreferences().edit().putString(KEY_UPLOAD_DRAFT_JSON_STRING, null).apply()
    }

    fun setUploadShowGoodsTagTooltip(isShow: Boolean) {
        getPreferences()
            .edit()
            .putBoolean(KEY_UPLOAD_IS_SHOW_GOODS_TAG_TOOLTIP, isShow)
            .apply()
    }

    fun isUploadShowGoodsTagTooltip(): Boolean {
        // Defaults to true, so the tooltip shows until setUploadShowGoodsTagTooltip stores false.
        return getPreferences().getBoolean(KEY_UPLOAD_IS_SHOW_GOODS_TAG_TOOLTIP, true)
    }

    /**
     * Stores false, which matches the default read by isAdPushConsentDrawerDisplayed, so after
     * this call the drawer counts as never displayed.
     */
    fun clearAdPushConsentDrawer() {
        getPreferences().edit()
            .putBoolean(KEY_BOOLEAN_IS_AD_PUSH_CONSENTING_DRAWER_DISPLAYED, false)
            .apply()
    }

    fun markAdPushConsentDrawerDisplayed() {
        getPreferences().edit()
            .putBoolean(KEY_BOOLEAN_IS_AD_PUSH_CONSENTING_DRAWER_DISPLAYED, true)
            .apply()
    }

    fun isAdPushConsentDrawerDisplayed(): Boolean {
        return getPreferences().getBoolean(KEY_BOOLEAN_IS_AD_PUSH_CONSENTING_DRAWER_DISPLAYED, false)
    }

    fun isPartnerBrandPresentDrawerDisplayed(): Boolean {
        return getPreferences().getBoolean(KEY_PARTNER_BRAND_PRESENT_DRAWER_DISPLAYED, false)
    }

    /**
     * Only ever sets true; no method in this class resets it.
     */
    fun markPartnerBrandPresentDrawerDisplayed() {
        getPreferences().edit().putBoolean(KEY_PARTNER_BRAND_PRESENT_DRAWER_DISPLAYED, true).apply()
    }

    // Shown until clicked, for at most 7 days after the first entry.
    fun shouldShowSimilarUserFilter(): Boolean {
        // A recorded click overrides the time window and keeps the filter hidden.
        if (getPreferences().getBoolean(PREF_IS_SIMILAR_USER_FILTER_CLICK, false)) {
            return false
        }

        val firstResultTime = getPreferences().getLong(PREF_STYLE_LIST_REVIEW_FIRST_ENTRY_TIME_MILLIS, -1L)
        // The first call with no stored time records now as the first entry and falls through to
        // return true.
        if (firstResultTime == -1L) {
            getPreferences().edit {
                putLong(PREF_STYLE_LIST_REVIEW_FIRST_ENTRY_TIME_MILLIS, System.currentTimeMillis())
            }
        } else {
            val elapsedTimeMS = System.currentTimeMillis() - firstResultTime
            // toDays truncates, so 7 days and 23 hours counts as 7 and returns true, while 8 full
            // days returns false; a clock set back before the stored time gives a negative count,
            // which also returns true.
            return TimeUnit.MILLISECONDS.toDays(elapsedTimeMS) <= 7
        }
        return true
    }

    /**
     * Once this is stored, shouldShowSimilarUserFilter returns false without checking the time.
     */
    fun markSimilarUserFilterClicked() {
        getPreferences().edit {
            putBoolean(PREF_IS_SIMILAR_USER_FILTER_CLICK, true)
        }
    }
}
