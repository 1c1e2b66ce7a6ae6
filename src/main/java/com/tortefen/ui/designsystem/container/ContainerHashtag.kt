/*
 * Shows a list of hashtag items as a wrapping flow of rounded chips and sends chip taps to one
 * listener. Callers set hashtags and then call renderHashtags, which rebuilds the children;
 * setting hashtags alone does not change what is shown. Each chip's listener reads the container's
 * onHashtagClickListener at click time, so that listener can be set or replaced after rendering.
 */
package com.tortefen.ui.designsystem.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.HashtagContainerBinding
import com.tortefen.common.util.dipToPxInt
import com.tortefen.network.model.component.HashtagItem
import com.tortefen.ui.designsystem.ChipsH32RoundedRectText
import com.tortefen.ui.widgets.FlowLayout

class ContainerHashtag
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FlowLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Keywords longer than this many characters are cut before being shown.
         */
        private const val MAX_KEYWORD_LENGTH = 12
    }

    var onHashtagClickListener: OnHashtagClickListener? = null

    var hashtags: List<HashtagItem>? = null

    init {
        HashtagContainerBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

        itemSpacing = context.dipToPxInt(8)
        lineSpacing = context.dipToPxInt(8)
        setPadding(context.dipToPxInt(12), 0, context.dipToPxInt(12), context.dipToPxInt(32))
    }

    interface OnHashtagClickListener {
        fun onHashtagClick(view: View, item: HashtagItem)
    }

    /**
     * truncate > 12
     */
    private fun truncateKeyword(item: HashtagItem): String {
        val keyword = item.keyword
        // A 15-character keyword becomes its first 12 characters plus the ellipsis, 13 in all; a
        // keyword of exactly 12 characters is kept as is.
        return if (MAX_KEYWORD_LENGTH < keyword.length) {
            keyword.substring(0, MAX_KEYWORD_LENGTH) + "⋯"
        } else {
            keyword
        }
    }

    fun renderHashtags() {
        // Old chips are removed first so that repeated renders do not stack duplicates; a null
        // hashtags list leaves the container empty.
        removeAllViews()
        hashtags?.forEach { item ->
            addView(
                ChipsH32RoundedRectText.create(
                    context,
                    truncateKeyword(item),
                    HashtagClickListener(item, this)
                )
            )
        }
    }

    fun clearHashtags() {
        removeAllViews()
    }

    private class HashtagClickListener(
        private val item: HashtagItem,
        private val hashtag: ContainerHashtag
    ) : OnClickListener {
        override fun onClick(view: View) {
            hashtag.onHashtagClickListener?.onHashtagClick(view, item)
        }
    }
}
