/*
 * Adds secondhand-feed extras to the base feed content list; all of them are mutable.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.feed.secondhand.SecondhandComponent

class SecondhandFeedContentList : FeedContentList() {

    /**
     * Defaults to false, so an unset value reads as not verified.
     */
    var isVerifiedUser: Boolean = false

    var component: SecondhandComponent? = null

    var recommendedKeywords: List<String>? = null

    var feedList: ArrayList<BaseContent>? = null

}
