/*
 * Renders a FollowButton as styled text. Setting followingStatus sets the label from that state's
 * string resource and disables the button while LOADING. NOT_FOLLOWING appears bold in the point
 * colour, and every other state appears regular in gray.
 */
package com.tortefen.android.feature.feed.oldhashtag

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import com.tortefen.android.R
import com.tortefen.common.util.setTextColorRes
import com.tortefen.common.util.setTextRes
import com.tortefen.ui.widgets.FollowButton
import com.tortefen.ui.widgets.FollowButton.FollowingState

class TextFollowButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FollowButton(context, attrs, defStyleAttr) {
    override var followingStatus: FollowingState = FollowingState.LOADING
        set(value) {
            field = value

            setTextRes(value.stringRes)

            // Only LOADING disables the button, so a click in either follow state reaches the
            // listener.
            isEnabled = value != FollowingState.LOADING
           if (value == FollowingState.NOT_FOLLOWING) {
               setTextColorRes(R.color.color_point_light_mode)
               typeface = Typeface.DEFAULT_BOLD
           } else {
               setTextColorRes(R.color.gray_60)
               typeface = Typeface.DEFAULT
           }
        }

    init {
        // Goes through the setter so the initial state is rendered.
        followingStatus = FollowingState.LOADING
    }
}
