/*
 * Renders one question row of a goods Q&A list, with an author line, the question content, its
 * creation time and a reply indicator. setContent and setCreatedAt write to their views at once.
 * mine, hasReply, authorName and onClick are only stored, and they take effect when updateView
 * runs, so callers set them first and then call updateView. A row with a reply gets a ripple
 * background and the stored click listener. A row without one gets a plain white background and no
 * listener.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.binding.GoodsDetailQnaItemBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setPaddingAll
import com.tortefen.common.util.setVisible

class GoodsDetailQnaItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: GoodsDetailQnaItemBinding

    /**
     * Private, so it can only be changed through setMine; like the public fields, it does nothing
     * until updateView is called.
     */
    private var mine: Boolean? = null
    var hasReply: Boolean? = null
    var authorName: CharSequence? = null
    var onClick: OnClickListener? = null

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = GoodsDetailQnaItemBinding.inflate(inflater, this)
        setPaddingAll(dipIntToPixels(16))
    }

    fun setMine(mine: Boolean?) {
        this.mine = mine
    }

    fun setContent(text: CharSequence?) {
        binding.contentText.text = text
    }

    fun setCreatedAt(text: CharSequence?) {
        binding.createdAtText.text = text
    }

    /**
     * Reads the stored fields once and applies them; if any of them changes later, updateView must
     * run again.
     */
    fun updateView() {
        binding.authorNameText.text = when (mine) {
            // Only mine == true uses the formatted "my Q&A" string with authorName as its
            // argument; false and null both show authorName as it is.
            true -> context.getString(R.string.cmrc_my_qna, authorName)
            else -> authorName
        }
        TextViewCompat.setTextAppearance(
            binding.authorNameText,
            if (mine == true) R.style.Caption2BoldGreen else R.style.Caption2Gray400
        )
        // Null counts as no reply, just like false: with hasReply = null the indicator is hidden
        // and the click listener is cleared even if onClick is set.
        if (hasReply == true) {
            binding.replyIndicator.setVisible()
            setBackgroundRes(R.drawable.rect_white_ripple)
            setOnClickListener(onClick)
        } else {
            binding.replyIndicator.setGone()
            setBackgroundRes(R.color.white)
            setOnClickListener(null)
        }
    }
}
