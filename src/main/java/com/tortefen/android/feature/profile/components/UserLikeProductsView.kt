/*
 * Shows a horizontal strip of the user's liked products, with a total-count label and a view-all
 * button, or a placeholder whose button deep-links to the store when the list is empty. The host
 * must call bindKore before the view is attached. On attach the view subscribes to the kore's view
 * data and applies the current value, and on detach it drops that subscription. Each ViewData is
 * routed by its state: some states draw the products, and others dispatch LoadLikeProducts so that
 * the kore emits the list in a later ViewData.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.analytics2.ClickMypageWishAllEvent
import com.tortefen.android.binding.UserLikeProductsBinding
import com.tortefen.android.feature.profile.ProfileLikesAdapter
import com.tortefen.android.feature.profile.UserActivityKore
import com.tortefen.android.feature.profile.wishlist.WishListActivity
import com.tortefen.common.util.startDeepLinkActivity
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundColorRes
import com.tortefen.common.util.setBottomPadding
import io.reactivex.disposables.CompositeDisposable

class UserLikeProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set through bindKore; because it is lateinit, attaching the view before binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var kore: UserActivityKore
    private var productsCount: Int = 0
    private val binding: UserLikeProductsBinding
    /**
     * Holds the view-data subscription while attached; it is cleared on detach so a later attach
     * can add a fresh one.
     */
    private val disposables = CompositeDisposable()

    /**
     * Inflates the layout into this view and sets up the empty placeholder once; its button opens
     * the store deep link with MY_PAGE as the previous screen.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = UserLikeProductsBinding.inflate(inflater, this)
        setBottomPadding(dipIntToPixels(27))
        setBackgroundColorRes(R.color.white)
        binding.emptyPlaceHolder.run {
            labelText = context.resources.getString(R.string.profile_like_try_like_goods)
            buttonText = context.resources.getString(R.string.profile_like_go_to_see_goods)
            onButtonClick = {
                startDeepLinkActivity(
                    context,
                    "stsh://store",
                    previousScreen = ScreenType.MY_PAGE.screenName
                )
            }
        }
    }

    /**
     * An empty list shows only the placeholder; otherwise the recycler is fed the items and the
     * count label shows productsTotal rather than the size of products.
     */
    private fun renderProducts(viewData: UserActivityKore.ViewData) {
        if (viewData.products.isEmpty()) {
            binding.emptyPlaceHolder.visibility = View.VISIBLE
            binding.contentsGroup.visibility = View.GONE
        } else {
            val recyclerView = binding.products
            // A null adapter marks the first render, so the layout manager, adapter and decoration
            // are set only once; adding the decoration on every render would stack the insets.
            if (recyclerView.adapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = ProfileLikesAdapter()
                recyclerView.addItemDecoration(ProductSpacingDecoration())
            }
            (recyclerView.adapter as ProfileLikesAdapter).setItems(viewData.products)
            setProductsCount(viewData.productsTotal)
            // setOnClickListener replaces any earlier listener, so repeated renders keep a single
            // handler that opens the wish list and logs the click.
            binding.viewAllButton.setOnClickListener {
                WishListActivity.launch(context)
                TrackerHolder.eventTracker.track(ClickMypageWishAllEvent())
            }
            binding.emptyPlaceHolder.visibility = View.GONE
            binding.contentsGroup.visibility = View.VISIBLE
        }
    }

    private fun handleViewData(viewData: UserActivityKore.ViewData) {
        when (viewData.state) {
            UserActivityKore.State.LIKE_ACTIVITY_IS_SELECTED -> {
                renderProducts(viewData)
            }
            // While the upload tab is selected, liked products are requested only if the list has
            // never been set up; the loaded data arrives later as another ViewData.
            UserActivityKore.State.UPLOAD_ACTIVITY_IS_SELECTED -> {
                if (binding.products.adapter == null) {
                    requestLikeProducts()
                }
            }
            // Loaded data is drawn only while this view is visible; a hidden view skips it and
            // draws once LIKE_ACTIVITY_IS_SELECTED arrives.
            UserActivityKore.State.INITIALIZE_LIKE_PRODUCTS_COMPLETE -> {
                if (visibility != View.VISIBLE) {
                    return
                }
                renderProducts(viewData)
            }
            // After the user is refreshed, the likes are reloaded only when this view is visible.
            UserActivityKore.State.REFRESHED_USER -> {
                if (visibility == View.VISIBLE) {
                    requestLikeProducts()
                }
            }
            else -> {
            }
        }
    }

    private fun requestLikeProducts() {
        kore.dispatch(UserActivityKore.Action.LoadLikeProducts)
    }

    private fun setProductsCount(value: Int) {
        productsCount = value
        binding.likeContentsLabel.text = "${context.resources.getString(R.string.profile_like_goods)} $productsCount"
    }

    inner class ProductSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val adapterPosition = parent.getChildAdapterPosition(view)
            // Index of the last item. With 3 items it is 2, so the (left, right) insets are (16dp,
            // 8dp), (0, 8dp) and (0, 16dp). With a single item, position 0 takes the first branch,
            // so its right inset stays 8dp.
            val adapterItemCount = (parent.adapter?.itemCount ?: 0) - 1
            // The first item also gets a leading inset, the last one a wider trailing inset
            if (adapterPosition == 0) {
                outRect.right = dipIntToPixels(8)
                outRect.left = dipIntToPixels(16)
            } else if (adapterPosition == adapterItemCount) {
                outRect.right = dipIntToPixels(16)
            } else {
                outRect.right = dipIntToPixels(8)
            }
        }
    }

    fun bindKore(kore: UserActivityKore) {
        this.kore = kore
    }

    /**
     * Subscribes first and then applies the kore's current viewData, if there is one, so existing
     * state shows at once instead of waiting for the next emission.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposables.add(kore.subscribeViewData { viewData -> handleViewData(viewData) })
        kore.viewData?.let { handleViewData(it) }
    }

    /**
     * clear() disposes the subscription but keeps the container usable for the next attach.
     */
    override fun onDetachedFromWindow() {
        disposables.clear()
        super.onDetachedFromWindow()
    }
}
