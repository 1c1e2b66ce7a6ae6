/*
 * Shows a grid of brand goods categories in a PopupWindow that drops down from just below an
 * anchor view, with a dimmed background. Category taps and dim-background taps go only to the
 * caller through categoryListener and dismissListener; the popup never closes itself, so the
 * caller decides when to call dismiss. show sizes the window from the root and anchor positions,
 * then slides the list down and fades in the dim; dismiss plays those animations in reverse and
 * removes the window only after the slide ends. setCategories feeds the Epoxy controller, which
 * rebuilds the grid.
 */
package com.tortefen.android.feature.shop.brand.detail

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.OneShotPreDrawListener
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.tortefen.android.binding.BrandDetailCategoryPopupBinding
import com.tortefen.android.feature.shop.brand.detail.epoxy.BrandDetailGoodsCategoryExpandedItemModel
import java.lang.ref.WeakReference

internal class BrandDetailCategoryPopup(rootView: View) {

  /**
   * Held weakly so the popup does not keep the screen's views alive; if the root is gone, show
   * does nothing.
   */
  private val anchorViewRef = WeakReference(rootView)
  private val visibleRect = Rect()
  private val controller = CategoryController()
  private val binding: BrandDetailCategoryPopupBinding
  private val popupWindow: PopupWindow

  val isPopupShowing: Boolean get() = popupWindow.isShowing

  var categoryListener: ((BrandDetailState.GoodsCategory) -> Unit)? = null

  var dismissListener: (() -> Unit)? = null

  init {
    // The controller's span count must match the GridLayoutManager's span count of 2 set below.
    controller.setSpanCount(2)
    binding = BrandDetailCategoryPopupBinding.inflate(
      rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    )
    binding.recyclerView.apply {
      layoutManager = GridLayoutManager(rootView.context, 2).apply {
        spanSizeLookup = controller.spanSizeLookup
      }
      // Disabling item animations stops them from running on top of the popup's own slide
      // animation.
      itemAnimator = null
      setController(controller)
    }
    binding.dimBackground.setOnClickListener {
      dismissListener?.invoke()
    }
    popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
  }

  fun show(anchorView: View) {
    anchorViewRef.get()?.let { rootView ->
      val displayFrame = Rect().apply {
        rootView.getGlobalVisibleRect(this)
      }
      anchorView.getGlobalVisibleRect(visibleRect)
      // The window fills the space from the anchor's bottom edge to the root's bottom edge: for a
      // root bottom of 2000 and an anchor bottom of 600, the window is 1400px tall and placed at y
      // = 600.
      val popupHeight = displayFrame.bottom - visibleRect.bottom
      popupWindow.height = popupHeight
      popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, 0, visibleRect.bottom)

      binding.dimBackground.alpha = 0f

      binding.recyclerView.scrollToPosition(0)
      binding.recyclerView.let { recyclerView ->
        OneShotPreDrawListener.add(recyclerView, Runnable {
          recyclerView.translationY = -recyclerView.height.toFloat()
          recyclerView.animate()
              .translationY(0f)
              .setDuration(200)
              .setInterpolator(FastOutSlowInInterpolator())
              .start()

          binding.dimBackground.animate()
              .alpha(1f)
              .setDuration(200)
              .setInterpolator(FastOutSlowInInterpolator())
              .start()
        })
      }
    }
  }

  fun dismiss(onEnd: (() -> Unit)? = null) {
    // Calling dismiss when the window is not showing also skips onEnd.
    if (!isPopupShowing) return

    binding.recyclerView.let { recyclerView ->
      recyclerView.animate()
        .translationY(-recyclerView.height.toFloat())
        .setDuration(200)
        .setInterpolator(FastOutSlowInInterpolator())
        .withEndAction(Runnable {
          // The window is dismissed only after the slide-up finishes, so the exit animation stays
          // visible; onEnd runs after that.
          popupWindow.dismiss()
          onEnd?.invoke()
        })
        .start()
    }

    binding.dimBackground.animate()
        .alpha(0f)
        .setDuration(200)
        .setInterpolator(FastOutSlowInInterpolator())
        .start()
  }

  /**
   * Each category item takes a single span
   */
  private object SingleSpanSizeLookup : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
      return 1
    }
  }

  internal fun setCategories(categories: List<BrandDetailState.GoodsCategory>) {
    // setData triggers buildModels with this list; each category's id becomes its model id.
    controller.setData(categories)
  }

  inner class CategoryController : TypedEpoxyController<List<BrandDetailState.GoodsCategory>>() {
    override fun buildModels(categories: List<BrandDetailState.GoodsCategory>?) {
      categories?.forEach { category ->
        add(
          BrandDetailGoodsCategoryExpandedItemModel().apply {
            setLabelAndTags("goods categories expanded item", category.id.toString())
            setLabel(category.label)
            // A tap only forwards the category; closing the popup is left to the listener.
            setOnClick { view ->
              categoryListener?.invoke(category)
            }
            // A single span per item in a two-span grid gives two categories per row.
            setSpanSizeOverride(SingleSpanSizeLookup)
          }
        )
      }
    }
  }

  companion object
}
