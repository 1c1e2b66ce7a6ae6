/*
 * Holds a list of featured users for onboarding along with an Old_Paging value; every user field
 * has a default, so absent JSON fields fall back to null, false or zero.
 */
package com.tortefen.network.model.onboarding

import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.rest.Old_Paging

data class OnboardingFeaturedUsers(
    val items: List<FeaturedUser> = emptyList(),
    val paging: Old_Paging = Old_Paging()
) {
    data class FeaturedUser(
        val id: String? = null,
        val nickname: String? = null,
        val isOfficial: Boolean = false,
        val followersCount: Int = 0,
        val profilePicture: Picture? = null
    )
}
