/*
 * Builds a vertical catalog card from the Catalog given to the constructor: a cover image, an
 * optional one-line label and a two-line title, added in that order. Content is set only at
 * construction, since no method rebinds another catalog. A null catalog still produces the cover
 * view and an empty title.
 */
package com.tortefen.android.feature.shop.components

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.widget.imageview.PicassoImageView
import com.tortefen.network.model.shop.content.Catalog
import org.jetbrains.anko.backgroundColorResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.lines
import org.jetbrains.anko.singleLine

class CatalogTitleView : LinearLayout {

    @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
        catalog: Catalog? = null) : super(context, attributeSet, defStyleAttr) {

        init()

        // Thumbnail
        addView(createCoverImageView(catalog))

        // label
        if ((catalog?.label?.length ?: 0) > 0) {
            // The label is added only when it is non-empty, so without one the title sits directly
            // under the image.
            addView(createLabelView(catalog?.label))
        }

        // title
        addView(createTitleView(catalog?.title))
    }

    private fun createCoverImageView(catalog: Catalog?): View {
        return PicassoImageView(context).also {
            it.layoutParams = LayoutParams(
                it.context.dip(160),
                it.context.dip(90))
            // The requested 320x180 size keeps the same 16:9 ratio as the 160x90 dp frame.
            it.setImageUrlSized(catalog?.getCoverImageUrl(320, 180), 2, it.context.dip(6))
        }
    }

    private fun createLabelView(title: String?): View {
        return TextView(context).also { textView ->
            textView.layoutParams = LayoutParams(
                textView.context.dip(136),
                LayoutParams.WRAP_CONTENT)
                .also {
                    it.topMargin = textView.context.dip(10)
                }

            // One ellipsized line within 136 dp, so a long label ends with an ellipsis instead of
            // wrapping.
            textView.maxLines = 1
            textView.singleLine = true
            textView.ellipsize = TextUtils.TruncateAt.END

            TextViewCompat.setTextAppearance(textView, R.style.Caption2Navy)
            textView.text = title ?: ""
        }
    }

    private fun createTitleView(title: String?): View {
        return TextView(context).also { textView ->
            textView.layoutParams = LayoutParams(
                    textView.context.dip(156),
                    LayoutParams.WRAP_CONTENT)
                    .also {
                        it.topMargin = textView.context.dip(8)
                    }

            // TextView.getLineSpacingExtra exists only from API 16, so older devices keep default
            // spacing; here the existing extra is kept and line height is multiplied by 1.3.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                textView.setLineSpacing(textView.lineSpacingExtra, 1.3f)
            }

            textView.maxLines = 2
            // Setting lines as well as maxLines reserves two lines of height even for a one-line
            // title, so every card's title block is the same height.
            textView.lines = 2
            textView.ellipsize = TextUtils.TruncateAt.END

            TextViewCompat.setTextAppearance(textView, R.style.Caption1Gray800)
            // CRLF pairs are removed outright, joining the text around them: "New\r\nArrivals"
            // becomes "NewArrivals", while a lone \n stays.
            textView.text = title?.replace("\r\n", "") ?: ""
        }
    }

    private fun init() {
        orientation = VERTICAL

        // Background
        backgroundColorResource = R.color.transparent

        // Makes the whole card clickable; no click listener is set here.
        isClickable = true

        setPadding(context.dip(4), 0, context.dip(4), 0)
    }
}
