/*
 * Publishes a hashtag card's position and hashtag text to the fragment's hashtagFlickingSubject
 * when Epoxy reports a visibility change for the card, not when it is clicked.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener
import com.airbnb.epoxy.EpoxyModel
import com.tortefen.android.feature.shared.design.HashtagCardSmall
import com.tortefen.android.feature.shared.design.HashtagCardSmallModel
import com.tortefen.network.model.hashtag.Hashtag

class HashtagCardClickListener<T : EpoxyModel<V>, V>(private val position: Int,
                                            private val hashtag: Hashtag,
                                            private val fragment: OldHotFeedFragment,
                                            private val context: Context
) : OnModelVisibilityStateChangedListener<HashtagCardSmallModel, HashtagCardSmall> {

    override fun onVisibilityStateChanged(model: HashtagCardSmallModel?, view: HashtagCardSmall?, position: Int) {
        // Epoxy passes the visibility state as this third argument, so this checks the state, not
        // a list position. Only state 0 is published, and the value sent is the position stored by
        // the constructor.
        if (position != 0) return
        fragment.hashtagFlickingSubject.onNext(this.position to hashtag.hashtag)
    }
}
