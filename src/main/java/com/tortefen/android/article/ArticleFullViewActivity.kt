/*
 * Shows one article as a horizontally paged screen whose pages are the intro, each module and a
 * closing outro page, as the flags built in setModuleFlags assume. onCreate inflates and caches
 * the views, reads the article id from the intent, then zips the article request with the user's
 * comment status. The combined article feeds the pager adapter, the like and comment buttons, the
 * intro image with its blurred copy, and a second request for the outro content.
 * PageChangeListener then drives the chrome as pages change: fades, counters, the item-tag button,
 * a one-time read-all count and YouTube play and pause. Nested listener classes share state
 * through the activity fields, chiefly article, moduleFlags, commentOpening and readAllRequested.
 */
package com.tortefen.android.article

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.view.ViewPager
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.squareup.picasso.Callback
import com.tortefen.android.Constants
import com.tortefen.android.R
import com.tortefen.android.TorteFenApp
import com.tortefen.android.util.EventBus
import com.tortefen.android.util.AnalyticsTracker
import com.tortefen.android.util.DiscountFormatter
import com.tortefen.android.feed.ItemDialogFragment
import com.tortefen.android.feed.ReferrerType
import com.tortefen.android.feed.ShopItemDialogFragment
import com.tortefen.android.goods.GoodsItemDialogFragment
import com.tortefen.android.goods.GoodsReferrerType
import com.tortefen.android.images.ImageBlur
import com.tortefen.android.rest.ApiServiceClient
import com.tortefen.android.rest.model.BooleanData
import com.tortefen.android.rest.model.FeaturedContentList
import com.tortefen.android.rest.model.article.Article
import com.tortefen.android.rest.model.article.Article.ArticleLikeEvent
import com.tortefen.android.rest.model.article.Outro
import com.tortefen.android.uicommon.BaseActivity2
import com.tortefen.android.widget.LikeNotifier
import com.tortefen.android.widget.LikeTargetType
import com.tortefen.android.widget.article.ArticleModulePagerAdapter
import com.tortefen.android.widget.article.ArticleModuleView
import com.tortefen.android.widget.article.ArticleProgressView
import com.tortefen.android.widget.article.YoutubeModuleView
import com.tortefen.android.widget.imageview.PicassoImageView
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.functions.Action1
import rx.functions.Func2
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ArticleFullViewActivity : BaseActivity2() {
    /**
     * Read from the intent in readArticleId; when it is missing the activity shows a toast and
     * finishes before any request is sent.
     */
    private var articleId: String? = null
    /**
     * Null until ArticleLoadSubscriber stores the loaded article; code that runs before then sees
     * null here.
     */
    private var article: Article? = null

    private var container: View? = null
    private var imageBg: PicassoImageView? = null
    private var blurredBg: ImageView? = null
    private var bgMask: View? = null
    private var viewCountText: TextView? = null
    private var pageCountText: TextView? = null
    private var likeButton: ImageButton? = null
    private var commentButton: ImageButton? = null
    private var itemTagButton: Button? = null
    private var toolbar: Toolbar? = null
    private var viewPager: ViewPager? = null
    private var footer: ViewGroup? = null

    /**
     * Set when the comment screen is launched so that repeated taps do not start it twice; cleared
     * later by ResetCommentOpeningRunnable, posted from onResume.
     */
    private var commentOpening = false
    /**
     * Makes the read-all count request go out at most once while this activity lives; a failed
     * request sets it back to false so the next visit to the last page tries again.
     */
    private var readAllRequested = false
    /**
     * Kept so onDestroy can stop listening to the event bus.
     */
    private var likeEventSubscription: Subscription? = null

    /**
     * Built on first access by ProgressViewFactory; because onDestroy calls dismiss, the view is
     * created at that point even if it was never shown.
     */
    private val progressPopup by lazy(ProgressViewFactory(this))
    /**
     * Indexed by pager position and filled once, in setModuleFlags; onPageSelected reads it to
     * show or hide the item-tag button.
     */
    private val moduleFlags = ArrayList<Boolean>()
    /**
     * Handler bound to the main looper, created on first use in onResume.
     */
    private val mainHandler by lazy(MainHandlerFactory)

    /**
     * One listener instance for the activity's lifetime; it is added to the pager only after the
     * adapter exists.
     */
    private val pageChangeListener = PageChangeListener(this)

    /**
     * Shows the progress view, fetches the article and the comment status together, and hands the
     * merged result to ArticleLoadSubscriber.
     */
    private fun loadArticle(articleId: String) {
        val container = findViewById(R.id.article_fullview_container)
        progressPopup.isOutsideTouchable = false

        // Showing is posted to the container's message queue so it runs after the current onCreate
        // pass rather than during it.
        container.post(ShowPopupRunnable(this, container))

        // zip emits only when both requests have answered, and CommentStatusCombiner writes the
        // status onto the article; an error from either request reaches LoadFailureSubscriber,
        // which closes the screen, and both callbacks run on the main thread.
        Observable.zip(
                ApiServiceClient.get().getArticle(articleId),
                ApiServiceClient.get().getMyCommentStatus(articleId),
                CommentStatusCombiner
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ArticleLoadSubscriber(this), LoadFailureSubscriber(this))
    }

    /**
     * The page argument is a module id, so article "a1" and module "m3" give
     * "/articles/a1/page/m3/items"; unlike the shop and goods dialogs the referrer here is a fixed
     * string.
     */
    private fun showItemDialog(articleId: String, page: String) {
        val args = Bundle()
        args.putString("item_url", String.format("/articles/%1\$s/page/%2\$s/items", articleId, page))
        args.putString("referrer", "article_page")

        val dialog = ItemDialogFragment()
        dialog.arguments = args

        dialog.show(supportFragmentManager, "item_dialog")
    }

    /**
     * Same URL pattern ending in "/products"; the module id also serves as the tracking id, and
     * the referrer comes from the page currently on screen.
     */
    private fun showShopItemDialog(articleId: String, page: String) {
        val args = Bundle()
        args.putString("item_url", String.format("/articles/%1\$s/page/%2\$s/products", articleId, page))
        args.putString("tracking_id", page)
        args.putString("referrer", referrer)
        args.putString("referrer_type", ReferrerType.ARTICLE.value)

        val dialog = ShopItemDialogFragment()
        dialog.arguments = args
        dialog.show(supportFragmentManager, "shop_item_dialog")
    }

    /**
     * Goods variant of the shop dialog: the path ends in "/goods" and the referrer type comes from
     * GoodsReferrerType instead of ReferrerType.
     */
    private fun showGoodsItemDialog(articleId: String, page: String) {
        val args = Bundle()
        args.putString("item_url", String.format("/articles/%1\$s/page/%2\$s/goods", articleId, page))
        args.putString("tracking_id", page)
        args.putString("referrer", referrer)
        args.putString("referrer_type", GoodsReferrerType.ARTICLE.value)
        val dialog = GoodsItemDialogFragment()
        dialog.arguments = args
        dialog.show(supportFragmentManager, "goods_item_dialog")
    }

    /**
     * Takes the pager child at the index of the current item and uses its own referrer when it is
     * an ArticleModuleView, else "article_fullview"; it needs viewPager, so bindViews must have
     * run first.
     */
    private val referrer: String
        get() {
            val position = viewPager!!.currentItem
            val view = viewPager!!.getChildAt(position)
            val moduleView = if (view is ArticleModuleView) view else null
            return if (moduleView != null) moduleView.referrer else "article_fullview"
        }

    /**
     * Loads the intro image into the background view; the bitmap is decoded as ARGB_8888, and
     * IntroImageCallback later reads it back from that view to make the blurred copy.
     */
    private fun loadIntroImage(article: Article) {
        ApiServiceClient.getPICASSO()
                .load(article.introImageUrl)
                .config(Bitmap.Config.ARGB_8888)
                .noFade()
                .fit()
                .into(imageBg, IntroImageCallback(this))
    }

    /**
     * bindViews comes first so every cached view exists before loading starts; with no intent only
     * the layout is shown, and a missing id ends the activity.
     */
    private fun readArticleId() {
        bindViews()
        if (intent != null) {
            articleId = intent.getStringExtra(ARTICLE_ID_KEY)
            if (articleId == null) {
                Toast.makeText(this, R.string.invalid_parameter, Toast.LENGTH_SHORT).show()
                finish()
                return
            }

            // Optional extra; when present it is only passed to the analytics tracker and does not
            // change what is loaded.
            val extra = intent.getStringExtra("track_market_push")
            if (extra != null) {
                AnalyticsTracker.trackMarketPush(extra)
            }
            loadArticle(articleId!!)
        }
    }

    /**
     * Inflates the layout and caches each view in a field; each cast throws if the layout holds a
     * view of another type under that id.
     */
    private fun bindViews() {
        setContentView(R.layout.article_fullview)

        container = findViewById(R.id.article_fullview_container)
        imageBg = findViewById(R.id.article_fullview_image_bg) as PicassoImageView
        blurredBg = findViewById(R.id.article_fullview_image_blured_bg) as ImageView
        bgMask = findViewById(R.id.article_fullview_view_bg_mask)
        viewCountText = findViewById(R.id.article_fullview_text_view_count) as TextView
        pageCountText = findViewById(R.id.article_fullview_text_module_page_count) as TextView
        likeButton = findViewById(R.id.article_fullview_btn_like) as ImageButton
        commentButton = findViewById(R.id.article_fullview_btn_comment) as ImageButton
        itemTagButton = findViewById(R.id.article_fullview_btn_item_tag) as Button
        toolbar = findViewById(R.id.article_fullview_toolbar) as Toolbar

        // The toolbar becomes the action bar with a back arrow and no title; the null check covers
        // a missing action bar.
        setSupportActionBar(toolbar)
        val actionbar = supportActionBar
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setHomeButtonEnabled(true)
            actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp)
            actionbar.setDisplayShowTitleEnabled(false)
        }
        setupToolbar(toolbar)

        viewPager = findViewById(R.id.article_fullview_viewpager) as ViewPager
        footer = findViewById(R.id.article_fullview_footer) as ViewGroup

        // Attached before the article has loaded; the listener reads the pager adapter and the
        // article when tapped.
        itemTagButton?.setOnClickListener(ItemTagClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readArticleId()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.article_full_view_menu, menu)
        return true
    }

    /**
     * Releases the adapter's pages, stops the like-event subscription and dismisses the progress
     * view before the base class tears down.
     */
    override fun onDestroy() {
        val adapter = viewPager?.adapter as? ArticleModulePagerAdapter
        adapter?.release(viewPager!!)
        likeEventSubscription?.unsubscribe()
        progressPopup.dismiss()
        super.onDestroy()
    }

    /**
     * Share needs the loaded article, so the tap is ignored until loading finishes; the menu_share
     * branch returns false whether or not sharing ran.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.menu_share) {
            if (article != null) {
                article!!.share(this, referrer)
            }
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Clears commentOpening only after half of the comment screen's animation duration, so
        // taps within that window after returning to this screen are ignored.
        mainHandler.postDelayed(ResetCommentOpeningRunnable(this), ArticleCommentViewActivity.geometry.getAnimationDuration() / 2)
    }

    /**
     * Asks the adapter to pause its pages whenever the screen stops being visible.
     */
    override fun onStop() {
        val adapter = viewPager?.adapter as? ArticleModulePagerAdapter
        adapter?.pause(viewPager!!)
        super.onStop()
    }

    // One flag per page (intro, each module, outro): true where the module has tagged items.
    fun setModuleFlags(article: Article) {
        // A false entry for the intro page comes first, so module i sits at index i + 1. Example:
        // three modules with itemsType "items", "" and null give [false, true, false, false,
        // false]; TextUtils.isEmpty treats null and "" alike.
        moduleFlags.add(false)
        var i = 0
        val size = article.modules.size
        while (i < size) {
            moduleFlags.add(!TextUtils.isEmpty(article.modules[i].itemsType))
            i++
        }
        moduleFlags.add(false)
    }

    /**
     * The bus subscription is made before the liked-status request, because the answer comes back
     * only as an event posted by LikeResponseSubscriber; observeOn puts the button update on the
     * main thread, while the request itself has no scheduler set here.
     */
    fun bindLikeEvents(article: Article) {
        likeButton?.setOnClickListener(LikeClickListener(this, article))
        likeEventSubscription = EventBus.getInstance().bus
                .ofType(ArticleLikeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LikeEventSubscriber(this))

        ApiServiceClient.get().isArticleLikedByMe(article.id)
                .subscribe(LikeResponseSubscriber(article), LikeErrorLogger)
    }

    fun bindCommentButton(article: Article) {
        commentButton?.setOnClickListener(CommentClickListener(this, article))
    }

    /**
     * Fetches both the off and on icon of every comment type into Picasso's cache, so they need
     * not be downloaded when the icons are first shown; each URL is commentIconBase followed by
     * the icon name.
     */
    fun preloadCommentIcons(article: Article) {
        val client = ApiServiceClient.getPICASSO()
        for (comment in article.comments) {
            client.load(article.commentIconBase + comment.offIcon).fetch()
            client.load(article.commentIconBase + comment.onIcon).fetch()
        }
    }

    /**
     * Initializer for the lazy progressPopup; it inflates the progress layout without a parent and
     * wraps it.
     */
    private class ProgressViewFactory(private val activity: ArticleFullViewActivity) : () -> ArticleProgressView {
        override fun invoke(): ArticleProgressView {
            val progressView = View.inflate(activity, R.layout.article_progress_view, null)
            return ArticleProgressView(progressView)
        }
    }

    private object MainHandlerFactory : () -> Handler {
        override fun invoke(): Handler {
            return Handler(Looper.getMainLooper())
        }

    }

    /**
     * Handles an error from either zipped request: tells the user, dismisses the progress view and
     * closes the activity.
     */
    private class LoadFailureSubscriber(private val activity: ArticleFullViewActivity) : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            Toast.makeText(activity, R.string.failed, Toast.LENGTH_SHORT).show()
            throwable.printStackTrace()

            activity.progressPopup.dismiss()
            activity.finish()
        }
    }

    /**
     * Runs on the main thread with the merged article. The article is stored before the helpers
     * run, and the page listener is added only after the adapter is set, so its callbacks always
     * find an adapter.
     */
    private class ArticleLoadSubscriber(private val activity: ArticleFullViewActivity) : Action1<Article> {
        override fun call(article: Article) {
            AnalyticsTracker.trackArticle(article)

            activity.article = article
            TorteFenApp.getInstance().cacheArticle(article)

            activity.setModuleFlags(article)
            activity.loadIntroImage(article)
            activity.bindLikeEvents(article)
            activity.bindCommentButton(article)
            activity.preloadCommentIcons(article)

            val adapter = ArticleModulePagerAdapter(activity.layoutInflater, article)
            activity.viewPager?.adapter = adapter
            activity.viewPager?.addOnPageChangeListener(activity.pageChangeListener)
            // Keeps up to five pages on each side of the current one alive, so nearby pages are
            // not rebuilt while swiping.
            activity.viewPager?.offscreenPageLimit = 5

            activity.viewCountText?.text = String.format("%s views", DiscountFormatter.format(article.viewCount.toLong()))

            // Only the value "styles" selects the more-styles request; any other outro type,
            // including null, loads the featured contents. Neither request delays showing the
            // screen.
            when (article.outroType) {
                "styles" -> {

                    ApiServiceClient.get().getMoreStyles(activity.article!!.id)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(OutroSubscriber(adapter), OutroErrorLogger)
                }
                else -> {
                    ApiServiceClient.get().getFeaturedContents()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(FeaturedContentSubscriber(this, adapter), FeaturedContentErrorLogger)
                }
            }

            // The content becomes visible and the progress view goes away as soon as the article
            // is bound, without waiting for the outro request.
            activity.container?.visibility = View.VISIBLE
            activity.progressPopup.dismiss()
        }

        /**
         * Passes the loaded outro to the adapter; an error is only logged, and the outro is then
         * never set.
         */
        private class OutroSubscriber(private val adapter: ArticleModulePagerAdapter) : Action1<Outro> {
            override fun call(outro: Outro) {
                adapter.setOutro(outro)
            }
        }

        private object OutroErrorLogger : Action1<Throwable> {
            override fun call(throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        private object FeaturedContentErrorLogger : Action1<Throwable> {
            override fun call(throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        /**
         * Calls objectifyData on every entry and drops the entry whose id equals the shown
         * article, so the screen does not recommend itself. Example: ids [x, a, y] while showing
         * article a give deleteIndex 1, leaving [x, y]. The removal waits until after the loop so
         * the indices stay valid, and when several entries match only the last one is removed.
         */
        private class FeaturedContentSubscriber(private val parent: ArticleLoadSubscriber, private val adapter: ArticleModulePagerAdapter) : Action1<FeaturedContentList> {
            override fun call(featuredContentList: FeaturedContentList) {
                if (featuredContentList.data != null) {
                    var deleteIndex = -1

                    for (i in featuredContentList.data.indices) {
                        val featuredContent = featuredContentList.data[i]
                        featuredContent.objectifyData()

                        val activity = parent.activity
                        if (activity.article?.id == featuredContent.id) {
                            deleteIndex = i
                        }
                    }
                    if (deleteIndex != -1) {
                        featuredContentList.data.removeAt(deleteIndex)
                    }
                }
                // Reached also when data is null, so the adapter always receives the list.
                adapter.setFeaturedContents(featuredContentList)
            }
        }
    }

    /**
     * The status map is keyed by comment type, and a type missing from the map counts as not
     * commented. Example: {"like": true} with comments of type "like" and "wow" sets true and
     * false.
     */
    private object CommentStatusCombiner : Func2<Article, HashMap<String, Boolean>, Article> {
        override fun call(article: Article, commentStatus: HashMap<String, Boolean>): Article {
            for (comment in article.comments) {
                comment.mHasCommentedByMe = commentStatus[comment.type] ?: false
            }
            return article
        }

    }

    /**
     * Centers the progress view over the given view with no offset.
     */
    private class ShowPopupRunnable(private val activity: ArticleFullViewActivity, private val view: View) : Runnable {
        override fun run() {
            activity.progressPopup.showAtLocation(view, Gravity.CENTER, 0, 0)
        }
    }

    private object LikeErrorLogger : Action1<Throwable> {
        override fun call(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Stores the server's liked state on the article and broadcasts it, so every subscriber on the
     * bus, including this screen's button, updates from the same event.
     */
    private class LikeResponseSubscriber(private val article: Article) : Action1<BooleanData> {
        override fun call(booleanData: BooleanData) {
            article.isLikedByMe = booleanData.data
            EventBus.getInstance().post(ArticleLikeEvent(article.id, article.isLikedByMe))
        }
    }

    /**
     * Ignores events for other articles, so the button changes only for the shown one.
     */
    private class LikeEventSubscriber(private val activity: ArticleFullViewActivity) : Action1<ArticleLikeEvent> {
        override fun call(articleLikeEvent: ArticleLikeEvent) {
            if (articleLikeEvent.isSameArticle(activity.article?.id)) {
                activity.likeButton?.isSelected = articleLikeEvent.isLiked
            }
        }
    }

    /**
     * Intro and outro pages send a null module id. Example: with three modules, page 2 sends
     * modules[1].id, while pages 0 and 4 send null. The button flips before like() is called, and
     * the message is chosen from the liked state as it was before the tap.
     */
    private class LikeClickListener(private val activity: ArticleFullViewActivity, private val article: Article) : View.OnClickListener {
        override fun onClick(v: View) {
            var moduleId: String? = null
            val pageIndex = activity.viewPager!!.currentItem
            if (pageIndex > 0 && pageIndex <= article.modules.size) {
                moduleId = article.modules[pageIndex - 1].id
            }

            activity.likeButton!!.isSelected = if (activity.article != null) !activity.article!!.isLikedByMe else true

            if (!article.isLikedByMe) {
                LikeNotifier.show(activity, R.string.liked, article.shareLink, LikeTargetType.ARTICLE, article.id, false)
            } else {
                LikeNotifier.show(activity, R.string.unliked)
            }

            article.like(moduleId)
        }
    }

    /**
     * Opens the comment screen without a transition animation, and only when no launch is already
     * pending.
     */
    private class CommentClickListener(private val activity: ArticleFullViewActivity, private val article: Article) : View.OnClickListener {
        override fun onClick(v: View) {
            if (!activity.commentOpening) {
                activity.commentOpening = true

                val intent = Intent(v.context, ArticleCommentViewActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
                intent.putExtra(ARTICLE_ID_KEY, article.id)
                v.context.startActivity(intent)
            }
        }
    }

    /**
     * Looks up the module on the current page and opens the dialog that matches its itemsType; a
     * null module, a null type or an unknown type does nothing.
     */
    private class ItemTagClickListener(private val activity: ArticleFullViewActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            if (activity.viewPager != null) {
                val adapter = activity.viewPager!!.adapter as ArticleModulePagerAdapter
                val module = adapter.getModule(activity.viewPager!!.currentItem)

                if (module?.itemsType == null) return

                when (module.itemsType) {
                    "items" -> activity.showItemDialog(activity.article!!.id, module.id)
                    "products" -> activity.showShopItemDialog(activity.article!!.id, module.id)
                    "goods" -> activity.showGoodsItemDialog(activity.article!!.id, module.id)
                }
            }
        }
    }

    private class ResetCommentOpeningRunnable(private val activity: ArticleFullViewActivity) : Runnable {
        override fun run() {
            activity.commentOpening = false
        }
    }

    /**
     * After the intro image loads, blurs it on the computation scheduler and shows the result on
     * the main thread; when the load fails the blurred background stays empty.
     */
    private class IntroImageCallback(private val activity: ArticleFullViewActivity) : Callback {

        override fun onSuccess() {
            Observable.create(BlurBitmapEmitter(activity))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BlurredBitmapSubscriber(activity))
        }

        override fun onError() {}

        /**
         * Reads the bitmap back from the image view; when the drawable is not a BitmapDrawable it
         * completes without emitting, so the blurred view is left unchanged. The blur radius is
         * the dimension resource converted to pixels.
         */
        private class BlurBitmapEmitter(private val activity: ArticleFullViewActivity) : Observable.OnSubscribe<Bitmap> {
            override fun call(subscriber: Subscriber<in Bitmap>) {
                var bitmap: Bitmap? = null

                val drawable = activity.imageBg!!.drawable
                if (drawable is BitmapDrawable) {
                    bitmap = drawable.bitmap
                }

                if (bitmap != null) {
                    subscriber.onNext(ImageBlur.blur(activity, bitmap,
                            activity.resources.getDimensionPixelOffset(R.dimen.article_background_blur_radius)))
                }
                subscriber.onCompleted()
            }
        }

        private class BlurredBitmapSubscriber(private val activity: ArticleFullViewActivity) : Action1<Bitmap> {
            override fun call(blurredBmp: Bitmap) {
                if (activity.blurredBg != null) {
                    activity.blurredBg!!.setImageBitmap(blurredBmp)
                }
            }
        }
    }

    /**
     * Keeps page-related chrome in step with the pager and remembers which YouTube module is
     * playing so it can be paused when another page is selected.
     */
    class PageChangeListener(val activity: ArticleFullViewActivity) : ViewPager.OnPageChangeListener {

        /**
         * The module id of the YouTube page that was started, used as its view tag; null when none
         * is playing.
         */
        private var youtubeTag: String? = null
        private var youtubePosition = 0
        private var lastPosition = -1

        /**
         * On page 0 the offset rises from 0 to 1 while swiping toward page 1, so the blur and the
         * mask fade in, reaching alpha 0.5 halfway. On the second-to-last page the footer fades
         * out as the last page slides in.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (position == 0) {
                activity.blurredBg?.alpha = positionOffset
                activity.bgMask?.alpha = positionOffset
            }
            if (position == activity.viewPager!!.adapter.count - 2) {
                activity.footer!!.alpha = 1 - positionOffset
            }
        }

        /**
         * Example with three modules: position 2 shows "2 of 4", and the last position, 4, shows
         * "4 of 4". Position 0 shows the view count and hides both the page counter and the
         * item-tag button.
         */
        override fun onPageSelected(position: Int) {
            if (position - 1 >= 0) {
                if (activity.moduleFlags[position]) {
                    activity.itemTagButton?.visibility = View.VISIBLE
                } else {
                    activity.itemTagButton?.visibility = View.INVISIBLE
                }
                activity.viewCountText?.visibility = View.INVISIBLE
                activity.pageCountText?.visibility = View.VISIBLE
                activity.pageCountText?.text = String.format("%d of %d", position, activity.article!!.modules.size + 1)
            } else {
                activity.itemTagButton?.visibility = View.INVISIBLE
                activity.viewCountText?.visibility = View.VISIBLE
                activity.pageCountText?.visibility = View.INVISIBLE
            }
            // The footer is hidden on the last page, and the read-all count is sent the first time
            // that page is reached.
            if (position == activity.viewPager!!.adapter.count - 1) {
                activity.footer?.visibility = View.GONE
                if (!activity.readAllRequested) {
                    activity.readAllRequested = true
                    ApiServiceClient.get().countReadAllContentsOfArticle(activity.article?.id, Constants.READ_ALL_TYPE)
                            .subscribe(ReadAllSubscriber, ReadAllErrorSubscriber(this))
                }
            } else {
                activity.footer?.visibility = View.VISIBLE
            }

            // The YouTube page that was playing is paused first and then forgotten; when its view
            // cannot be found by tag, the tag is kept and the pause is tried again on the next
            // selection. Only after that is the newly selected page started, when it holds YouTube
            // content.
            if (activity.viewPager != null) {
                if (youtubeTag != null && youtubePosition > 0) {
                    val adapter = activity.viewPager!!.adapter as ArticleModulePagerAdapter
                    val module = adapter.getModule(youtubePosition)
                    if (module?.isYoutubeContents == true) {
                        val tagged = activity.viewPager!!.findViewWithTag<View>(youtubeTag)
                        if (tagged is YoutubeModuleView) {
                            tagged.pause()
                            youtubeTag = null
                            youtubePosition = -1
                        }
                    }
                }
                val adapter = activity.viewPager!!.adapter as ArticleModulePagerAdapter
                val module = adapter.getModule(position)
                if (module?.isYoutubeContents == true) {
                    val tagged = activity.viewPager!!.findViewWithTag<View>(module.id)
                    if (tagged is YoutubeModuleView) {
                        tagged.play()
                        youtubeTag = module.id
                        youtubePosition = position
                    }
                }
            }
            lastPosition = position
        }

        override fun onPageScrollStateChanged(state: Int) {}

        /**
         * Allows a new read-all request by clearing the flag, so the count is retried on the next
         * visit to the last page.
         */
        private class ReadAllErrorSubscriber(private val listener: PageChangeListener) : Action1<Throwable> {
            override fun call(throwable: Throwable) {
                listener.activity.readAllRequested = false
                throwable.printStackTrace()
            }
        }

        /**
         * The read-all response carries nothing to use, so success is ignored.
         */
        private object ReadAllSubscriber : Action1<Void> {
            override fun call(void: Void?) {
            }
        }
    }

    companion object {
        /**
         * Intent extra key for the article id, read in readArticleId and also used for the id sent
         * to ArticleCommentViewActivity.
         */
        val ARTICLE_ID_KEY = "article_id"
    }
}
