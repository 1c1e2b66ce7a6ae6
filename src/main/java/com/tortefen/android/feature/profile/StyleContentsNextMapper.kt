/*
 * Turns a style page into the load-more upload styles action with its data and next link; a null
 * paging gives a null next.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.mypage.StyleContents
import io.reactivex.functions.Function

object StyleContentsNextMapper : Function<StyleContents, UserActivityKore.Action.LoadMoreUploadStylesComplete> {
    override fun apply(it: StyleContents): UserActivityKore.Action.LoadMoreUploadStylesComplete =
        UserActivityKore.Action.LoadMoreUploadStylesComplete(it.data, it.paging?.next)
}
