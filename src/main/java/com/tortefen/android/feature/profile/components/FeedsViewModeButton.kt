/*
 * Holds the feed view-mode toggle: the layout supplies two image buttons, and the viewMode setter
 * keeps their selected states matched to the current mode.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.feature.profile.UserActivityKore
import com.tortefen.android.feature.shared.ViewMode

/**
 * 피드 뷰 모드 선택을 위한 버튼
 */
class FeedsViewModeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var activityKore: UserActivityKore

    var viewMode: ViewMode = ViewMode.BLOG
        set(value) {
            field = value
            val isBlog = value == ViewMode.BLOG
            findViewById<ImageView>(R.id.blogViewButton)!!.isSelected = isBlog
            findViewById<ImageView>(R.id.thumbnailViewButton)!!.isSelected = isBlog.not()
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_feed_view_mode_button, this)
        // Assigning again after inflation runs the setter, which the property initializer does not
        // do, so the buttons start in a matching state.
        viewMode = ViewMode.BLOG
    }

}
