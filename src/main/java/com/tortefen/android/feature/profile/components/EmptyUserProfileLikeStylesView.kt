/*
 * Shows a lighter empty-likes placeholder. init inflates its own layout, sets the gray background,
 * the heart icon and a single title string, and adds no subtitle, button text or click handling.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource

class EmptyUserProfileLikeStylesView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.view_empty_user_profile_styles, this)

        backgroundResource = R.color.gray50

        findViewById<AppCompatImageView>(R.id.styleEmptyPlaceHolderIcon)!!.apply {
            imageResource = R.drawable.ic_heart_36
        }

        // Only the title is filled here; any other views in the inflated layout keep what the XML
        // gives them.
        findViewById<AppCompatTextView>(R.id.styleEmptyPlaceHolderTitle)!!.apply {
            text = context.resources.getString(R.string.no_liks)
        }
    }
}
