/*
 * Builds the liked-articles initialization action from a response. A null data list becomes an
 * empty list and a null total becomes 0, so the action never receives nulls.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.mypage.LikeArticles
import io.reactivex.functions.Function

object LikeArticlesMapper : Function<LikeArticles, UserActivityKore.Action> {
    override fun apply(it: LikeArticles): UserActivityKore.Action {
        val data = it.data ?: emptyList()
        val total = it.total ?: 0
        return UserActivityKore.Action.InitializeLikeArticlesComplete(data, total)
    }
}
