/*
 * Shows the store's brand list: a horizontal selector of sort orders sits above a RecyclerView of
 * brands, and both are driven by BrandListViewModel. The fragment sends actions to the view model:
 * it loads the selected index on resume or when the selection changes, loads more rows from
 * endless scrolling, and removes withdrawn brands. It then renders the view data the model pushes
 * back by handing the lists to the adapter. Under the FOLLOWING order the adapter mixes followed
 * brands with unfollowed featured brands, an empty message and a header. It marks them with view
 * types 0, 1 and 2, which SpacingItemDecoration reads again to space rows. kore is created in
 * onCreate, before onViewCreated reads it for setup and observation.
 */
package com.tortefen.android.feature.shop.brand.list

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.FloatRange
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickBrandEvent
import com.tortefen.android.analytics2.ClickBrandIndex as ClickBrandIndexEvent
import com.tortefen.android.analytics2.VisitBrandListEvent
import com.tortefen.android.binding.FragmentStoreBrandsBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.RecyclerViewUtils
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.dipToPixels
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setInvisible
import com.tortefen.common.util.setVisible
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.common.utils.isLollipopOrLater
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.ui.component.CountBadgeView
import app.tracking.TrackerHolder
import io.reactivex.rxkotlin.subscribeBy

class StoreBrandsFragment :
    BaseDi2Fragment<FragmentStoreBrandsBinding>(FragmentStoreBrandsBinding::inflate),
    Dismissible {

    /**
     * Must be assigned before onCreate runs, because onCreate uses it to build kore.
     */
    lateinit var koreFactory: ActionViewModel.ViewModelFactory
    /**
     * Used only in onStop, to record how far the list was scrolled when the screen stopped.
     */
    lateinit var appDropoutTracker : AppDropoutTracker

    /**
     * Built in onViewCreated and used as the Glide error image for brand logos, so rows are only
     * bound after it exists.
     */
    private lateinit var logoPlaceHolderDrawable: Drawable

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...), so the same instance is
     * returned for every view this fragment creates.
     */
    private lateinit var kore: BrandListViewModel

    /**
     * Created once per fragment and reattached to each new RecyclerView in setupRecyclerView, so
     * the last submitted lists stay in it across view recreation.
     */
    private val adapter: BrandListAdapter = BrandListAdapter()

    /**
     * Asks the view model for the next page when the list nears its end. It is reset whenever the
     * sort order changes, and its current position is reported in onStop.
     */
    private val scrollListener = object : EndlessScrollListener() {
        override fun onLoadMore() {
            kore.dispatch(BrandListViewModel.BrandListAction.LoadMore)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        kore =
            ViewModelProvider(this, koreFactory).get(BrandListViewModel::class.java)
    }

    /**
     * Reloads whichever order the selector currently shows every time the screen resumes.
     * fromLabel turns the selector's label back into a BrandSortOrder.
     */
    override fun onResume() {
        super.onResume()
        kore.dispatch(
            BrandListViewModel.BrandListAction.LoadBrandIndex(
                BrandSortOrder.fromLabel(
                    binding.hrgBrandIndices.selectedItem
                )
            )
        )

        TrackerHolder.eventTracker.post(VisitBrandListEvent())
    }

    override fun onStop() {
        // The position is read before super.onStop so it reflects the list as the user left it.
        appDropoutTracker.recordScreenPosition(ScreenType.STORE_BRAND.screenName, scrollListener.currentPosition())
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The circular logo fallback is decoded from the resource once per view creation rather
        // than once per row.
        logoPlaceHolderDrawable = RoundedBitmapDrawableFactory.create(
            requireContext().resources,
            BitmapFactory.decodeResource(requireContext().resources, R.drawable.img_empty_brandprofile)
        )
            .apply { isCircular = true }

        // The selector gets its items inside setupRecyclerView, so that call comes before the
        // observers that call renderItems on it.
        setupRecyclerView(view)
        adjustMarginForStatusBar()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each view data emission is rendered according to its state. The subscription is disposed
        // with the view, so no binding is touched after the view is gone.
        disposeOnDestroyView(kore.subscribeViewData { viewData ->
            when (viewData.state) {
                BrandListViewModel.BrandListState.BRAND_INIT_LOADING -> {
                    binding.loadingProgress.visibility = View.VISIBLE
                    // Invisible rather than gone, so the list keeps its layout while the progress
                    // indicator shows.
                    binding.brandList.setInvisible()
                }
                BrandListViewModel.BrandListState.BRAND_INIT_LOADED -> {
                    binding.loadingProgress.visibility = View.INVISIBLE
                    binding.brandList.setVisible()
                    // Scrolls back to the top, because a fresh first page for an index has just
                    // arrived.
                    dismiss()
                    submitBrands(
                        brandIndex = viewData.selectedIndex,
                        brands = viewData.brands,
                        featuredBrands = viewData.featuredBrands,
                        brandIdToUnreadProductCount = viewData.brandIdToUnreadProductCount
                    )
                }
                // On a first-page error the adapter is left unchanged, so whatever it held before
                // stays on screen.
                BrandListViewModel.BrandListState.BRAND_INIT_ERROR -> {
                    binding.loadingProgress.visibility = View.INVISIBLE
                    binding.brandList.setVisible()
                }
                // A page being appended needs no visual change, so the list is left as it is.
                BrandListViewModel.BrandListState.BRAND_MORE_LOADING -> Unit
                // Appended pages and invalidations both resubmit the full lists from view data
                // rather than a diff.
                BrandListViewModel.BrandListState.BRAND_MORE_LOADED, BrandListViewModel.BrandListState.BRAND_LIST_INVALIDATE -> {
                    submitBrands(
                        brandIndex = viewData.selectedIndex,
                        brands = viewData.brands,
                        featuredBrands = viewData.featuredBrands,
                        brandIdToUnreadProductCount = viewData.brandIdToUnreadProductCount
                    )
                }
            }
        })

        // Redraws the selector only when the selected index actually changes, not on every view
        // data emission.
        disposeOnDestroyView(
            kore.viewDataStream
                .map { it.selectedIndex }
                .distinctUntilChanged()
                .subscribeBy {
                    binding.hrgBrandIndices.selectedItem = it.getLabel()
                    binding.hrgBrandIndices.renderItems()
                }
        )
    }

    private fun setupRecyclerView(view: View) {
        binding.brandList.apply {
            layoutManager = LinearLayoutManager(context)
            // Guards against stacking a second spacing decoration onto the same RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(context))
            }
            adapter = this@StoreBrandsFragment.adapter
            addOnScrollListener(scrollListener)
            // Shows the scroll indicator whenever the list is scrolled away from the very top, and
            // hides it at offset 0.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (recyclerView.computeVerticalScrollOffset() > 0) {
                        binding.vScrollIndicator.setVisible()
                    } else {
                        binding.vScrollIndicator.setInvisible()
                    }
                }
            })
            // With no item animator, the full notifyDataSetChanged refreshes redraw without change
            // animations.
            itemAnimator = null
        }

        with(binding.hrgBrandIndices) {
            setHorizontalPadding(16f)
            items = BrandSortOrder.values().map { it.getLabel() }
            // Takes the index from existing view data when the view model already has some, such
            // as after the view is recreated. Otherwise it falls back to FOLLOWING.
            selectedItem =
                (kore.viewData as BrandListViewModel.BrandListViewData?)?.selectedIndex?.getLabel()
                    ?: BrandSortOrder.FOLLOWING.getLabel()
            // Null selections are ignored. Otherwise the new index is loaded, the endless listener
            // is reset so paging restarts for that index, and the click is logged.
            onSelectedItemChanged = {
                if (it != null) {
                    kore.dispatch(
                        BrandListViewModel.BrandListAction.LoadBrandIndex(
                            BrandSortOrder.fromLabel(
                                it
                            )
                        )
                    )

                    scrollListener.reset()

                    TrackerHolder.eventTracker.post(ClickBrandIndexEvent(it))
                }
            }
            renderItems()
        }
    }

    private fun adjustMarginForStatusBar() {
        if (isLollipopOrLater) {
            // The top margin is the status bar inset plus 48 and 44 dp. For example, a 50 px inset
            // with those dps converting to 96 and 88 px gives 234 px. The insets are returned
            // unconsumed.
            ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, insets ->
                val layoutParams =
                    binding.hrgBrandIndices.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.topMargin = insets.systemWindowInsetTop +
                        fragmentDipToPxInt(48) + fragmentDipToPxInt(44)
                insets
            }
            // Asks for insets to be dispatched now, so the listener sets the margin without
            // waiting for a later layout pass.
            ViewCompat.requestApplyInsets(binding.rootLayout)
        } else {
            (binding.hrgBrandIndices.layoutParams as ConstraintLayout.LayoutParams).topMargin =
                fragmentDipToPxInt(48) + fragmentDipToPxInt(44)
        }
    }

    private fun submitBrands(brandIndex: BrandSortOrder, brands: List<Brand>, featuredBrands: List<Brand>, brandIdToUnreadProductCount: Map<String, Int>) {
        adapter.update(brandIndex, brands, featuredBrands, brandIdToUnreadProductCount)
    }

    /**
     * Under FOLLOWING there are four layouts. With no followed brands and no featured ones, it
     * shows 1 empty row. With no followed brands, it shows empty, header, then featured brands.
     * With 1 to 6 followed brands, it shows them, then the header, then featured brands. With more
     * than 6 followed brands, it shows them only. Other orders show brands only.
     */
    inner class BrandListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var sortOrder : BrandSortOrder? = null
        private var brands : List<Brand> = emptyList()
        private var unfollowedFeaturedBrands : List<Brand> = emptyList()

        private var unreadCounts : Map<String, Int> = emptyMap()

        /**
         * Replaces all state and refreshes every row. The lists are stored as given, and featured
         * brands are filtered before storing.
         */
        fun update(brandIndex: BrandSortOrder, brands: List<Brand>, featuredBrands: List<Brand>, brandIdToUnreadProductCount: Map<String, Int>) {
            sortOrder = brandIndex
            this.brands = brands
            updateUnfollowedFeatured(featuredBrands)
            unreadCounts = brandIdToUnreadProductCount

            notifyDataSetChanged()
        }

        private fun updateUnfollowedFeatured(featuredBrands: List<Brand>) {
            // Featured brands the user already follows are dropped, so the featured section never
            // repeats a followed brand.
            unfollowedFeaturedBrands = featuredBrands.filter { !it.isFollowing }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Rows past the followed brands belong to the header and featured section, which
            // exists only under FOLLOWING.
            if (sortOrder == BrandSortOrder.FOLLOWING &&
                (position in brands.indices).not()) {
                // This row holds the empty message when there are no followed brands, or the
                // header otherwise. Both have fixed text, so nothing is bound.
                if (position == brands.size) {
                    // 추천 브랜드 보여줘야함
                } else {
                    if (brands.isEmpty()) {
                        // With no followed brands, the featured rows start after the empty row and
                        // the header. For example, position 2 maps to featured index 0. For the
                        // header at position 1 the safe call finds no BrandViewHolder, so the
                        // index is never evaluated.
                        val featuredIndex = position - 1 /* Header */ - 1 /* Empty */
                        (holder as? BrandViewHolder)?.bind(unfollowedFeaturedBrands[featuredIndex])
                    } else {
                        // For example, with 3 followed brands the header sits at 3, so position 4
                        // maps to featured index 0.
                        val featuredIndex = position - brands.size - 1
                        (holder as? BrandViewHolder)?.bind(unfollowedFeaturedBrands[featuredIndex])
                    }
                }
            } else {
                if (sortOrder == BrandSortOrder.FOLLOWING) {
                    // Followed brands get their unread count, and a missing id in the map gives
                    // null, which hides the badge. Other orders use bind's default of 0, which
                    // also hides it.
                    brands.getOrNull(position)?.apply {
                        (holder as? BrandViewHolder)?.bind(this, unreadCounts[id])
                    }
                } else {
                    (holder as? BrandViewHolder)?.bind(brands[position])
                }
            }
        }

        /**
         * For example, 3 followed brands and 2 unfollowed featured ones give 3 + 1 + 2 = 6 rows.
         * With 7 or more followed brands, the featured section is left out.
         */
        override fun getItemCount(): Int =
            if (sortOrder == BrandSortOrder.FOLLOWING) {
                if (brands.isEmpty()) {
                    if (unfollowedFeaturedBrands.isEmpty()) {
                        1 // Empty View
                    } else {
                        1 /* Header */ + 1 /* Empty */ + unfollowedFeaturedBrands.size
                    }
                } else if (brands.size in 1..6) {
                    brands.size + 1 + unfollowedFeaturedBrands.size
                } else {
                    brands.size
                }
            } else {
                brands.size
            }

        /**
         * Type 0 is a brand row, 1 is the header and 2 is the empty message. SpacingItemDecoration
         * relies on these same numbers.
         */
        override fun getItemViewType(position: Int): Int =
            if (sortOrder == BrandSortOrder.FOLLOWING) {
                if (brands.isEmpty()) {
                    when (position) {
                        0 -> {
                            2
                        }
                        1 -> {
                            1
                        }
                        else -> {
                            0
                        }
                    }
                } else {
                    // For 7 or more followed brands, position brands.size is past the item count,
                    // so every row is type 0.
                    if (position == brands.size) {
                        1
                    } else {
                        0
                    }
                }
            } else {
                0
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any type other than 0 or 2, in practice 1, becomes the header.
            return when (viewType) {
                0 -> {
                    BrandViewHolder(parent)
                }
                2 -> {
                    EmptyViewHolder(parent)
                }
                else -> {
                    HeaderViewHolder(parent)
                }
            }
        }
    }

    /**
     * The header is built in code with a fixed height of 56 dp and its title text set directly.
     */
    class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        AppCompatTextView(parent.context).apply {
            text = "추천 브랜드"
            setTextAppearanceCompat(R.style.H4BoldGray800)
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                dipToPixels(56f)
            )
        }
    )

    /**
     * The empty message wraps its height and centers its two lines of text.
     */
    class EmptyViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        AppCompatTextView(parent.context).apply {
            text = "브랜드를 팔로우하시면 신상품 업데이트 등 \n브랜드 소식을 받아볼 수 있습니다."
            setTextAppearanceCompat(R.style.Body2Gray500)
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
    )

    /**
     * Declared inner, so clicks and dialogs can reach kore, hasBinding and the placeholder
     * drawable owned by the fragment.
     */
    inner class BrandViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_brand, parent, false)
    ) {
        private val context = parent.context

        private lateinit var brand: Brand

        private val logoView = itemView.findViewById<AppCompatImageView>(R.id.iv_logo)!!
        private val brandNewProductBadge = itemView.findViewById<CountBadgeView>(R.id.newProductCountBadge)!!
        private val brandName = itemView.findViewById<AppCompatTextView>(R.id.tv_name)!!
        private val representativeCoupon =
            itemView.findViewById<AppCompatTextView>(R.id.representativeCoupon)!!

        private val crossFadeOptions = DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()

        init {
            itemView.setOnClickListener {
                // Clicks that arrive before the first bind, or on a brand with a blank id, are
                // ignored.
                if (!::brand.isInitialized) return@setOnClickListener

                val brandId = brand.id

                if (brandId.isBlank()) return@setOnClickListener

                // A withdrawn brand offers removal instead of opening its detail screen. The click
                // event is posted in both cases.
                if (brand.status == Brand.Status.WITHDRAWAL) {
                    showRemoveDialog(brandId)
                } else {
                    BrandDetailActivity.start(itemView.context, brandId, ScreenType.STORE_BRAND.screenName)
                }

                TrackerHolder.eventTracker.post(ClickBrandEvent(brandId))
            }
        }

        // The logo URL prefers the resized logo image and falls back to a cover image URL at the
        // same 64 size. Any status other than NORMAL dims the row to half opacity and hides the
        // coupon and badge.
        fun bind(brand: Brand, count: Int? = 0) {
            this.brand = brand

            val logoUrl = brand.logoImage?.getResizeUrl(ImageSize.S_64.pixelSize)
                ?: brand.buildCoverImageUrl(ImageSize.S_64.pixelSize)

            loadLogo(logoUrl)
            bindName(brand.name)

            if (brand.status == Brand.Status.NORMAL) {
                bindCoupon(brand.representativeCouponName)
                setItemAlpha(1f)
                bindNewProductBadge(count)
            } else {
                bindCoupon(null)
                setItemAlpha(0.5f)
                bindNewProductBadge(null)
            }
        }

        private fun setItemAlpha(@FloatRange(from = 0.0, to = 1.0) alpha: Float) {
            itemView.alpha = alpha
        }

        private fun loadLogo(logoUrl: String?) {
            Glide.with(context)
                .load(logoUrl)
                .centerCrop()
                .placeholder(R.drawable.shape_brand_logo_placeholder)
                .error(logoPlaceHolderDrawable)
                .transition(DrawableTransitionOptions.withCrossFade(crossFadeOptions))
                .apply(RequestOptions.circleCropTransform())
                .into(logoView)
        }

        private fun bindName(name: String) {
            brandName.text = name
        }

        // A null or zero count hides the badge. It is made invisible rather than gone, so the row
        // layout does not shift.
        private fun bindNewProductBadge(count: Int?) {
            if (count == null || count == 0) {
                brandNewProductBadge.setInvisible()
            } else {
                brandNewProductBadge.setVisible()
                brandNewProductBadge.count = count
            }
        }

        private fun bindCoupon(coupon: String?) {
            // The coupon shows only when it is non-null and not blank. Otherwise it is gone, so it
            // takes no space.
            if (coupon?.isNotBlank() == true) {
                representativeCoupon.setVisible()
                representativeCoupon.text = coupon
            } else {
                representativeCoupon.setGone()
            }
        }

        private fun showRemoveDialog(brandId: String) {
            context?.let { ctx ->
                if (!hasBinding()) return

                AlertDialog.Builder(ctx)
                        .setTitle(brand.name)
                        .setMessage("해당 브랜드는 운영이 중단되었습니다.\n리스트에서 삭제하시겠습니까?")
                        .setPositiveButton("삭제") { dialog, _ ->
                            kore.dispatch(BrandListViewModel.BrandListAction.RemoveWithdrawnBrand(brandId))
                            dialog.dismiss()
                        }
                        .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                        .create()
                        .show()
            }
        }
    }

    /**
     * Brand rows get 7 dp above and 10 dp below. The empty row gets 10 dp on both sides. The
     * header gets 10 dp above and minus 10 dp below, which pulls the next row up by 10 dp.
     */
    class SpacingItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private val smallSpacing = context.dipToPxInt(7)
        private val largeSpacing = context.dipToPxInt(10)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.run {
                val position = parent.getChildAdapterPosition(view)
                // When the RecyclerView has no adapter the type is null and the row falls to the
                // default offsets.
                when (parent.adapter?.getItemViewType(position)) {
                    0 -> {
                        set(0, smallSpacing, 0, largeSpacing)
                    }
                    2 -> {
                        set(0, largeSpacing, 0, largeSpacing)
                    }
                    1 -> {
                        set(0, largeSpacing, 0, -largeSpacing)
                    }
                    else -> {
                        super.getItemOffsets(this, view, parent, state)
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(): StoreBrandsFragment {
            return StoreBrandsFragment()
        }
    }

    /**
     * Scrolls the list to the top, and does nothing when the view binding is gone. It also runs
     * each time a first page finishes loading.
     */
    override fun dismiss() {
        if (!hasBinding()) return

        RecyclerViewUtils.scrollToTop(binding.brandList)
    }
}
