/*
 * Builds the following feed's view model through FollowingViewModelFactory, with every loader and
 * use case over FeedServer. It checks how the polymorphic feed splits into trending brands and
 * feed rows. Follow and like toggles change counts and flags only once the server accepts them, a
 * refused like leaves the style unchanged, and a collected flag is kept on the style. Events are
 * observed only where toggles need them.
 */
package com.tortefen.android.feature.feed.following

import android.app.Application
import com.airbnb.mvrx.withState
import com.tortefen.android.feature.feed.FeedServer
import com.tortefen.android.feature.feed.following.di.FollowingFeedLoader
import com.tortefen.android.feature.feed.following.di.FollowingFeedLoader2
import com.tortefen.android.feature.follows.FollowBrandUseCase
import com.tortefen.android.feature.follows.FollowUser
import com.tortefen.android.feature.follows.UnfollowBrandUseCase
import com.tortefen.android.feature.follows.UnfollowUserUseCase
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.LikeStyleUseCase
import com.tortefen.android.feature.style.factory.StyleRemovalUseCase
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase
import com.tortefen.android.repository.BrandRepository
import com.tortefen.android.repository.FeedsRepository
import com.tortefen.network.model.component.feed.RecommendedUserFeedItem
import com.tortefen.network.model.style.BaseStyle
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The FOLLOWING feed (FollowingFeedActivity, the FOLLOWING tab), built as the DI root builds it, the servers answered by [FeedServer]. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowingFeedViewModelTest {

    @get:Rule
    val server = FeedServer()

    private val viewModel by lazy {
        // Each call builds a new FeedsRepository over the shared apiService.
        val feeds = { FeedsRepository(server.apiService) }
        FollowingViewModelFactory.create(
            { server.me }, { FollowingFeedLoader(feeds(), server.manager) }, { FollowingFeedLoader2(feeds(), server.manager) },
            { LikeStyleUseCase(server.me) }, { UnlikeStyleUseCase(server.me) },
            { FollowBrandUseCase(BrandRepository(server.apiService)) }, { UnfollowBrandUseCase(BrandRepository(server.apiService)) },
            { FollowUser(server.me) }, { UnfollowUserUseCase(server.me) }, { DeleteStyleUseCase(server.me) }, { StyleRemovalUseCase(server.manager) }
        ).createViewModel(FollowingFeedState())
    }

    /**
     * Trending brands first, then the feed rows, each written as id:count:flag. A row holding
     * neither a style nor a recommended user shows as "list".
     */
    private fun shown() = withState(viewModel) { state ->
        state.trendingBrands.map { "${it.id}:${it.followerCount}:${it.isFollowing}" } + state.followingFeeds.map {
            when (val data = it.data) {
                is BaseStyle -> "${data.id}:${data.likeCount}:${data.isLiked}"
                is RecommendedUserFeedItem -> "${data.author.id}:${data.author.followersCount}:${data.author.isFollowedByMe}"
                else -> "list"
            }
        }
    }

    @Test
    fun followedStylesLoadWithTheReadersLikesAndEachLikeOrFollowCountsOnceWhenTheServerTakesIt() {
        // Types are chosen by __type__, as read by the deserializers registered in FeedServer. The
        // List item's brand b1 is what shows up among the trending brands.
        server.routes["GET /api/v1/feeds/following"] = """{"items":[
            {"__type__":"FeedItem","data":{"__type__":"Style","id":"1","likeCount":3}},
            {"__type__":"FeedItem","data":{"__type__":"RecommendedUser","author":{"id":9,"followersCount":1,"isFollowing":false}}},
            {"__type__":"FeedItem","data":{"__type__":"List","items":[{"__type__":"Brand","id":"b1","followerCount":5}]}}]}"""
        server.routes["GET /api/style-comments"] = "{}"
        // Marks style 1 as not liked for the reader.
        server.routes["GET /api/style-reactions"] = """{"liked":{"1":false}}"""
        // Started before the toggles and disposed at the end of this test.
        viewModel.observeEvents()

        viewModel.loadFollowingFeeds()
        // The order is brand b1, style 1, recommended user 9, then the List row.
        assertEquals(listOf("b1:5:false", "1:3:false", "9:1:false", "list"), shown())

        // No PUT route exists yet, so the follow gets 500 and brand b1 keeps its count of 5 and
        // stays unfollowed.
        viewModel.toggleBrandFollow("b1")
        assertEquals(listOf("b1:5:false", "1:3:false", "9:1:false", "list"), shown())
        // With these routes, each later toggle is accepted.
        server.routes["PUT /api/v1/brands/b1/followings"] = "{}"
        server.routes["PUT /me/likes/1"] = "{}"
        server.routes["PUT /me/followings/9"] = "{}"
        viewModel.toggleBrandFollow("b1")
        viewModel.toggleStyleLike("1")
        viewModel.toggleUserFollow(9)
        // Each accepted toggle adds exactly one: 5 to 6, 3 to 4 and 1 to 2, and every flag is now
        // true. The refused first follow added nothing.
        assertEquals(listOf("b1:6:true", "1:4:true", "9:2:true", "list"), shown())
        viewModel.disposeEvents()
    }

    @Test
    fun aLikeTheServerRefusesLeavesTheStyleAsItWas() {
        // The like PUT stays unrouted, so the server refuses it with 500.
        server.routes["GET /api/v1/feeds/following"] = """{"items":[{"__type__":"FeedItem","data":{"__type__":"Style","id":"1","likeCount":3}}]}"""
        server.routes["GET /api/style-comments"] = "{}"
        server.routes["GET /api/style-reactions"] = """{"liked":{"1":false}}"""

        viewModel.loadFollowingFeeds()
        viewModel.toggleStyleLike("1")

        // The count is still 3 and the style is still unliked.
        assertEquals(listOf("1:3:false"), shown())
    }

    @Test
    fun collectingAStyleIsKeptOnTheStyleInTheFeed() {
        server.routes["GET /api/v1/feeds/following"] = """{"items":[{"__type__":"FeedItem","data":{"__type__":"Style","id":"1","likeCount":3}}]}"""
        server.routes["GET /api/style-comments"] = "{}"
        server.routes["GET /api/style-reactions"] = """{"liked":{"1":false}}"""
        viewModel.loadFollowingFeeds()

        // Marks style 1 as collected.
        viewModel.updateStyleCollected("1", true)

        // The flag lands on the style held in the feed row.
        withState(viewModel) { state -> assertEquals(listOf(true), state.followingFeeds.map { (it.data as BaseStyle).isCollected }) }
    }
}
