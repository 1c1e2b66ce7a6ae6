/*
 * A row with a left icon, main text, sub text and a right icon, all inflated through a binding
 * attached to this view. onMeasure replaces the parent's height spec with an exact 72dp and keeps
 * the width spec. The text setters assign directly, so null clears a label.
 */
package com.tortefen.ui.designsystem.list.leftgoods

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextSubBinding as ViewListH72TextSubBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setDrawableResource

class ListH72TextSub @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewListH72TextSubBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewListH72TextSubBinding.inflate(inflater, this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(72), View.MeasureSpec.EXACTLY)
        )
    }

    fun setLeftIconResource(@DrawableRes drawableId: Int) {
        // A resource id of 0 means no resource, so the call is ignored and the icon keeps whatever
        // drawable it already shows. This method cannot clear the icon.
        if (drawableId != 0) {
            binding.leftIcon.setDrawableResource(drawableId)
        }
    }

    fun setMainText(text: CharSequence?) {
        binding.mainLabel.text = text
    }

    fun setSubText(text: CharSequence?) {
        binding.subLabel.text = text
    }

    fun setRightIconResource(@DrawableRes drawableId: Int) {
        // The right icon follows the same rule: an id of 0 leaves the current drawable unchanged.
        if (drawableId != 0) {
            binding.rightIcon.setDrawableResource(drawableId)
        }
    }
}
