package com.tortefen.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import app.ui.StringIds

/**
 * Text button showing whether a user or brand is followed. It is selected while following, so a
 * selector background or text colour tells the two apart.
 */
open class FollowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    open var followingStatus: FollowingState = FollowingState.NOT_FOLLOWING
        set(value) {
            field = value
            setText(value.stringRes)
            isSelected = value == FollowingState.FOLLOWING
        }

    enum class FollowingState(@StringRes val stringRes: Int) {
        LOADING(StringIds.follow_loading_short),
        FOLLOWING(StringIds.following),
        NOT_FOLLOWING(StringIds.follow)
    }
}
