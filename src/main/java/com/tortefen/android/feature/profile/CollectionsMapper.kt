/*
 * Turns a Collections response into the upload-collection initialization action, passing its total
 * and then its data, both unchanged.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.mypage.Collections
import io.reactivex.functions.Function

object CollectionsMapper : Function<Collections, UserActivityKore.Action.InitializeUploadCollectionComplete> {
    override fun apply(it: Collections): UserActivityKore.Action.InitializeUploadCollectionComplete =
        UserActivityKore.Action.InitializeUploadCollectionComplete(it.total, it.data)
}
