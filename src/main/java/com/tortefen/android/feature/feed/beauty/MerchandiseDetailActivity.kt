/*
 * Shows one merchandise item and the feed contents tied to it, loaded from a serialized
 * merchandise or a content id taken from the launching intent. onCreate injects dependencies,
 * reads the intent, sets up the toolbar and scroll listener, sends a view event and starts
 * loading, in that order. When contents arrive, renderContents fills the toolbar titles and
 * installs MerchandiseAdapter once. The adapter lays out an optional merchandise header, the
 * content items and one see-more footer. While scrolling, the header's top offset drives the
 * toolbar title alpha.
 */
package com.tortefen.android.feature.feed.beauty

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.R
import com.tortefen.android.analytics.AnalyticsScreen
import com.tortefen.android.databinding.MerchandiseDetailBinding
import com.tortefen.android.event.MerchandiseViewEvent
import com.tortefen.android.feature.feed.FeedContentHandler
import com.tortefen.android.feature.feed.beauty.merchandises.MerchandiseDetailView
import com.tortefen.android.feature.shared.BaseActivity
import com.tortefen.android.feature.feed.components.MerchandiseSeeMoreResultView
import com.tortefen.android.widget.recyclerview.BaseDividerItemDecoration
import com.tortefen.android.widget.recyclerview.HorizontalDividerItemDecoration
import com.tortefen.android.widget.recyclerview.SSRecyclerView
import com.tortefen.common.util.ViewUtils
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.mapper.MerchandiseFeedContentList
import com.tortefen.network.model.mapper.MerchandiseViewData
import core.framework.hub.analytics.AnalyticsHub
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

@DeepLink
class MerchandiseDetailActivity : BaseActivity(), HasAndroidInjector {

    /**
     * Inflated on first access, which happens in setContentView during onCreate.
     */
    private val binding by lazy { MerchandiseDetailBinding.inflate(layoutInflater) }

    /**
     * Read once, on first use; null when the intent has no "content_id" extra.
     */
    private val contentId by lazy { intent.getStringExtra("content_id") }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>
    @JvmSuppressWildcards override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Stays null when the extra is missing or is not a MerchandiseViewData, because of the safe
     * cast.
     */
    private var merchandise: MerchandiseViewData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are set before the base class's
        // onCreate runs.
        AndroidInjection.inject(this)
        // Assigned before super.onCreate, so the field is already set when BaseActivity's onCreate
        // runs.
        viewModel = MerchandiseDetailViewModel()

        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        readMerchandiseExtra()
        setupToolbar()
        // Does nothing until renderContents installs a MerchandiseAdapter, because both casts
        // yield null before then.
        binding.merchandiseStylesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                ((recyclerView as? SSRecyclerView)?.adapter as? MerchandiseAdapter)
                        ?.also { binding.toolbar.updateTitleAlpha(it.topOffset()) }
            }
        })

        trackContentView()
        loadContents()
    }

    /**
     * Lists without content are ignored. Later results still update the toolbar titles, but the
     * adapter is built only the first time, so the list keeps the first contents.
     */
    private fun renderContents(list: MerchandiseFeedContentList) {
        if (list.hasContent()) {
            binding.toolbar.setTitles(list.merchandise?.brand, list.merchandise?.name)
            binding.merchandiseStylesList.also { recycler ->
                if (recycler.adapter == null) {
                    recycler.adapter = MerchandiseAdapter(list.merchandise, list.contentList, intent?.getStringExtra("EXTRA_PREVIOUS_SCREEN"))
                    recycler.setupTracking(0, "beauty_merchandise_detail")
                    recycler.setHorizontalItemDecoration(createDivider())
                }
            }
        }
    }

    /**
     * Each divider uses the card bottom drawable and the item margin, and a divider follows the
     * last item as well; the real height comes from the size provider below.
     */
    private fun createDivider() = HorizontalDividerItemDecoration.Builder(this)
            .drawable(R.drawable.card_body_bottom_bg)
            .size(0)
            .showLastDivider(true)
            .margin(resources.getDimensionPixelSize(R.dimen.goods_item_margin))
            .sizeProvider(object : BaseDividerItemDecoration.SizeProvider {
                override fun dividerSize(position: Int, view: RecyclerView?): Int {
                    // Header items get no spacing; without an adapter every position counts as content.
                    val headerCount = (binding.merchandiseStylesList.adapter as? MerchandiseAdapter)?.headerCount() ?: 0
                    // With a merchandise header, headerCount is 1, so position 0 gets 0 and
                    // position 1 gets 12dp converted to pixels.
                    return if (position >= headerCount) ViewUtils.dpToPx(binding.merchandiseStylesList, 12) else 0
                }
            })
            .build()

    private fun readMerchandiseExtra() {
        merchandise = intent.getSerializableExtra("serialized_merchandise") as? MerchandiseViewData
    }

    /**
     * A serialized merchandise wins over a content id. With neither, the screen closes at once,
     * because there is nothing to load.
     */
    private fun loadContents() {
        if (merchandise != null) {
            (viewModel as? MerchandiseDetailViewModel)
                    ?.fetchContents(merchandise)
                    ?.z(e.b.e0.c.a.a())
                    ?.H(::renderContents, { showLoadError(it) })

        } else if (contentId != null) {
            (viewModel as? MerchandiseDetailViewModel)
                    ?.fetchContentsById(contentId)
                    ?.z(e.b.e0.c.a.a())
                    ?.H(::renderContents, { showLoadError(it) })
        } else {
            finish()
        }
    }

    /**
     * The failure is only logged and shown as a short toast; the list stays as it was.
     */
    private fun showLoadError(error: Throwable) {
        error.printStackTrace()
        Toast.makeText(this, R.string.failed, Toast.LENGTH_SHORT).show()
    }

    private fun setupToolbar() {
        binding.toolbar.also { toolbar ->
            toolbar.hideTitle()
            // The back arrow closes the screen with no transition animation.
            toolbar.setLeftArrowClickListener {
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * A content id is preferred over the merchandise id. When both are null, no event is sent.
     */
    private fun trackContentView() {
        (if (contentId == null) merchandise?.id else contentId)?.also {
            AnalyticsHub.getInstance().send(MerchandiseViewEvent(it))
        }
    }

    /**
     * Adapter positions are laid out as header, then contents, then footer.
     */
    class MerchandiseAdapter(private val merchandise: MerchandiseViewData?,
                             private val contentList: ArrayList<BaseContent>?,
                             private val previousScreen: String?
    ) : RecyclerView.Adapter<ViewHolder>(),
            FeedContentHandler {

        enum class ViewType(val viewType: Int) {
            /**
             * The footer type is the next integer, so both types sit beside the values
             * FeedContentHandler hands out for contents.
             */
            Merchandise(FeedContentHandler.ContentType.nextViewType()),
            SeeMoreResultButton(Merchandise.viewType.inc())
        }

        class MerchandiseViewHolder(val view: View) : ViewHolder(view)
        class SeeMoreResultViewHolder(val view: View) : ViewHolder(view)


        private fun footerCount() = 1
        fun headerCount() = if (merchandise != null) 1 else 0
        /**
         * For example, with a merchandise and 3 contents the count is 1 + 3 + 1 = 5: position 0 is
         * the header, 1 to 3 are contents 0 to 2, and 4 is the see-more footer.
         */
        override fun getItemCount() = headerCount() + (contentList?.size ?: 0) + footerCount()

        override fun getItemViewType(position: Int): Int {
            return when {
                merchandise != null && position == 0 -> ViewType.Merchandise.viewType
                else -> {
                    // The header count is subtracted so that content index 0 follows the header.
                    val index = position - headerCount()
                    when {
                        (position) == itemCount - 1 -> ViewType.SeeMoreResultButton.viewType
                        (contentList?.size ?: 0) < index -> super.getItemViewType(position)
                        else -> getContentViewType(contentList!![index], 0)
                    }
                }
            }
        }

        /**
         * Screen name for tracking.
         */
        private val screenName = "beauty_merchandise_detail"

        /**
         * Caches the single header holder, so topOffset can read the header view's position.
         */
        private var merchandiseViewHolder: MerchandiseViewHolder? = null

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (holder) {
                is MerchandiseViewHolder -> bindMerchandise(holder)
                is SeeMoreResultViewHolder -> bindSeeMore(holder)
                else -> bindContent(holder, position)
            }
        }

        /**
         * The view is created as a MerchandiseDetailView in createMerchandiseViewHolder, so the
         * cast holds.
         */
        private fun bindMerchandise(holder: MerchandiseViewHolder) {
            (holder.view as MerchandiseDetailView).setMerchandise(merchandise)
        }

        private fun bindSeeMore(holder: SeeMoreResultViewHolder) {
            (holder.view as MerchandiseSeeMoreResultView).also { seeMoreResultView ->
                merchandise?.also {
                    // Nothing is bound without a merchandise. A null styles count is passed as 0.
                    seeMoreResultView.bind(it.stylesCount?.toInt() ?: 0, it.searchKeyword, it.id)
                }
            }
        }

        private fun bindContent(holder: ViewHolder, position: Int) {
            val index = position - headerCount()
            // Positions outside the content range are left unbound.
            if (index >= 0 && index < (contentList?.size ?: 0)) {
                val content = contentList!![index]
                bindFeedContent(
                        holder, content, position, null, null, screenName,
                        AnalyticsScreen.BEAUTY_MERCHANDISE_DETAIL.screenName,
                        sourceTag = previousScreen,
                        sourceExtra = AnalyticsScreen.BEAUTY_MERCHANDISE_DETAIL.screenName
                )
            }
        }

        /**
         * Any type other than the two enum values is turned back into a content type by
         * FeedContentHandler.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context

            return when (viewType) {
                ViewType.Merchandise.viewType -> createMerchandiseViewHolder(context)
                ViewType.SeeMoreResultButton.viewType -> createSeeMoreViewHolder(context)
                else -> createContentViewHolder(context, FeedContentHandler.ContentType.fromViewType(viewType))
            }
        }

        private fun createMerchandiseViewHolder(context: Context): ViewHolder {
            // The same holder is returned every time the header type is requested.
            if (merchandiseViewHolder == null) {
                // Layout params -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                merchandiseViewHolder = MerchandiseViewHolder(
                        MerchandiseDetailView(context).also { it.layoutParams = ViewGroup.LayoutParams(-1, -2) }
                )
            }

            return merchandiseViewHolder!!
        }

        private fun createSeeMoreViewHolder(context: Context): ViewHolder {
            return SeeMoreResultViewHolder(
                    MerchandiseSeeMoreResultView(context).also { it.layoutParams = ViewGroup.LayoutParams(-1, -2) }
            )
        }

        fun topOffset(): Int {
            // Returns 0 until the header holder exists, such as when there is no merchandise.
            return merchandiseViewHolder?.view?.top ?: 0
        }
    }

    companion object
}
