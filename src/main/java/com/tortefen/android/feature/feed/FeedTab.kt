/*
 * Defines feed tabs with display labels and analytics screen names, and keeps the active tab set
 * in a mutable companion array. setupDefaultTabs or setupExtendedTabs must run before containsTab
 * or indexOfTab, because tabs starts empty.
 */
package com.tortefen.android.feature.feed

import app.config.Feature
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.common.Persistable

enum class FeedTab(
    val label: String,
    val screenName: String
) : Persistable {
    HOME("홈", ScreenType.SERVICE_HOME.screenName),
    HOT("인기", ScreenType.HOT_FEED.screenName),
    FASHION("패션", ScreenType.FASHION_FEED.screenName),
    DAILY_LOOK("데일리룩", ScreenType.DAILYLOOK_FEED.screenName),
    BEAUTY("뷰티", ScreenType.BEAUTY_FEED.screenName),
    FOLLOWING("팔로잉", ScreenType.FOLLOWING_FEED.screenName),
    NEW("최신", ScreenType.NEW_FEED.screenName),
    QUESTION("질문하기", ScreenType.QUESTION_FEED.screenName),
    SECONDHAND("플리마켓", ScreenType.SECONDHAND_FEED.screenName);

    companion object {
        /**
         * Shared state that stays empty until a setup call, so until then containsTab returns
         * false and indexOfTab returns -1.
         */
        var tabs = arrayOf<FeedTab>()

        fun setupDefaultTabs() {
            // The feature flag picks FASHION or DAILY_LOOK as the third tab, and the other three
            // tabs stay fixed.
            tabs = if (TorteFenApp.getInstance().appComponent.featureChecker.isEnabled(Feature.FASHION_FEED)) {
                arrayOf(HOME, HOT, FASHION, BEAUTY)
            } else {
                arrayOf(HOME, HOT, DAILY_LOOK, BEAUTY)
            }
        }

        fun setupExtendedTabs() {
            // This list always uses DAILY_LOOK whatever the flag says, so FASHION never appears
            // here.
            tabs = arrayOf(HOME, HOT, DAILY_LOOK, BEAUTY, FOLLOWING, NEW, QUESTION, SECONDHAND)
        }

        fun containsTab(tab: FeedTab): Boolean {
            return tabs.contains(tab)
        }

        fun indexOfTab(tab: FeedTab): Int {
            // Returns -1 for a tab that is not in the current array, e.g. FASHION after
            // setupExtendedTabs.
            return tabs.indexOf(tab)
        }
    }
}
