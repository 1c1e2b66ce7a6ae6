/*
 * Shows a user as a 16dp avatar followed by a one-line nickname in a horizontal row. The user
 * constructor binds immediately, but the AttributeSet constructor adds no children until bindUser
 * is called.
 */
package com.tortefen.android.feature.feed.beauty.featured

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.tortefen.android.R
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.setBackgroundRes
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.Picture
import com.tortefen.network.model.User

/**
 * Profile summary view used by featured tiles.
 */
class BeautyFeaturedProfileView : LinearLayout {

    constructor(context: Context, user: User?) : super(context) {
        setBackgroundRes(R.color.transparent)
        orientation = HORIZONTAL
        bindUser(user)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    /**
     * Appends children without clearing the existing ones, so each call adds another avatar and
     * nickname pair. A null user passes a null URL to the image and gives an empty nickname.
     */
    fun bindUser(user: User?) {
        addView(createProfileImageView(user?.profilePicture))
        addView(createNicknameView(user?.nickname))
    }

    private fun createNicknameView(nickname: String?): View {
        return TextView(context).apply {
            setBackgroundRes(R.color.transparent)
            // The nickname fills the rest of the row at 16dp high, 6dp after the avatar; a long
            // name is cut to one line with an ellipsis.
            val params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(16))
            params.leftMargin = dpToPx(6)
            params.gravity = Gravity.CENTER_VERTICAL
            layoutParams = params
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            TextViewCompat.setTextAppearance(this, R.style.Caption2White)
            text = nickname ?: ""
        }
    }

    private fun createProfileImageView(picture: Picture?): View {
        return GlideImageView(context).apply {
            setBackgroundRes(R.color.transparent)
            val params = LayoutParams(dpToPx(16), dpToPx(16))
            layoutParams = params
            // Requests an S_40 resize of the picture for display in a 16dp square.
            setImageUrl(picture?.getResizeUrl(ImageSize.S_40.value(), ImageSize.S_40.value()))
        }
    }
}
