/*
 * A list row forced to 48dp tall that shows a thumbnail, a label and two sub-texts, each of which
 * can be restyled and given its own click listener. Text and style setters write straight to the
 * inflated views. The label's start and end drawables are held in properties and reach the label
 * only through applyLabelDrawables(). Each text-appearance setter falls back to a fixed style when
 * passed null, and onMeasure replaces the parent's height spec on every measure pass.
 */
package com.tortefen.ui.designsystem.list.compact

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.StyleResourceIds
import app.ui.binding.ThumbnailSubTextItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setTextAppearanceCompat

class ListH48LeftThumbnailTextSubText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0

) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val viewBinding: ThumbnailSubTextItem
    private val fixedHeight: Int

    init {
        // Inflated in init so the binding exists before any setter can run; fixedHeight is also
        // converted once here.
        viewBinding = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).run {
            ThumbnailSubTextItem.inflate(this, this@ListH48LeftThumbnailTextSubText)
        }
        fixedHeight = dipIntToPixels(48)
    }

    /**
     * The URL overload center-crops and the resource overload does not. A literal null argument is
     * ambiguous between the two and needs a typed value.
     */
    fun setThumbnail(url: String?) {
        Glide.with(this)
            .load(url)
            .centerCrop()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewBinding.thumbnail)
    }

    fun setThumbnail(@DrawableRes resId: Int?) {
        Glide.with(this)
            .load(resId)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewBinding.thumbnail)
    }

    /**
     * Assigning these does not touch the label; applyLabelDrawables() must be called after setting
     * either one.
     */
    var labelStartDrawable: Drawable? = null
    var labelEndDrawable: Drawable? = null

    fun setPrimarySubText(text: CharSequence?) {
        viewBinding.primarySubText.text = text
    }

    fun setPrimarySubTextTextAppearance(@StyleRes textAppearance: Int?) {
        // Null resets the text to S11RegularGray60 instead of keeping whatever style was applied
        // before.
        viewBinding.primarySubText.setTextAppearanceCompat(textAppearance ?: StyleResourceIds.S11RegularGray60)
    }

    fun setSecondarySubText(text: CharSequence?) {
        viewBinding.secondarySubText.text = text
    }

    fun setSecondarySubTextTextAppearance(@StyleRes textAppearance: Int?) {
        viewBinding.secondarySubText.setTextAppearanceCompat(textAppearance ?: StyleResourceIds.S11RegularGray60)
    }

    fun applyLabelDrawables() {
        val start = labelStartDrawable
        val end = labelEndDrawable
        // Each drawable is sized to its intrinsic bounds, a null start or end clears that side,
        // and the top and bottom are always cleared.
        viewBinding.label.setCompoundDrawablesWithIntrinsicBounds(start, null, end, null)
    }

    /**
     * The width spec passes through, and the height is forced to exactly 48dp as in the other
     * rows.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY))
    }

    fun setLabel(label: CharSequence?) {
        viewBinding.label.text = label
    }

    fun setLabelTextAppearance(@StyleRes textAppearance: Int?) {
        // Null falls back to S13BoldGray100, which is bolder than the sub-text default.
        viewBinding.label.setTextAppearanceCompat(textAppearance ?: StyleResourceIds.S13BoldGray100)
    }

    fun setOnClick(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * A listener on a child makes that child clickable, so taps on it go to its own listener
     * rather than the row listener set by setOnClick.
     */
    fun setOnLabelClick(listener: View.OnClickListener?) {
        viewBinding.label.setOnClickListener(listener)
    }

    fun setOnThumbnailClick(listener: View.OnClickListener?) {
        viewBinding.thumbnail.setOnClickListener(listener)
    }

    fun setOnPrimarySubTextClick(listener: View.OnClickListener?) {
        viewBinding.primarySubText.setOnClickListener(listener)
    }

    fun setOnSecondarySubTextClick(listener: View.OnClickListener?) {
        viewBinding.secondarySubText.setOnClickListener(listener)
    }

    companion object
}
