/*
 * Shows a category menu as a popup window that drops down below an anchor view over a dimmed
 * background. The categories fill a two-column grid built by the nested Epoxy controller from
 * setCategories. Selections go to onSelected, and taps on the dim area go to onOutsideClick or
 * onDismiss. show sizes and places the window, then animates it in once the menu has been laid
 * out, while dismiss reverses that and only closes the window after the exit animation ends. The
 * root view is held weakly, so show does nothing once it has been collected.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.core.view.OneShotPreDrawListener
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.ViewPopupMenusBinding
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.TypedEpoxyController
import com.tortefen.android.R
import com.tortefen.network.model.shop.goodsbundle.Category
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextMargin16
import com.tortefen.ui.designsystem.list.compact.ListH48LeftTextTextMargin16Model
import java.lang.ref.WeakReference

class GoodsBundleCategoryPopup(rootView: View) {

    companion object {
        /**
         * Durations are in milliseconds; entering is slightly slower than exiting.
         */
        private const val ENTER_ANIMATION_DURATION = 250L
        private const val EXIT_ANIMATION_DURATION = 200L
    }

    /**
     * Turns the category list into one clickable row model per category, each taking a single
     * column of the grid.
     */
    class CategoryController(
        private val popup: GoodsBundleCategoryPopup
    ) : TypedEpoxyController<List<Category>>() {

        override fun buildModels(data: List<Category>?) {
            // Null data builds no models, which leaves the grid empty.
            data?.forEach { category ->
                add(
                    ListH48LeftTextTextMargin16Model()
                        .id("popup menu", category.id.toString())
                        .label(category.name)
                        .labelTextAppearance(R.style.S13RegularGray50)
                        .onClick(CategoryClickCallback(category, this))
                        .spanSizeOverride(SingleSpanSizeCallback)
                )
            }
        }

        // Each category takes a single grid column
        private object SingleSpanSizeCallback : EpoxyModel.SpanSizeOverrideCallback {
            override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = 1
        }

        /**
         * Sends the clicked adapter position and its category to the popup's onSelected, without
         * closing the popup itself.
         */
        private class CategoryClickCallback(
            private val category: Category, private val controller: CategoryController
        ) : OnModelClickListener<ListH48LeftTextTextMargin16Model, ListH48LeftTextTextMargin16> {
            override fun onClick(
                model: ListH48LeftTextTextMargin16Model,
                view: ListH48LeftTextTextMargin16,
                clickedView: View,
                position: Int
            ) {
                controller.popup.onSelected?.invoke(position, category)
            }
        }
    }

    val binding = ViewPopupMenusBinding.inflate(
        rootView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    )
    /**
     * Assigned in init, after the binding exists, because the window wraps binding.root.
     */
    private val popupWindow: PopupWindow
    private val controller = CategoryController(this)
    /**
     * Held weakly so the popup doesn't keep the host view alive; show bails out when it is gone.
     */
    private val rootRef = WeakReference(rootView)

    /**
     * Reused on every show to take the anchor's on-screen bounds without allocating a new Rect.
     */
    private val visibleBounds = Rect()

    var onSelected: ((position: Int, category: Category) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    /** Takes a tap on the dim background in place of onDismiss when set. */
    var onOutsideClick: (() -> Unit)? = null

    val isShowing: Boolean
        get() = popupWindow.isShowing

    init {
        // The controller's span count must match the GridLayoutManager's two spans so its
        // span-size lookup agrees with the layout.
        controller.setSpanCount(2)
        val layoutManager = GridLayoutManager(rootView.context, 2).apply {
            spanSizeLookup = controller.spanSizeLookup
        }
        with(binding.menus) {
            this.layoutManager = layoutManager
            // With no item animator, rows don't animate when setData rebuilds the models.
            itemAnimator = null
            setController(this@GoodsBundleCategoryPopup.controller)
        }
        // onDismiss, or onOutsideClick when set, fires at once on the tap. The window's own OnDismissListener fires only after
        // the exit animation ends.
        binding.dimBackground.setOnClickListener {
            (onOutsideClick ?: onDismiss)?.invoke()
            dismiss()
        }
        // WRAP_CONTENT is only the starting height; show overwrites it to fill from the anchor
        // down to the root's bottom.
        popupWindow = PopupWindow(binding.root, MATCH_PARENT, WRAP_CONTENT)
    }

    fun show(anchorView: View) {
        rootRef.get()?.let { root ->
            val rootBounds = Rect().also { root.getGlobalVisibleRect(it) }
            anchorView.getGlobalVisibleRect(visibleBounds)
            popupWindow.height = rootBounds.bottom - visibleBounds.bottom
            popupWindow.showAtLocation(root, 0, 0, visibleBounds.bottom)
            // Resets the dim layer to transparent so each show fades it in from zero, even after
            // an earlier dismiss.
            binding.dimBackground.alpha = 0f
            // The enter animation waits for the next pre-draw, when the menu has been measured and
            // its height is known for the start offset.
            OneShotPreDrawListener.add(binding.menus, ShowAnimationRunnable(binding.menus, this, anchorView))
        }
    }

    fun dismiss(endAction: (() -> Unit)? = null) {
        // A call while hidden does nothing, and its endAction never runs.
        if (isShowing.not()) return
        // Slides the menu up by its own height, back to where the enter animation started it.
        binding.menus.animate().translationY(-binding.menus.height.toFloat())
            .setDuration(EXIT_ANIMATION_DURATION).setInterpolator(FastOutSlowInInterpolator())
            .withEndAction {
                // The window closes only when the slide finishes, so any OnDismissListener and
                // endAction run after the animation.
                popupWindow.dismiss()
                endAction?.invoke()
            }
            .start()
        binding.dimBackground.animate().alpha(0f).setDuration(EXIT_ANIMATION_DURATION)
            .setInterpolator(FastOutSlowInInterpolator()).start()
    }

    fun setCategories(categories: List<Category>) {
        controller.setData(categories)
    }

    private class DismissListener(private val listener: () -> Unit) : PopupWindow.OnDismissListener {
        override fun onDismiss() = listener()
    }

    /**
     * Each call replaces the previous window listener, and it fires only after the window has
     * actually closed.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        popupWindow.setOnDismissListener(DismissListener(listener))
    }

    private class ShowAnimationRunnable(
        private val view: View, private val popup: GoodsBundleCategoryPopup, private val anchor: View
    ) : Runnable {
        override fun run() {
            // Starts the menu one full height above its place, then animates it down to zero while
            // the dim layer fades to opaque.
            popup.binding.menus.translationY = -popup.binding.menus.height.toFloat()
            popup.binding.menus.animate().translationY(0f)
                .setDuration(ENTER_ANIMATION_DURATION).setInterpolator(FastOutSlowInInterpolator())
                .start()
            popup.binding.dimBackground.animate().alpha(1f)
                .setDuration(ENTER_ANIMATION_DURATION).setInterpolator(FastOutSlowInInterpolator())
                .start()
        }
    }
}
