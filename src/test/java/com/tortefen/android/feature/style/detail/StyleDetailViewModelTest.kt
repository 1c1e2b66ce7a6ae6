/*
 * Builds StyleDetailViewModel through its factory with real repositories and use cases that share
 * one OkHttp client. The interceptor logs "METHOD path" and answers from the answers map, or with
 * 200 and an empty body when the key is missing. Each test fills answers before the view model's
 * first call, and the lazy viewModel is built only after the before hook has trampolined the io
 * scheduler and given Mavericks Unconfined dispatchers. Most assertions therefore read state right
 * after the call; only the follow count, which changes through the user store, is polled.
 */
package com.tortefen.android.feature.style.detail

import android.app.Application
import app.api.ApiService
import app.api.SearchApi
import app.api.UploadService
import app.review.api.StyleApi
import app.user.store.UserStore
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.airbnb.mvrx.withState
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.feed.UserFollowLoader
import com.tortefen.android.feature.feed.secondhand.SecondhandComponentFactory
import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository
import com.tortefen.android.feature.feed.secondhand.v.SecondhandUserLoader
import com.tortefen.android.feature.follows.FollowUser
import com.tortefen.android.feature.follows.UnfollowUserUseCase
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase
import com.tortefen.android.feature.style.factory.RelatedStyleGoodsUseCase
import com.tortefen.android.feature.style.factory.RelatedStylesUseCase
import com.tortefen.android.feature.style.factory.SearchStylesUseCase
import com.tortefen.android.feature.style.factory.StyleOverviewsUseCase
import com.tortefen.android.feature.style.factory.StyleRemovalUseCase
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.repository.SearchRepository
import com.tortefen.android.repository.StyleRepository
import com.tortefen.android.repository.UploadRepository
import com.tortefen.network.model.KUser
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.model.user.User
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.openapitools.client.infrastructure.ApiClient
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One style shown in detail, with the view model built as the DI map builds it: the style read
 * from the detail API and mapped onto the model the screen draws, and following its author. The
 * servers are answered here by an interceptor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StyleDetailViewModelTest {

    /**
     * Request keys in the order they were sent.
     */
    private val sent = mutableListOf<String>()
    /**
     * Maps "METHOD path" to a status code and body; entries may be replaced mid-test to change the
     * next answer.
     */
    private val answers = mutableMapOf<String, Pair<Int, String>>()

    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        val request = chain.request()
        val key = "${request.method} ${request.url.encodedPath}"
        sent += key
        // A missing key is answered 200 with an empty body.
        val (code, body) = answers[key] ?: (200 to "")
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("-")
            .body(body.toResponseBody("application/json".toMediaType())).build()
    }.build()
    /**
     * Most services come from this Retrofit instance; StyleApi is built separately below.
     */
    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Starts with no signed-in user; the follow test signs user 1 in.
     */
    private val userStore = UserStore(UserStore.State(), Dispatchers.Unconfined, AppPreferences(RuntimeEnvironment.getApplication(), RemoteConfigManager()))

    private fun newViewModel(): StyleDetailViewModel {
        val api = retrofit.create(ApiService::class.java)
        val apiServiceManager = ApiServiceManager(Dispatchers.Unconfined, api)
        val remoteConfig = RemoteConfigManager()
        val me = MeRepository(api, UploadRepository(retrofit.create(UploadService::class.java)), userStore)
        // StyleApi comes from the generated ApiClient on the same client and base URL, so its
        // requests also go through the interceptor.
        val styles = StyleRepository(api, ApiClient("http://localhost/", client).createService(StyleApi::class.java))
        // Each collaborator the factory takes is built here from the shared client, and every use
        // case over styles uses the same StyleRepository.
        return StyleDetailViewModelFactory.newInstance(
            StyleDetailState(styleId = "31"), remoteConfig, styles,
            SecondhandUserLoader(SecondhandContentsRepository(apiServiceManager, SecondhandComponentFactory(remoteConfig))),
            FollowUser(me), UnfollowUserUseCase(me), UserFollowLoader(apiServiceManager, me, userStore), DeleteStyleUseCase(me),
            RelatedStyleGoodsUseCase(styles), StyleOverviewsUseCase(styles), RelatedStylesUseCase(styles), StyleRemovalUseCase(apiServiceManager),
            SearchStylesUseCase(SearchRepository(retrofit.create(SearchApi::class.java)))
        )
    }

    private val viewModel by lazy { newViewModel() }

    @Before
    fun runInPlace() {
        // Trampolined io lets Rx calls finish on the test thread.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        Mavericks.viewModelConfigFactory = MavericksViewModelConfigFactory(false, Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    /**
     * Returns 200 and a style detail whose review is the given raw JSON. It has two media entries,
     * one of them empty, three brands of kinds brand, arbitrary and sticker, and a null
     * partnership.
     */
    private fun detail(review: String) = 200 to """{"style":{"id":31,"author":{"id":5,"isOfficial":false,"nickname":"mina"},
        "likeCount":4,"commentCount":2,"collectCount":1,"viewCount":90,
        "media":[{"picture":{"id":"p1","originalWidth":600,"originalHeight":800}},{}],
        "brands":[{"brandId":7,"category":"top","__type__":"brand","name":"Acme"},{"category":"pants","__type__":"arbitrary","name":"vintage"},{"category":"bag","__type__":"sticker","name":"x"}],
        "partnership":null,"goodsList":[],"review":$review,"permalink":"p/31","sponsored":false,
        "description":"linen in the rain","createdAt":"2026-12-01T10:00:00+09:00","type":"style"}}"""

    @Test
    fun theStyleIsReadFromTheDetailApiAndMappedForTheScreen() {
        // A review with rating 5, so review information is expected.
        answers["GET /api/view/style/31/v1/detail"] = detail("""{"rating":5,"answers":["fits"],"orderItemOption":{"id":1,"choices":[]}}""")

        viewModel.fetchStyleWithMyReactions()

        withState(viewModel) { state ->
            val style = state.style!!
            // The numeric id 31 in the JSON is read as the string "31".
            assertEquals("31" to "linen in the rain", style.id to style.description)
            assertEquals(5 to "mina", style.author.id to style.author.nickname)
            // The empty media entry is skipped; the brand of an unknown kind is counted but not tagged.
            assertEquals(listOf("p1"), style.media?.list?.map { (it as Picture).id })
            assertEquals(3, style.itemCount)
            // A brand entry becomes BrandTag.Brand with its name, and an arbitrary entry becomes
            // BrandTag.Arbitrary with the name as its text.
            assertEquals(listOf("Acme", "vintage"), style.brands?.map { if (it is BrandTag.Brand) it.name else (it as BrandTag.Arbitrary).text })
            assertEquals(5, state.reviewInformation?.rating)
        }
        // Reading the style sends exactly one request, to the detail endpoint.
        assertEquals(listOf("GET /api/view/style/31/v1/detail"), sent)
    }

    @Test
    fun aReviewWithoutRatingShowsNoReviewAndAFailedReadLeavesNoStyle() {
        // Rating null: the style is still set but there is no review information.
        answers["GET /api/view/style/31/v1/detail"] = detail("""{"rating":null,"answers":[],"orderItemOption":null}""")
        viewModel.fetchStyleWithMyReactions()
        withState(viewModel) {
            assertEquals("31", it.style?.id)
            assertNull(it.reviewInformation)
        }

        // A fresh view model makes the failed read start from no style, rather than keeping the
        // one read just before.
        answers["GET /api/view/style/31/v1/detail"] = 500 to ""
        val failed = newViewModel()
        failed.fetchStyleWithMyReactions()
        withState(failed) {
            assertTrue(it.initialStyleRequest is Fail)
            assertNull(it.style)
        }
    }

    @Test
    fun aPartnershipWithoutBrandIdStillShowsTheStyle() {
        // The review is null, and the partnership is swapped for one whose brandId is null but
        // whose name is set.
        answers["GET /api/view/style/31/v1/detail"] = detail("null").let { (code, body) ->
            code to body.replace("\"partnership\":null", """"partnership":{"brandId":null,"name":"Acme"}""")
        }

        viewModel.fetchStyleWithMyReactions()

        // The partnership is still mapped to a BrandTag.Brand with its name.
        withState(viewModel) { assertEquals("Acme", (it.style?.partnership as? BrandTag.Brand)?.name) }
    }

    @Test
    fun followingTheAuthorTakesEffectOnlyWhenTheServerAcceptsAndCountsOnce() {
        // Signed-in user 1 starts with a following count of 3, which the last assertion expects to
        // become 4.
        userStore.setState { copy(user = User(1, userFollowingCount = 3)) }
        // Answers for the profile and follow-status reads. The status says not following, and the
        // first follow attempt is refused with 500.
        answers["GET /5/profile"] = 200 to """{"id":5}"""
        answers["GET /me/followings/5"] = 200 to """{"data":false}"""
        answers["PUT /me/followings/5"] = 500 to ""
        // Collects follow events from here on; the refused attempt must add none.
        val followed = KUser.event.test()
        val author = User(5)

        // Before the follow state is known the button does nothing.
        viewModel.toggleFollow(author)
        // Toggling before fetchFollowingUser sends no request at all.
        assertEquals(emptyList<String>(), sent)

        viewModel.fetchFollowingUser(5)
        // The PUT is answered 500, so the author stays unfollowed and no event is sent.
        viewModel.toggleFollow(author)
        withState(viewModel) { assertFalse(it.isFollowingAuthor) }
        followed.assertNoValues()

        // A 204 answer counts as accepted.
        answers["PUT /me/followings/5"] = 204 to ""
        viewModel.toggleFollow(author)
        withState(viewModel) { assertTrue(it.isFollowingAuthor) }
        // Exactly one UserFollowed event, for author 5, despite the earlier refused attempt.
        assertEquals(listOf(5), followed.values().map { (it as KUser.Event.UserFollowed).user.id })
        followed.dispose()
        // The signed-in user's count follows the event, one up for one follow.
        val end = System.currentTimeMillis() + 5000
        while (userStore.state.user?.userFollowingCount == 3 && System.currentTimeMillis() < end) Thread.sleep(10)
        // 3 + 1 = 4: the single accepted follow raised the count once.
        assertEquals(4, userStore.state.user?.userFollowingCount)
    }
}
