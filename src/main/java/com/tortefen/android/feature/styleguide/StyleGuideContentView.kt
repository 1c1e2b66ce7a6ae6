/*
 * A card that shows a Glide-loaded cover, a title and a row of tag chips for one style-guide item.
 * Callers assign content, keywords and the new flag, then call refreshKeywords, which rebuilds the
 * tag row and installs the click handler. Setting those values alone redraws nothing. A click
 * forwards the current content to onContentClick only when both are non-null.
 */
package com.tortefen.android.feature.styleguide

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ViewStyleGuideContentBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tortefen.android.R
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getDrawable
import com.tortefen.common.util.getTintDrawable
import com.tortefen.common.util.setPaddingHorizontal
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.network.model.styleguide.StyleGuideContent

/**
 * 스타일 가이드 게시물
 */
class StyleGuideContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewStyleGuideContentBinding =
        ViewStyleGuideContentBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    /**
     * Read when the click happens, not when the listener is installed, so a later reassignment
     * changes what the click reports.
     */
    var content: StyleGuideContent? = null
    /**
     * Only refreshKeywords reads this list; a new list shows nothing until that method is called
     * again.
     */
    var keywords: List<String> = emptyList()

    /**
     * When true, refreshKeywords puts a NEW chip ahead of the hashtag chips.
     */
    private var newContent: Boolean = false

    var onContentClick: ((StyleGuideContent) -> Unit)? = null


    init {
        setPaddingHorizontal(dipIntToPixels(12))
    }

    fun setCover(cover: String?) {
        // CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
        // image.
        Glide.with(context)
            .load(cover)
            .transform(
                CenterCrop(),
                RoundedCorners(dipIntToPixels(4))
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.cover)
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    fun setNewContent(isNew: Boolean) {
        this.newContent = isNew
    }

    fun refreshKeywords() {
        // Clearing first keeps repeated calls from stacking chips. Calling twice with keywords
        // ["a","b"] still leaves two hashtag chips, not four.
        binding.keywords.removeAllViews()
        if (newContent) {
            binding.keywords.addView(createTagView("NEW", true))
        }
        // The listener is installed here rather than in init, so the view ignores clicks until
        // refreshKeywords has run once.
        setOnClickListener {
            content?.let { content ->
                onContentClick?.invoke(content)
            }
        }
        // This return only skips the loop. With newContent true and empty keywords, the row holds
        // a single NEW chip and clicks still work.
        if (keywords.isEmpty()) {
            return
        }
        keywords.forEach {
            // Each keyword gets a "#" prefix, so "denim" becomes "#denim".
            binding.keywords.addView(createTagView("#$it"))
        }
    }

    /**
     * Builds a chip with wrap-content width and a height of dipIntToPixels(18). isNew selects a
     * tinted background with white text instead of the plain gray style.
     */
    private fun createTagView(text: String, isNew: Boolean = false): View {
        val content = text
        return AppCompatTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, dipIntToPixels(18)
            )

            setPaddingHorizontal(dipIntToPixels(5))

            gravity = Gravity.CENTER
            background = if (isNew) {
                // Same base shape as the plain chip, tinted with color_point_light_mode.
                getTintDrawable(
                    R.drawable.rounded_rect_4_gray_10,
                    R.color.color_point_light_mode
                )
            } else {
                getDrawable(R.drawable.rounded_rect_4_gray_10)
            }

            setTextAppearanceCompat(
                if (isNew)
                    R.style.S10RegularWhite
                else
                    R.style.S10RegularGray100
            )

            // this.text is required because an unqualified text would name the function parameter;
            // the local content holds the same string.
            this.text = content
        }
    }
}
