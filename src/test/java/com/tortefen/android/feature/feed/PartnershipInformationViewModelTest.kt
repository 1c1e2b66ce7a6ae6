/*
 * Builds the partnership drawer's state through FeedStateFactory from loaders and use cases over
 * FeedServer. It checks that createState comes back with both follow states already loaded, and
 * that a follow or unfollow changes state only when the server takes it.
 */
package com.tortefen.android.feature.feed

import android.app.Application
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.follows.FollowBrandUseCase
import com.tortefen.android.feature.follows.FollowUser
import com.tortefen.android.feature.follows.UnfollowBrandUseCase
import com.tortefen.android.feature.follows.UnfollowUserUseCase
import com.tortefen.android.repository.BrandRepository
import com.tortefen.network.model.upload.BrandTag
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A sponsored card's partnership drawer: following its author and brand, built as the DI root builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartnershipInformationViewModelTest {

    @get:Rule
    val server = FeedServer()

    @Test
    fun theDrawerOpensWithBothFollowStatesAndEachFollowShowsWhatTheServerTook() {
        // Together with the next three routes, these are the reads the initial state is built
        // from: user 7 is not followed, brand 3 is.
        server.routes["GET /7/profile"] = """{"id":7}"""
        server.routes["GET /me/followings/7"] = """{"data":false}"""
        server.routes["GET /api/v1/brands/3"] = """{"data":{"id":"3"}}"""
        server.routes["GET /api/v1/brands/3/followings"] = """{"data":true}"""
        // Only the user follow is routed. Unfollowing brand 3 hits an unrouted request, gets 500,
        // and isBrandFollow stays true.
        server.routes["PUT /me/followings/7"] = "{}"
        // Each call builds a new BrandRepository over the shared apiService.
        val brands = { BrandRepository(server.apiService) }
        val viewModel = FeedStateFactory.create(
            { UserFollowLoader(server.manager, server.me, server.userStore) }, { BrandFollowLoader(brands()) }, { FollowUser(server.me) },
            { UnfollowUserUseCase(server.me) }, { FollowBrandUseCase(brands()) }, { UnfollowBrandUseCase(brands()) }
        ).createState(PartnershipInformationState(7, BrandTag.Brand(id = 3), "s"))
        // Checked directly after createState, since every call has run inline by now.
        withState(viewModel) { assertEquals(false to true, it.isUserFollow to it.isBrandFollow) }

        viewModel.followUser()
        viewModel.unfollowBrand()

        // The user follow took effect, and the refused brand unfollow left the brand followed.
        withState(viewModel) { assertEquals(true to true, it.isUserFollow to it.isBrandFollow) }
    }
}
