/*
 * Activity that hosts a single fragment and has an empty companion object.
 */
package com.tortefen.android.feature.feed.hashtag

import com.tortefen.android.base.SingleFragmentActivity

class HashtagFeedActivity : SingleFragmentActivity() {

    companion object
}
