/*
 * Runs store flows through the whole app against a JDK HttpServer on a free local port. The server
 * answers each call with a JSON file named by the call's method and path. In @Before every
 * remoteconfig base URL property is pointed at that server and remote config is fetched again;
 * @After restores the old values. Each test starts the signed-in app from the launcher or a deep
 * link and taps views through tap, which idles the main looper so that answers arrive. It then
 * reads views, fragments or view model state. calls records each request line with its body for
 * checking what was sent, and refused makes a chosen call answer 400 with a given body.
 */
package com.tortefen.android.feature.shop

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import androidx.viewpager.widget.ViewPager
import com.airbnb.mvrx.withState
import com.google.android.material.tabs.TabLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import com.tortefen.android.AppStart
import com.tortefen.android.R
import com.tortefen.android.feature.browse.BrowseFragment
import com.tortefen.android.feature.browse.goods.BrowseGoodsFragment
import com.tortefen.android.feature.filter.goodstype.GoodsTypeFilterDrawer
import com.tortefen.android.feature.shop.cart.CartActivity
import com.tortefen.android.feature.shop.components.widget.BigCouponBannerView
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailDescriptionHeader
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailDescriptionHeaderModel
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailFragment
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailFragment
import com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleFilterResetButton
import com.tortefen.ui.component.CartButton
import com.tortefen.ui.component.rangebar.RangeBar
import com.tortefen.ui.designsystem.ChipsH32Rounded
import com.tortefen.ui.designsystem.container.button.ButtonH50DropdownFixed
import com.tortefen.ui.feature.goods.SubOptionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration
import java.util.Collections

/**
 * The store's jobs as a signed-in user runs them from the start, with the real Application and its servers
 * answered on this machine from the stand-in server's data (stubs/server/data); [refused] answers a call 400.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoreStartTest {

    /**
     * Synchronized, because the server's handler thread adds entries while the test thread reads
     * them.
     */
    private val calls: MutableList<String> = Collections.synchronizedList(mutableListOf())
    /**
     * Keys use the same "METHOD /path" form the handler builds, for example "POST
     * /user/api/orders"; the handler looks them up on every request.
     */
    private val refused = mutableMapOf<String, String>()
    /**
     * Port 0 lets the system choose a free port, which server.address.port reports once the server
     * is bound.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val call = "${exchange.requestMethod} ${exchange.requestURI.path.trimEnd('/')}"
            // The body is read even for a GET, where it is empty and leaves a trailing space after
            // the path.
            calls += "$call ${exchange.requestBody.readBytes().decodeToString()}"
            // The space becomes a slash, so "GET /me/cart" maps to
            // stubs/server/data/GET//me/cart.json, and the doubled slash resolves as one.
            val file = File("stubs/server/data/$call.json".replace(' ', '/'))
            // A refused call wins over any data file; a call with no file answers 404 with an
            // empty JSON object.
            val (status, body) = refused[call]?.let { 400 to it } ?: if (file.isFile) 200 to file.readText() else 404 to "{}"
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is the byte count of the UTF-8 body, not its character count, which
            // differs for non-ASCII answers.
            exchange.sendResponseHeaders(status, body.toByteArray().size.toLong())
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
    }
    private val urls = listOf(
        "api_base_url", "search_base_url", "search_2_0_base_url", "cdn_base_url", "web_base_url", "livetv_base_url", "shop_gateway_base_url",
        "shop_order_sheet_base_url", "personalize_api_base_url", "comment_base_url", "dm_base_url", "community_base_url", "notification_base_url",
    ).map { "remoteconfig.$it" }
    private val before = urls.associateWith { System.getProperty(it) }

    @Before
    fun answerTheServersHere() {
        server.start()
        // Every base URL ends with a slash and uses the same port, so all the app's services reach
        // this one handler.
        urls.forEach { System.setProperty(it, "http://127.0.0.1:${server.address.port}/") }
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    @After
    fun stopAnswering() {
        server.stop(0)
        // A property that was unset before is cleared rather than set, since System.setProperty
        // rejects a null value.
        before.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    /**
     * A link becomes a VIEW intent limited to the app's own package; with no link, the app is
     * started from its launcher intent.
     */
    private fun start(link: String? = null): FragmentActivity {
        val start = AppStart().apply { signIn() }
        val app = RuntimeEnvironment.getApplication()
        val first = link?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)).setPackage(app.packageName) }
            ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The cast lets tests reach supportFragmentManager on the screen the start lands on.
        return start.startFrom(first) as FragmentActivity
    }

    /** Taps as the user does, then lets the screen take the answers. */
    private fun tap(view: View) {
        view.performClick()
        // Fixed rounds of 100 ms looper time plus a short real sleep, so server answers from the
        // handler thread can post back before the asserts.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Searches depth first, collecting matches among the children before the view itself, and
     * returns every view of the type in the subtree, this view included.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        (if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else emptyList()) + listOfNotNull(takeIf { type.isInstance(it) }?.let(type::cast))

    @Test
    fun theStoreTabShowsItsBannersAndSectionsFromTheAnswers() {
        val main = start()
        // Taps the browse tab on the main screen, so that the BrowseFragment is added and can be
        // looked up.
        tap(main.findViewById<View>(R.id.browse)!!)

        val browse = main.supportFragmentManager.fragments.first { it is BrowseFragment }
        val banner = browse.requireView().findViewById<TextView>(R.id.bannerTitle)!!.text.toString()
        // Either title is accepted, so this check does not depend on which banner is on screen.
        assertTrue(banner, banner in setOf("겨울 코트 기획전", "니트 모음"))
        val goods = browse.childFragmentManager.fragments.first { it is BrowseGoodsFragment } as BrowseGoodsFragment
        // withState reads the current state of the goods fragment's view model once the answers
        // have arrived.
        val state = withState(goods.viewModel) { it }
        assertEquals(listOf("아우터", "상의"), state.browseHomeShortcuts?.categories?.map { it.title })
        assertEquals(listOf("아우터", "상의"), state.bestOrderedGoodsOverviews?.items?.map { it.name })
        assertEquals(listOf("1", "3"), state.dailyDeals?.data?.map { it.id })
        assertEquals(listOf("이번 겨울 코트"), state.catalogs?.homeCatalogs?.data?.flatMap { it.catalogs }?.map { it.title })
        assertEquals(3, state.newGoodsOverviews?.total)
    }

    @Test
    fun theBrandLinkOpensTheBrandTab() {
        val main = start("stsh://browse/brand")
        val browse = main.supportFragmentManager.fragments.first { it is BrowseFragment }
        // The brand link opens the browse pager at index 2, its third page.
        assertEquals(2, browse.requireView().findViewById<ViewPager>(R.id.viewPager)!!.currentItem)
    }

    @Test
    fun aCouponLinkShowsTheCouponsPeriodLeftOfItsDash() {
        val banner = start("stsh://coupon/41").window.decorView.all(BigCouponBannerView::class.java).single()
        val period = banner.findViewById<TextView>(BigCouponBannerView.CouponViewId.CouponTextDueDate.id)!!
        assertEquals("2026-12-01 ~ 2026-12-31", period.text.toString())
        // The body holding the period ends its right margin short of the dash (children: body, download part, dash, outline).
        val body = banner.findViewById<View>(BigCouponBannerView.CouponViewId.CouponTextContainer.id)!!
        // Index 2 is the dash, following the child order given in the comment above.
        val dash = (body.parent as ViewGroup).getChildAt(2)
        // The body's right edge plus its right margin must land exactly on the dash's left edge.
        assertEquals(dash.left, body.right + (body.layoutParams as ViewGroup.MarginLayoutParams).rightMargin)
    }

    @Test
    fun aCategoryLinkShowsTheCategoryAsTitleItsSubCategoriesAsTabsAndItsGoodsTypesInTheDrawer() {
        val bundle = start("stsh://goods-bundle/5")
        val fragment = bundle.supportFragmentManager.fragments.first { it is GoodsBundleDetailFragment }
        val root = fragment.requireView()
        assertEquals("신발", root.findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())
        // isShown drops tab views that are not visible, so only the listed sub-category labels
        // remain, in order.
        val tabs = root.findViewById<View>(R.id.secondCategoryFilter)!!.all(TextView::class.java).filter { it.isShown }
        assertEquals(listOf("전체", "부츠", "스니커즈", "로퍼"), tabs.map { it.text.toString() })

        val tabLayout = root.findViewById<TabLayout>(R.id.secondCategoryFilter)!!
        tap(tabLayout.getTabAt(1)!!.view)
        assertEquals(1, tabLayout.selectedTabPosition)
        // Selecting the tab at index 1 must send a GET for sub-category 51; the message lists
        // every call if none matches.
        assertTrue(calls.joinToString(), calls.any { it.startsWith("GET /display/api/v1/goods-bundles/categories/51") })
        // Changing the tab leaves the toolbar showing the parent category's title.
        assertEquals("신발", root.findViewById<TextView>(R.id.toolbarTitle)!!.text.toString())

        // The goods type chip opens the drawer, which lists the types one under the other, each whole on the screen.
        tap(root.all(ChipsH32Rounded::class.java).first { chip -> chip.all(TextView::class.java).any { it.text.toString() == "상품타입" } })
        val drawer = fragment.childFragmentManager.fragments.first { it is GoodsTypeFilterDrawer }.requireView()
        val rows = listOf("브랜드 상품", "쇼핑몰·마켓 상품").map { type -> drawer.all(TextView::class.java).single { it.text.toString() == type } }
        // getGlobalVisibleRect returning true with a visible height equal to the full height means
        // no part of the row is clipped.
        val places = rows.map { row -> Rect().also { assertTrue(row.getGlobalVisibleRect(it) && it.height() == row.height) } }
        // The first row ends at or above the top of the second, so the two types stand one under
        // the other.
        assertTrue("$places", places[0].bottom <= places[1].top)
    }

    @Test
    fun withABrandAndAPriceSetTheFilterRowShowsTheResetChipAndEveryChipWithItsWords() {
        val fragment = start("stsh://goods-bundle/5").supportFragmentManager.fragments.first { it is GoodsBundleDetailFragment }
        fun View.tapOn(text: String) {
            // Finds the first shown TextView whose text ends with the words, then climbs to the
            // nearest ancestor with a click listener, because the label itself may not handle
            // taps.
            var view: View = all(TextView::class.java).first { it.isShown && it.text.endsWith(text) }
            while (!view.hasOnClickListeners()) view = view.parent as View
            tap(view)
        }
        // Takes the last fragment added as the open drawer; its dialog window's decor view holds
        // the drawer's views.
        fun drawer() = (fragment.childFragmentManager.fragments.last() as DialogFragment).requireDialog().window!!.decorView
        fragment.requireView().tapOn("브랜드")
        drawer().tapOn("Northwind")
        drawer().tapOn("적용하기")
        fragment.requireView().tapOn("가격")
        val bar = drawer().all(RangeBar::class.java).single()
        // A down and an up at the middle of the bar set a price range by touch, with zero
        // timestamps.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bar.width / 2f, 0f, 0))
        drawer().tapOn("상품보기")

        // The reset chip, 상품타입, Northwind, the price range and 인기순 each keep their own width; the row scrolls.
        val row = fragment.requireView().all(GoodsBundleFilterResetButton::class.java).single().parent as ViewGroup
        // Five children: the reset chip plus the four chips named above.
        assertEquals(5, row.childCount)
        (0 until row.childCount).map(row::getChildAt).forEach { assertTrue("$it", it.width > 0) }
        // Each label must be at least as wide as its text measured with its own paint, and must
        // end within its parent's width.
        row.all(TextView::class.java).forEach { assertTrue("${it.text}", it.width >= it.paint.measureText(it.text.toString()) && it.right <= (it.parent as View).width) }
    }

    @Test
    fun goodsDetailShowsItsQnaAndPlainDescriptionAndAddsTheChosenOptionToTheCart() {
        val detail = start("stsh://goods/1")
        val fragment = detail.supportFragmentManager.fragments.first { it is GoodsDetailFragment } as GoodsDetailFragment
        val root = fragment.requireView()
        val list = root.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        // Scrolls to the adapter index of the description header model so that its view is laid
        // out and can be found.
        list.scrollToPosition((list.adapter as EpoxyControllerAdapter).copyOfModels.indexOfFirst { it is GoodsDetailDescriptionHeaderModel })
        // Tapping the list here serves to idle the looper after the scroll.
        tap(list)
        assertEquals("A straight long coat in a warm wool blend.", list.all(GoodsDetailDescriptionHeader::class.java).single().all(TextView::class.java).single().text.trim().toString())
        tap(root.findViewById<View>(R.id.qnaTab)!!)
        assertEquals(listOf("키 165에 S 사이즈 맞을까요?"), withState(fragment.viewModel) { it.qna?.data?.map { q -> q.contents } })

        tap(root.findViewById<View>(R.id.addToCart)!!)
        // With no option chosen, adding to the cart only shows a toast, and no PUT reaches the
        // server.
        assertEquals("장바구니에 담을 옵션을 선택해 주세요", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), calls.filter { it.startsWith("PUT") })

        // Each option level lists both of its choices: the first colour, then the second size.
        for (level in 0..1) {
            tap(root.findViewById<View>(R.id.options)!!.all(ButtonH50DropdownFixed::class.java)[level])
            val choices = root.findViewById<View>(R.id.goodsSubOption)!!.all(SubOptionView::class.java)
            assertEquals(2, choices.size)
            // choices[level] picks the choice at the same index as the level.
            tap(choices[level])
        }
        tap(root.findViewById<View>(R.id.addToCart)!!)
        // The PUT carries the chosen values in level order, with quantity 1, as a single item.
        assertEquals(listOf("""PUT /me/cart {"data":[{"goodsId":"1","values":["Camel","M"],"quantity":1}]}"""), calls.filter { it.startsWith("PUT") })
        assertEquals(2, root.findViewById<CartButton>(R.id.cartButton)!!.count)

        // From here on the order call answers 400, and the message in its body must appear as the
        // toast.
        refused["POST /user/api/orders"] = """{"message":"품절된 옵션입니다"}"""
        tap(root.findViewById<View>(R.id.buy)!!)
        assertEquals("품절된 옵션입니다", ShadowToast.getTextOfLatestToast())

        tap(root.findViewById<View>(R.id.cartButton)!!)
        // The started activity is read from the application's queue and checked by its component
        // class name.
        assertEquals(CartActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
