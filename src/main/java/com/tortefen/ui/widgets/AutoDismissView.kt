/*
 * Places a view in the nearest CoordinatorLayout above an anchor view, fades and slides it in, and
 * removes it after five seconds, on swipe-down, or when dismiss is called. show gives the view a
 * new id, attaches a SwipeDownBehavior built from the anchor's id, inserts it at the anchor's
 * index and starts a timer that calls dismiss. One timer and the view it targets are shared, so
 * each show that reaches a layout cancels the previous timer.
 */
package com.tortefen.ui.widgets

import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.tortefen.common.util.getVerticalMargin
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class AutoDismissView {

    private var dismissTimer: Disposable? = null
    /**
     * Lets dismiss cancel the timer only when it belongs to the view being dismissed, so
     * dismissing an older view leaves the newest view's timer running.
     */
    private var dismissTimerView: View? = null

    /**
     * Starts at the view itself and climbs parents; returns null once a parent is not a View.
     */
    private fun findCoordinatorLayout(view: View?): CoordinatorLayout? {
        var v = view
        while (v != null) {
            if (v is CoordinatorLayout) {
                return v
            }

            v = v.parent as? View
        }

        return null
    }

    private fun createLayoutParams(view: View): CoordinatorLayout.LayoutParams {
        return view.layoutParams?.let {
            // The smart cast selects the MarginLayoutParams constructor so margins carry over;
            // with no params at all the view gets match-parent width and wrap-content height.
            if (it is ViewGroup.MarginLayoutParams) {
                CoordinatorLayout.LayoutParams(it)
            } else {
                CoordinatorLayout.LayoutParams(it)
            }
        } ?: CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun dismiss(
        view: View,
        immediate: Boolean = false
    ) {
        val coordinatorLayout = findCoordinatorLayout(view) ?: return
        // Views that are not direct children, such as ones already removed, are ignored.
        if (coordinatorLayout.indexOfChild(view) == -1) {
            return
        }

        if (dismissTimerView === view) {
            dismissTimer?.dispose()
        }

        if (immediate) {
            coordinatorLayout.removeView(view)
        } else {
            view.animate()
                .alpha(0f)
                .translationY(view.measuredHeight.toFloat() + view.getVerticalMargin())
                .withEndAction {
                    // The view may be gone by the time the animation ends, for example after a
                    // swipe or an immediate dismiss.
                    if (coordinatorLayout.indexOfChild(view) != -1) {
                        coordinatorLayout.removeView(view)
                    }
                }
                .start()
        }
    }

    fun show(dependencyView: View, view: View) {
        // The behavior is built from the anchor's id, so an anchor without one shows nothing.
        if (dependencyView.id == View.NO_ID) {
            return
        }

        findCoordinatorLayout(dependencyView)?.run {
            // Inserting at the anchor's index places the view just before it; if the anchor is not
            // a direct child this is -1 and the view is appended.
            val children = indexOfChild(dependencyView)
            view.id = View.generateViewId()
            view.alpha = 0f
            // Same offset dismiss uses; if the view has not been measured yet, only the margin
            // applies.
            view.translationY = view.measuredHeight.toFloat() + view.getVerticalMargin()

            if (ViewCompat.isAttachedToWindow(view)) {
                view.animate().alpha(1f).translationY(0f).start()
            } else {
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewDetachedFromWindow(v: View) {
                    }

                    override fun onViewAttachedToWindow(v: View) {
                        // The listener removes itself so the entrance animation runs once.
                        view.removeOnAttachStateChangeListener(this)
                        v.animate().alpha(1f).translationY(0f).start()
                    }
                })
            }

            val params = createLayoutParams(view)
            val behavior = SwipeDownBehavior(dependencyView.id)
            behavior.listener = object : SwipeDownBehavior.DismissListener {
                override fun onDismiss(view: View) {
                    // A swiped-away view leaves its timer running, but the later dismiss call
                    // returns early because the view is no longer a child.
                    if (indexOfChild(view) != -1) {
                        removeView(view)
                    }
                }
            }

            params.behavior = behavior
            addView(view, children, params)

            // Only the newest view keeps a pending auto-dismiss; an older one stays until swiped
            // or dismissed.
            dismissTimer?.dispose()
            // Dismisses the shown view automatically once the delay has passed
            dismissTimerView = view
            dismissTimer = Single.timer(AUTO_DISMISS_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { dismiss(view) }
        }
    }

    companion object {
        private const val AUTO_DISMISS_DELAY_MILLIS = 5000L
    }
}
