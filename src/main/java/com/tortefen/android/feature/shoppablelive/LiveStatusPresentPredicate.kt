/*
 * Keeps channel states that carry a status, which guards LiveStatusMapper's non-null assertion
 * further down the stream.
 */
package com.tortefen.android.feature.shoppablelive

import com.tortefen.android.feature.shoppablelive.chat.ChannelState
import io.reactivex.functions.Predicate

object LiveStatusPresentPredicate : Predicate<ChannelState> {
    override fun test(it: ChannelState): Boolean = it.status != null
}
