/*
 * Lists feed sections, each pairing a title string resource with a ScreenType screen name, as a
 * Persistable enum.
 */
package com.tortefen.android.feature.feed

import androidx.annotation.StringRes
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.common.Persistable

/**
 * screenName is private, so only titleRes can be read from outside the enum.
 */
enum class FeedSection(
    @StringRes val titleRes: Int,
    private val screenName: String
) : Persistable {

    FOLLOWING(R.string.following, ScreenType.FOLLOWING_FEED.screenName),
    NEW(R.string.newfeed, ScreenType.NEW_FEED.screenName),
    QUESTION(R.string.ask_a_question, ScreenType.QUESTION_FEED.screenName),
    SECONDHAND(R.string.secondhand, ScreenType.SECONDHAND_FEED.screenName),
    STYLE_GUIDE(R.string.style_guide, ScreenType.STYLE_GUIDE.screenName),
    EVENT(R.string.events, ScreenType.EVENT.screenName);

    companion object
}
