package com.tortefen.android.feature.feed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.ui.ViewIds
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import com.tortefen.android.AppStart
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.feed.comment.CommentDetailActivity
import com.tortefen.android.feature.feed.comment.CommentListAdapter
import com.tortefen.android.feature.feed.fashion.FashionFeedHashtagItemImage1to2
import com.tortefen.android.feature.feed.home.HomeFragment
import com.tortefen.android.feature.feed.newfeed.NewFeedFragment
import com.tortefen.android.feature.feed.qna.epoxy.QuestionCardView
import com.tortefen.android.feature.feed.stylelist.twogrid.StyleList2GridActivity
import com.tortefen.android.feature.shared.ShareBottomSheetFragment
import com.tortefen.android.feature.shared.components.TabViewPager
import com.tortefen.android.feature.shared.components.CommentEditText
import com.tortefen.android.feature.shared.webview.UpdateFollowingStatePostMessageBuilder
import com.tortefen.android.feature.style.ItemTagDrawer
import com.tortefen.android.feature.upload.BrandTagChip
import com.tortefen.android.feature.upload.EditStyleActivity
import com.tortefen.android.uicommon.StyleMenuDialogFragment
import com.tortefen.network.model.Advertisement
import com.tortefen.network.model.KUser
import com.tortefen.network.model.user.User
import com.tortefen.ui.designsystem.card.Card2Grid30to37Style
import com.tortefen.ui.designsystem.imageviewer.n1grid.ImageItem
import com.tortefen.ui.epoxy.feed.StyleCard
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowWebView
import java.net.InetSocketAddress
import java.time.Duration

/**
 * A signed-in user opens the feed's screens from stsh:// links, with the servers answered on this machine by a
 * server in the test: the real Application and the program's own path, taps as the user makes them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FeedScreensTest {

    /**
     * Written from the server's handler threads and read from the test thread, so every access
     * goes through synchronized.
     */
    private val sent = mutableListOf<String>()
    /**
     * Keyed by method and path without the query string; tests add or replace entries before
     * calling open.
     */
    private val routes = mutableMapOf(
        "GET /api/view/style/1/v1/detail" to """{"style":{"id":1,"author":{"id":101,"isOfficial":false,"nickname":"mina"},"likeCount":11,
            "commentCount":0,"collectCount":0,"viewCount":1,"sponsored":false,"partnership":null,"review":null,"createdAt":"2026-12-12T09:30:00+09:00",
            "media":[${(0..2).joinToString { """{"picture":{"id":"p$it","originalWidth":1080,"originalHeight":1350}}""" }}],
            "brands":[],"goodsList":[],"permalink":"https://tortefen.test/p/1","description":"linen","type":"style"}}""",
        "GET /anyone/1/comments-with-reply" to """{"data":[{"id":"c1","authorId":"101","markup":["first"],"createdAt":"2026-12-12T11:00:00.000000+09:00"}]}""",
        "POST /anyone/1/comments" to """{"data":77}""",
        "GET /feeds/beauty/hot" to """{"data":[${style(11)},${style(12)}]}""",
        "GET /api/style-reactions" to """{"liked":{}}""",
        "GET /api/style-comments" to "{}",
        "GET /style-list-2" to """{"data":[${style(21)},${style(22)}]}""",
    )
    /**
     * Port 0 lets the system choose a free port; open reads it back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val path = "${exchange.requestMethod} ${exchange.requestURI.path}"
            synchronized(sent) { sent += path }
            // An unrouted PUT gets an empty body, and any other unrouted request gets {}.
            val body = (routes[path] ?: if (exchange.requestMethod == "PUT") "" else "{}").toByteArray()
            // Routed requests and every PUT get 200; all others get 404. A length of -1 tells
            // HttpServer that no body follows. So an unrouted PUT /me/likes/1 gets 200 with no
            // body, while an unknown GET gets 404 with {}.
            exchange.sendResponseHeaders(if (path in routes || exchange.requestMethod == "PUT") 200 else 404, if (body.isEmpty()) -1 else body.size.toLong())
            // Closing the response body ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * A feed card with two pictures, likeCount 10+id and author id 100+id: style(31) has 41 likes
     * and author 131.
     */
    private fun style(id: Int) = """{"id":"$id","__type__":"Style","permalink":"https://tortefen.test/p/$id","likeCount":${10 + id},
        "author":{"id":${100 + id},"nickname":"a$id"},"media":{"__type__":"Media","data":[
        {"__type__":"Picture","id":"p${id}a","originalWidth":1080,"originalHeight":1350},{"__type__":"Picture","id":"p${id}b","originalWidth":1080,"originalHeight":1350}]}}"""

    /** Starts the app at [link], signed in, with every server base URL at the test's server. */
    private fun open(link: String): Activity {
        // Each base URL key becomes a system property, remoteconfig.<key>, pointing at the local
        // server.
        AppStart.BASE_URL_KEYS.forEach { System.setProperty("remoteconfig.$it", "http://127.0.0.1:${server.address.port}/") }
        // as an earlier launch of the app would have fetched and activated them
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // Signs in before starting, so screens open as the signed-in user.
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        // setPackage keeps the link inside this app's own activities.
        return start.startFrom(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName))
    }

    @After
    fun stop() {
        AppStart.BASE_URL_KEYS.forEach { System.clearProperty("remoteconfig.$it") }
        // Repeats the fetch after the properties are cleared, as open does after setting them.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        // A delay of 0 stops the server at once.
        server.stop(0)
    }

    /** Lets the main looper and the calls on their way finish. */
    private fun settle() = repeat(30) {
        // 30 steps of 100 ms of looper time, three seconds in all. Each step also sleeps 20 ms of
        // real time, so answers from the server threads can be posted in between.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * Depth first, each parent before its children, starting with the view itself.
     */
    private fun View.tree(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).tree() } } ?: emptyList())

    private inline fun <reified T : View> View.all(): List<T> = tree().filterIsInstance<T>()

    /**
     * Reads the like count text inside the card's feedback row.
     */
    private fun likes(card: StyleCard) = card.feedback.findViewById<TextView>(ViewIds.likeCount)!!.text.toString()

    private fun sent(path: String) = synchronized(sent) { sent.count { it == path } }

    /**
     * The fragment, then its children and theirs, depth first.
     */
    private fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }

    private fun FragmentActivity.allFragments() = supportFragmentManager.fragments.flatMap { it.withChildren() }

    @Test
    fun theStyleDetailLoadsOnceShowsItsPicturesAndItsLikeAndShareWork() {
        val detail = open("stsh://style/1") as FragmentActivity
        settle()
        val card = detail.window.decorView.all<StyleCard>().single()

        // Opening the detail must fetch it only once.
        assertEquals(1, sent("GET /api/view/style/1/v1/detail"))
        // The detail route lists three pictures, p0 to p2.
        assertEquals(3, card.media.findViewById<ViewPager>(ViewIds.mediaPager)!!.adapter!!.count)
        card.feedback.findViewById<View>(ViewIds.likeButton)!!.performClick()
        settle()
        // The like goes out as a PUT, which the server answers with 200 and no body.
        assertEquals(1, sent("PUT /me/likes/1"))
        // The card is looked up again after settling, and its count shows 12: the detail's 11 plus
        // this like.
        assertEquals("좋아요 12", likes(detail.window.decorView.all<StyleCard>().single()))
        card.feedback.findViewById<View>(ViewIds.shareButton)!!.performClick()
        settle()
        assertTrue(detail.supportFragmentManager.fragments.any { it is ShareBottomSheetFragment })
    }

    @Test
    fun aPictureOfAStyleWithAVideoOpensThePictureViewer() {
        // A detail whose first medium is a video and whose second is a picture.
        routes["GET /api/view/style/1/v1/detail"] = """{"style":{"id":1,"author":{"id":101,"isOfficial":false,"nickname":"mina"},"likeCount":11,
            "commentCount":0,"collectCount":0,"viewCount":1,"sponsored":false,"partnership":null,"review":null,"createdAt":"2026-12-12T09:30:00+09:00",
            "media":[{"video":{"id":9,"cover":{"id":"v9","originalWidth":1080,"originalHeight":1350},"duration":12,"files":{"hls":"https://tortefen.test/v9.m3u8"},
            "originalWidth":1080,"originalHeight":1350}},{"picture":{"id":"p1","originalWidth":1080,"originalHeight":1350}}],
            "brands":[],"goodsList":[],"permalink":"https://tortefen.test/p/1","description":"linen","type":"style"}}"""
        val detail = open("stsh://style/1")
        settle()
        val card = detail.window.decorView.all<StyleCard>().single()
        // Page 1 is the picture, so the tapped image is not the video cover.
        card.media.findViewById<ViewPager>(ViewIds.mediaPager)!!.currentItem = 1
        settle()

        card.media.all<ImageItem>().single().performClick()

        // nextStartedActivity gives the intent the tap started, which Robolectric records without
        // launching it.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PictureViewPagerActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun aLikeOnAHotCardSendsItAndMovesItsCount() {
        // The hot feed with a slot pattern and one card, style 31.
        routes["GET /feeds/hot/overall/realtime"] = """{"slots":{"pattern":"SSSS"},"data":[${style(31)}]}"""
        val main = open("stsh://feed/hot")
        settle()
        val card = main.window.decorView.all<StyleCard>().single()
        assertEquals(2, card.media.findViewById<ViewPager>(ViewIds.mediaPager)!!.adapter!!.count)
        // The indicator must be laid out with a height, since a card with two pictures has more
        // than one page.
        assertTrue(card.media.findViewById<View>(ViewIds.pageIndicator)!!.height > 0)
        card.feedback.findViewById<View>(ViewIds.likeButton)!!.performClick()
        settle()
        assertEquals(1, sent("PUT /me/likes/31"))
        // 41 likes from style(31), plus this like.
        assertEquals("좋아요 42", likes(main.window.decorView.all<StyleCard>().single()))
    }

    @Test
    fun theTaggedItemsOfAHotStyleShowEachTimeItsDrawerOpens() {
        // Adds itemCount 1 to style 31's JSON by inserting it before its only likeCount key, so
        // the card shows the item tag chip.
        routes["GET /feeds/hot/overall/realtime"] = """{"slots":{"pattern":"SSSS"},"data":[${style(31).replace("\"likeCount\"", "\"itemCount\":1,\"likeCount\"")}]}"""
        // The style's detail with one tagged item, which the drawer shows as one brand chip.
        routes["GET /anyone/31"] = """{"id":"31","brands":[{"type":"arbitrary","category":"top","text":"linen shirt"}]}"""
        val main = open("stsh://feed/hot") as FragmentActivity
        settle()
        val card = main.window.decorView.all<StyleCard>().single()

        // Done twice, so the second opening of the drawer must show the item again.
        repeat(2) {
            card.media.findViewById<View>(ViewIds.itemTagChip)!!.performClick()
            settle()
            val drawer = main.allFragments().filterIsInstance<ItemTagDrawer>().single()
            assertEquals(1, drawer.requireView().all<BrandTagChip>().size)
            drawer.dismiss()
            settle()
        }
    }

    @Test
    fun aRecommendedStylesCommentButtonOpensItsCommentsAndItsMoreButtonItsMenu() {
        // Related styles for style 1, with one recommended card, style 71.
        routes["GET /api/v1/styles/1/related-styles"] = """{"data":{"title":"more","items":[{"component":"StyleCard","data":${style(71)}}]}}"""
        val detail = open("stsh://style/1") as FragmentActivity
        settle()
        val list = detail.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        // Scrolling to the last item makes the list bind the recommendation card at the end.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        val card = detail.window.decorView.all<Card2Grid30to37Style>().single()
        // as the reader's profile gives it
        TorteFenApp.instance.appComponent.userStore.setState { copy(user = user?.copy(admin = false)) }

        card.findViewById<View>(ViewIds.commentButton)!!.performClick()
        // The comment button starts CommentDetailActivity directly, without waiting for the
        // looper.
        assertEquals(CommentDetailActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
        card.findViewById<View>(ViewIds.moreButtonTouchArea)!!.performClick()
        settle()
        // The menu is found among all fragments, including child fragments.
        assertTrue(detail.allFragments().any { it is StyleMenuDialogFragment })
    }

    @Test
    fun theFashionLinkOpensTheFashionTabWithItsHashtagsStyles() {
        // Two hot entries, for styles 1 and 2, with picture ids built from the style id and a
        // digit, e.g. 11 and 12 for style 1.
        val hot = (1..2).joinToString { """{"styleId":$it,"pictureIds":[${it}1,${it}2],"publishedAt":"2026-12-10T09:00:00+09:00"}""" }
        routes["GET /api/view/fashion/v1/hashtags"] = """{"data":[{"hashtag":"coat","hot":[$hot],"total":2,"landingUrl":"stsh://feed/hashtag/coat","isEvent":false}]}"""
        val main = open("stsh://feed/fashion") as FragmentActivity
        settle()
        val feeds = main.supportFragmentManager.fragments.filterIsInstance<FeedsFragment>().single()
        assertEquals(FeedTab.FASHION, feeds.currentTab)
        // One image item for each hot entry of the coat hashtag.
        assertEquals(2, main.window.decorView.all<FashionFeedHashtagItemImage1to2>().size)
    }

    @Test
    fun theBeautyTabShowsItsStylesWithPictures() {
        // Served by the fixed route GET /feeds/beauty/hot, which lists styles 11 and 12.
        val main = open("stsh://feed/beauty")
        settle()
        assertEquals(2, main.window.decorView.all<Card2Grid30to37Style>().size)
    }

    @Test
    fun aSentCommentShowsInTheList() {
        val comments = open("stsh://style/1/comments?style_author_id=101")
        val list = comments.window.decorView.all<RecyclerView>().first { it.id == R.id.commentList }
        var told = false
        // Records whether the adapter reported a full data change.
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { told = true }
        })

        comments.window.decorView.all<CommentEditText>().single().setText("so nice")
        // The send posts to /anyone/1/comments, whose reply carries the new comment's id, 77.
        comments.findViewById<View>(R.id.submitButton)!!.performClick()
        settle()

        assertEquals(1, sent("POST /anyone/1/comments"))
        assertTrue(told)
        // The first comment comes from the list route; the second is the sent one, with the id
        // from the reply.
        assertEquals(listOf("c1", "77"), (list.adapter as CommentListAdapter).takeComments(10).map { it.id })
    }

    @Test
    fun theStyleListLinkOpensItsStyles() {
        // The path named by api_url in the link below.
        routes["GET /style-list-1"] = """{"data":[${style(41)}],"total":1}"""
        val list = open("stsh://style-list?api_url=style-list-1")
        settle()
        assertEquals(1, list.window.decorView.all<StyleCard>().size)
    }

    @Test
    fun theHashtagLinkOpensItsTrendingStyles() {
        // The hashtag's trending feed, with one recommended card.
        routes["GET /api/v2/feeds/hashtag/trending"] = """{"data":[{"component":"StyleCard","data":${style(51)}}]}"""
        val hashtag = open("stsh://feed/hashtag/ootd")
        settle()
        assertEquals(1, hashtag.window.decorView.all<Card2Grid30to37Style>().size)
    }

    @Test
    fun aQuestionFromTheQnaFeedOpens() {
        // A question whose description has two lines; the full view shows the first line as its
        // title.
        val question = """{"__type__":"Qna","type":"qna","id":"7","description":"하객룩 추천해 주세요\n낮 결혼식이에요","author":{"id":103,"nickname":"joon"}}"""
        routes["GET /feeds/qna/styles"] = """{"data":[$question],"total":1}"""
        // The full view fetches the question again by its id from /anyone/7.
        routes["GET /anyone/7"] = question
        val feed = open("stsh://feed/qna")
        settle()
        feed.window.decorView.all<QuestionCardView>().single().performClick()

        // The intent that the card tap started is launched through AppStart, so the activity is
        // created.
        val shown = AppStart().startFrom(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertTrue(shown is QnaFullViewActivity)
        assertEquals("하객룩 추천해 주세요", shown.findViewById<TextView>(R.id.questionTitleView)!!.text.toString())
    }

    @Test
    fun theTwoGridLinkOpensItsStyles() {
        val list = open("stsh://style-list/two-grid?api_url=style-list-2")
        settle()
        assertTrue(list is StyleList2GridActivity)
        assertEquals(2, list.window.decorView.all<Card2Grid30to37Style>().size)
    }

    @Test
    fun editInTheMenuOfTheReadersOwnNewStyleOpensTheEditor() {
        // style(61) has author id 161 (100 + 61); the replacement makes the author id 1.
        routes["GET /feeds/new"] = """{"data":[${style(61).replace("\"id\":161", "\"id\":1")}]}"""
        val feed = open("stsh://feed/new") as FragmentActivity
        settle()
        // The first more button found in the activity, which belongs to the only card.
        feed.findViewById<View>(R.id.moreButtonTouchArea)!!.performClick()
        settle()
        val fragment = feed.supportFragmentManager.fragments.filterIsInstance<NewFeedFragment>().single()
        // The menu is opened in the feed fragment's child fragment manager.
        val menu = fragment.childFragmentManager.fragments.filterIsInstance<StyleMenuDialogFragment>().single()

        menu.requireView().findViewById<View>(R.id.edit_style)!!.performClick()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(EditStyleActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun leavingTheHomeTabWithItsBannerOpenGivesTheFeedTabsTheirSwipeBack() {
        val main = open("stsh://feed") as FragmentActivity
        settle()
        // The feed pager starts on the home tab with swiping off.
        val pager = main.supportFragmentManager.fragments.filterIsInstance<FeedsFragment>().single().requireView().findViewById<TabViewPager>(R.id.viewPager)!!
        assertFalse(pager.swipeEnabled)

        // Moving to tab 1 must turn swiping back on.
        pager.currentItem = 1
        settle()

        assertTrue(pager.swipeEnabled)
    }

    @Test
    @Config(shadows = [LoadRecordingWebView::class])
    fun aFollowReachesTheHomePageOnceAfterTheUserLeftTheHomeTabTwice() {
        val main = open("stsh://feed") as FragmentActivity
        settle()
        val feeds = main.supportFragmentManager.fragments.filterIsInstance<FeedsFragment>().single()
        val pager = feeds.requireView().findViewById<TabViewPager>(R.id.viewPager)!!
        // Leaves the home tab and comes back twice before the follow happens.
        repeat(2) {
            pager.currentItem = 1
            settle()
            pager.currentItem = 0
            settle()
        }
        val page = feeds.childFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView().findViewById<WebView>(R.id.webView)!!

        // A follow of user 5, announced on the app-wide user event stream.
        KUser.event.onNext(KUser.Event.UserFollowed(User(id = 5)))
        settle()

        val message = UpdateFollowingStatePostMessageBuilder.USER.makePostMessage("5", true)
        // Counts only loads on this home page's web view, compared by identity. The message must
        // reach it exactly once, not once per return to the tab.
        assertEquals(1, synchronized(LoadRecordingWebView.loaded) { LoadRecordingWebView.loaded.count { it.first === page && it.second == message } })
    }

    @Test
    fun anAdvertisementStaysOpenWhenTheDeviceTurns() {
        // Signs in without starting any screen, since the activity is built directly below.
        AppStart().signIn()
        // The advertisement is set on the application before the activity is created.
        TorteFenApp.instance.advertisement = Advertisement().apply {
            advertisementId = "ad1"; authorId = "201"; authorNickname = "brand"; pictures = arrayListOf()
        }
        val ad = Robolectric.buildActivity(AdvFullViewActivity::class.java).setup()

        // Recreating goes through destroy and create, as a configuration change would.
        ad.recreate()

        assertFalse(ad.get().isFinishing)
    }
}

/** Keeps each URL a web view is asked to load, with the web view. */
@Implements(WebView::class)
class LoadRecordingWebView : ShadowWebView() {
    /**
     * Robolectric injects the WebView that this shadow belongs to.
     */
    @RealObject
    private lateinit var webView: WebView

    @Implementation
    override fun loadUrl(url: String) {
        // Loads may come from several threads, so the shared list is changed under its own lock.
        synchronized(loaded) { loaded += webView to url }
        // Then loads as the usual shadow would.
        super.loadUrl(url)
    }

    companion object {
        /**
         * Shared by every shadowed web view and never cleared here, so callers filter by the web
         * view they care about.
         */
        val loaded = mutableListOf<Pair<WebView, String>>()
    }
}
