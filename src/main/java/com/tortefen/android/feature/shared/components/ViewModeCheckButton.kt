/*
 * A two-option toggle between blog mode (0) and thumbnail mode (1), inflated from a layout. Clicks
 * go through onModeSelected, which ignores the current mode, updates the selection with setMode,
 * notifies changeListener and, when currentScreen is set, posts a ViewModeEvent on RxBus. setMode
 * alone changes the selection without any notification.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.twitter.RxBus
import com.tortefen.android.widget.recyclerview.SSRecyclerView

class ViewModeCheckButton : LinearLayout {

    lateinit var blogModeView: View
    lateinit var thumbnailModeView: View

    // 0: blog mode, 1: thumbnail mode
    var currentMode = 0
    var currentScreen: String? = null
    var changeListener: ViewModeChangeListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.view_mode_check_button, this, true).let { view ->

            view.findViewById<View>(R.id.blogMode)!!.apply {
                setOnClickListener {
                    onModeSelected(0)
                }
                // Matches the initial currentMode of 0.
                isSelected = true

                blogModeView = this
            }

            view.findViewById<View>(R.id.thumbnailMode)!!.apply {
                setOnClickListener {
                    onModeSelected(1)
                }
                isSelected = false

                thumbnailModeView = this
            }
        }
    }

    private fun onModeSelected(mode: Int) {
        if (mode == currentMode) return

        setMode(mode)

        changeListener?.onViewModeChanged(mode)

        // No event is posted while currentScreen is null.
        currentScreen?.let { RxBus.getInstance().post(SSRecyclerView.ViewModeEvent(it, mode)) }
    }

    fun setMode(mode: Int) {
        // Any value other than 0 selects thumbnail mode, yet currentMode keeps the raw value:
        // setMode(2) selects thumbnail and stores 2, so a later thumbnail click (1) is not
        // ignored.
        if (mode == 0) {
            blogModeView.isSelected = true
            thumbnailModeView.isSelected = false
        } else {
            blogModeView.isSelected = false
            thumbnailModeView.isSelected = true
        }

        currentMode = mode
    }

    fun setOnViewModeChangeListener(listener: ViewModeChangeListener?) {
        changeListener = listener
    }

    interface ViewModeChangeListener {
        fun onViewModeChanged(mode: Int)
    }
}
