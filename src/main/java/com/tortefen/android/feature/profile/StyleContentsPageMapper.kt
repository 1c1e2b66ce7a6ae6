/*
 * Builds the upload style initialization action from a page's data, total and next link; a null
 * paging yields a null next.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.mypage.StyleContents
import io.reactivex.functions.Function

object StyleContentsPageMapper : Function<StyleContents, UserActivityKore.Action.InitializeUploadStyleComplete> {
    override fun apply(it: StyleContents): UserActivityKore.Action.InitializeUploadStyleComplete =
        UserActivityKore.Action.InitializeUploadStyleComplete(it.data, it.total, it.paging?.next)
}
