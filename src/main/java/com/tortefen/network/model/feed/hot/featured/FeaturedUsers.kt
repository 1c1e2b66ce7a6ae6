/*
 * Describes a hot-feed component that lists featured users. When data is omitted at construction,
 * it defaults to the fixed five-entry list in the companion object, so a component built with no
 * arguments still has users to show.
 */
package com.tortefen.network.model.feed.hot.featured

import com.tortefen.network.model.component.feed.HotFeedComponent
import com.tortefen.network.model.media.Picture

data class FeaturedUsers(
    val data: List<FeaturedUser>? = fallbackData
) : HotFeedComponent {
    companion object {
        /**
         * Built once with the companion and shared by every instance that falls back to it. Each
         * entry has a user id, nickname, picture id and one to three tags. Passing null for data
         * explicitly keeps null rather than using this list.
         */
        private val fallbackData = listOf(
            FeaturedUser(
                user = UserOverview(
                    id = "66816361",
                    nickname = "오늘뭐입지",
                    profilePicture = Picture(id = "14592700")
                ),
                tags = listOf("#ootd", "#코디")
            ),
            FeaturedUser(
                user = UserOverview(
                    id = "64475929",
                    nickname = "뷰티갓",
                    profilePicture = Picture(id = "16417471")
                ),
                tags = listOf("#신상", "#뷰티팁")
            ),
            FeaturedUser(
                user = UserOverview(
                    id = "96931365",
                    nickname = "모다허브_써클",
                    profilePicture = Picture(id = "24783102")
                ),
                tags = listOf("#패션써클", "#뷰티써클", "#화보")
            ),
            FeaturedUser(
                user = UserOverview(
                    id = "64477086",
                    nickname = "주간랭킹쇼",
                    profilePicture = Picture(id = "13565495")
                ),
                tags = listOf("#지금인기")
            ),
            FeaturedUser(
                user = UserOverview(
                    id = "65854",
                    nickname = "ModaHub",
                    profilePicture = Picture(id = "16130846")
                ),
                tags = listOf("#모허", "#모허러")
            )
        )
    }
}
