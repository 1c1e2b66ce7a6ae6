/*
 * Shows a style card with an indicator icon, a profile name, a description, and like and comment
 * counts. The card, the like count and the comment count each take their own click listener. Like
 * state is kept as the like view's selected flag, and a 1dp bottom padding is applied to the root
 * when the card is built. CardActionListener is a callback type that receives an id, a name and a
 * selected flag.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.StyleCard2ColItemBinding as ItemCardStyle2col3to4Binding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setPaddingBottom
import com.tortefen.common.util.setVisible

class TrendingStyleCardModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface CardActionListener {
        fun onAction(id: String, name: String, isSelected: Boolean)
    }

    private val binding: ItemCardStyle2col3to4Binding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ItemCardStyle2col3to4Binding.inflate(inflater, this)

        // Applied once here, so the bottom padding does not depend on any setter being called.
        binding.root.setPaddingBottom(dipIntToPixels(1))
    }

    fun setClickCard(onClickListener: OnClickListener?) {
        setOnClickListener(onClickListener)
    }

    fun setClickLikeCount(onLikeCountClicked: OnClickListener?) {
        binding.lcvLikeCount.setOnClickListener(onLikeCountClicked)
    }

    fun setClickCommentCount(onCommentCountClicked: OnClickListener?) {
        binding.actvCommentCount.setOnClickListener(onCommentCountClicked)
    }

    /**
     * Stored as the selected state, so drawables or colors that react to selection can show the
     * liked look.
     */
    fun setLike(isLiked: Boolean) {
        binding.lcvLikeCount.isSelected = isLiked
    }

    fun setCommentCount(commentCountString: CharSequence) {
        binding.actvCommentCount.text = commentCountString
    }

    fun setLikeCount(likeCountString: CharSequence) {
        binding.lcvLikeCount.text = likeCountString
    }

    fun setProfileName(name: CharSequence) {
        binding.actvProfileName.text = name
    }

    fun setDescription(description: CharSequence) {
        binding.actvDescription.text = description
    }

    /**
     * Setting a drawable also shows the indicator. This class has no call that hides it again.
     */
    fun setIndicator(@DrawableRes indicatorDrawableRes: Int) {
        binding.acivIndicator.setImageResource(indicatorDrawableRes)
        binding.acivIndicator.setVisible()
    }
}
