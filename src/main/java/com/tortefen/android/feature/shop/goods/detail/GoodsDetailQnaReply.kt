/*
 * Renders a reply under a Q&A question as a horizontal row with a gray background and padding on
 * every side. The layout is inflated once in init, and setReply only replaces the reply text.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsDetailQnaReplyBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setPaddingAll

class GoodsDetailQnaReply @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: GoodsDetailQnaReplyBinding

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates with this view as the parent, so the reply views sit inside this LinearLayout;
        // the orientation and padding set below apply to them.
        binding = GoodsDetailQnaReplyBinding.inflate(inflater, this)
        orientation = HORIZONTAL
        setBackgroundRes(R.color.gray50)
        setPaddingAll(dipIntToPixels(16))
    }

    fun setReply(text: CharSequence?) {
        binding.replyText.text = text
    }
}
