/*
 * Shows a placeholder panel for an empty liked-styles list. The constructor inflates a layout into
 * this ConstraintLayout, paints a gray background, and sets a heart icon and three strings. It
 * also makes the button open a deep link. All setup runs once in init, so the view needs no calls
 * after it is built.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.common.util.startDeepLinkActivity
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource

class EmptyProfileLikeStylesView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as the root attaches the layout's children here, so every findViewById
        // below must run after this line. Each !! throws if the layout lacks that id.
        View.inflate(context, R.layout.view_empty_profile_styles, this)

        backgroundResource = R.color.gray50

        findViewById<AppCompatImageView>(R.id.styleEmptyPlaceHolderIcon)!!.apply {
            imageResource = R.drawable.ic_heart_36
        }

        val resources = context.resources
        findViewById<AppCompatTextView>(R.id.styleEmptyPlaceHolderTitle)!!.apply {
            text = resources.getString(R.string.my_profile_empty_liked_style_title)
        }
        findViewById<AppCompatTextView>(R.id.styleEmptyPlaceHolderSubTitle)!!.apply {
            text = resources.getString(R.string.my_profile_empty_liked_style_text)
        }
        findViewById<AppCompatTextView>(R.id.styleEmptyPlaceHolderButton)!!.apply {
            text = resources.getString(R.string.my_profile_empty_liked_style_button)
        }
        findViewById<AppCompatTextView>(R.id.styleEmptyPlaceHolderButton)!!.apply {
            // The listener calls startDeepLinkActivity with the view's context, so a tap hands the
            // fixed feed link to that helper.
            setOnClickListener {
                startDeepLinkActivity(context, "stsh://feed/hot")
            }
        }
    }
}
