/*
 * Builds the like styles initialization action from a page's data, total and next link; when
 * paging is null, next is null.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.mypage.StyleContents
import io.reactivex.functions.Function

object StyleContentsWithNextMapper : Function<StyleContents, UserActivityKore.Action.InitializeLikeStylesComplete> {
    override fun apply(it: StyleContents): UserActivityKore.Action.InitializeLikeStylesComplete =
        UserActivityKore.Action.InitializeLikeStylesComplete(it.data, it.total, it.paging?.next)
}
