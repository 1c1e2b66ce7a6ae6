/*
 * Measures the soft keyboard height with an invisible popup that is zero pixels wide and full
 * height, in a window set to resize for the input method. On every global layout, it compares the
 * activity content height with the popup's visible display frame and reports the difference to the
 * listener. Call showPopup once the content view is attached, and call dismissPopup to stop
 * callbacks and unregister the layout listener.
 */
package com.tortefen.android.feature.upload

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

class KeyboardHeightPopup(activity: Activity) : PopupWindow(activity) {

    private var listener: KeyboardHeightListener? = null

    private val popupView = View(activity)
    private val anchorView: View = activity.findViewById<View>(android.R.id.content)!!

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        popupView.getWindowVisibleDisplayFrame(r)
        val height = anchorView.height
        // For example, content height 2000 with a visible frame 1200 tall reports 800. A frame
        // taller than the content is clamped to 0.
        val keyboardHeight = Math.max(height - r.height(), 0)
        listener?.onKeyboardHeightChanged(keyboardHeight)
    }

    init {
        contentView = popupView
        // Resize mode makes the popup's window, and therefore its visible frame, shrink when the
        // keyboard opens, which is what the layout listener measures.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // A width of 0 keeps the popup from covering the screen horizontally, while full height
        // lets its frame track the available vertical space.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
    }

    fun dismissPopup() {
        // The listener is cleared first so that no height is reported while the popup is being
        // torn down.
        listener = null
        dismiss()
        popupView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    fun setKeyboardHeightListener(listener: KeyboardHeightListener?) {
        this.listener = listener
    }

    fun showPopup() {
        // Without a window token the anchor is not attached, so the popup is not shown. The layout
        // listener is still registered below.
        if (!isShowing && anchorView.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(0))
            showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0)
        }
        // Removing the listener before adding it keeps repeated showPopup calls from registering
        // it twice.
        popupView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        popupView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int)
    }
}
