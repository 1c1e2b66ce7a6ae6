package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.feed.qna.QnaItemView
import com.tortefen.network.model.style.BaseStyle

/**
 * The related Q&A block of the Q&A full view: one QnaItemView a related question, in the given
 * order; tapping one opens that question's full view.
 */
class RelatedQnAListFrameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val itemContainer = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    init {
        addView(itemContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Each bind replaces the previous items.
     */
    fun bind(styles: List<BaseStyle>, previousScreen: String?) {
        itemContainer.removeAllViews()
        styles.forEach { style ->
            val itemView = QnaItemView(context)
            itemView.bind(style, ScreenType.STYLE_DETAIL.screenName, previousScreen)
            itemView.setItemClickListener {
                QnaFullViewActivity.start(context, style.id, style.author.id, previousScreen = previousScreen)
            }
            itemContainer.addView(itemView)
        }
    }
}
