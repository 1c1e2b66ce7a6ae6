/*
 * Turns a style page into the load-more like styles action with its data and next link; a null
 * paging gives a null next.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.mypage.StyleContents
import io.reactivex.functions.Function

object StyleContentsNextPageMapper : Function<StyleContents, UserActivityKore.Action.LoadMoreLikeStylesComplete> {
    override fun apply(it: StyleContents): UserActivityKore.Action.LoadMoreLikeStylesComplete =
        UserActivityKore.Action.LoadMoreLikeStylesComplete(it.data, it.paging?.next)
}
