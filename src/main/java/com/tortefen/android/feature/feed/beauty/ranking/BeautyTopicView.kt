/*
 * A topic chip whose text style switches between a bold green and a gray appearance with its
 * selected state. On tap it posts a TopicSelectedEvent carrying its index. The index travels as
 * the view tag set in bind.
 */
package com.tortefen.android.feature.feed.beauty.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.feature.shared.event.TopicSelectedEvent
import com.tortefen.android.util.AppEventBus
import com.tortefen.common.util.ViewUtils

class BeautyTopicView : TextView {

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        isClickable = true

        ViewUtils.setBackgroundResource(this, R.drawable.beauty_topic_bg)
    }

    /**
     * Constructor used by the topic strip; it binds text, selection and tag at once.
     */
    constructor(context: Context,
                topic: String?, isSelected: Boolean, tag: Int) : super(context) {
        isClickable = true

        ViewUtils.setBackgroundResource(this, R.drawable.beauty_topic_bg)

        gravity = Gravity.CENTER_VERTICAL

        bind(topic, isSelected, tag)
    }

    fun updateSelection(isSelected: Boolean) {
        // updateTextAppearance reads isSelected, so the flag must be set before the call.
        this.isSelected = isSelected

        updateTextAppearance()
    }

    fun bind(topic: String?, isSelected: Boolean, tag: Int) {
        this.isSelected = isSelected

        updateTextAppearance()

        text = topic ?: ""

        this.tag = tag

        // Setting the listener replaces any earlier one, so rebinding never stacks handlers.
        this.setOnClickListener {
            notifyTopicSelected()
        }
    }

    private fun updateTextAppearance() {
        if (isSelected) {
            TextViewCompat.setTextAppearance(this, R.style.Caption1BoldGreen)
        } else {
            TextViewCompat.setTextAppearance(this, R.style.Caption1Gray400)
        }
    }

    private fun notifyTopicSelected() {
        // A missing or non-Int tag falls back to topic 0.
        val topicId = this.tag as? Int ?: 0
        AppEventBus.getInstance().post(TopicSelectedEvent(topicId))
    }
}
