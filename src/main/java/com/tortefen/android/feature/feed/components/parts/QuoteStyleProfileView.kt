/*
 * Builds a quoted-author row in code. A 36 dp avatar sits on the left and a created-at text on the
 * right, with a vertical column between them that holds the nickname, an official icon and a
 * one-line bio. init creates the children and then keeps references to them, found by resource id.
 * bindUser later fills those references from a User.
 */
package com.tortefen.android.feature.feed.components.parts

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setBackgroundColorRes
import com.tortefen.common.util.setImageDrawableRes
import com.tortefen.common.utils.DateUtils
import com.tortefen.network.model.user.User

class QuoteStyleProfileView : RelativeLayout {

    val userImageView: GlideImageView

    val userNicknameView: TextView

    val userOfficalIcon: ImageView

    val userBioView: TextView

    val createdAtView: TextView

    /**
     * Both constructors run the same init block, so every instance builds the same children.
     */
    constructor(context: Context): super(context)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int): super(context, attributeSet, defStyle)

    /**
     * The text column's LEFT_OF rule names the created-at view, which is added after it;
     * RelativeLayout resolves such rules at layout time. The findViewById lookups must come after
     * all addView calls, and they also search nested layouts, which is how the nickname and icon
     * inside the nickname row are reached.
     */
    init {
        setBackgroundColorRes(R.color.white)

        addView(createProfileImageView())
        addView(createTextContentsLayout())
        addView(createCreatedAtView())

        userImageView = findViewById(R.id.quoteStyleProfileImageId)
        userNicknameView = findViewById(R.id.quoteStyleProfileNicknameId)
        userOfficalIcon = findViewById(R.id.quoteStyleProfileOfficialId)
        userBioView = findViewById(R.id.quoteStyleProfileBioId)
        createdAtView = findViewById(R.id.quoteStyleCreatedAtId)
    }

    private fun createCreatedAtView() = TextView(context).apply {
        id = R.id.quoteStyleCreatedAtId
        layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Right-aligned and centered vertically; its left edge bounds the text column.
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }
        TextViewCompat.setTextAppearance(this, R.style.Caption1Gray200)
    }

    private fun createBioView() = TextView(context).apply {
        id = R.id.quoteStyleProfileBioId
        layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = dipIntToPixels(1)
        }
        gravity = Gravity.LEFT
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        TextViewCompat.setTextAppearance(this, R.style.Caption2Gray400)
    }

    private fun createProfileImageView() = GlideImageView(context).apply {
        id = R.id.quoteStyleProfileImageId
        // A 36 dp square at the left edge; the text column is placed to its right.
        layoutParams = RelativeLayout.LayoutParams(dipIntToPixels(36), dipIntToPixels(36)).apply {
            addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        }
        scaleType = ImageView.ScaleType.FIT_CENTER
    }



    /**
     * Puts the nickname first and the official icon after it; it uses LinearLayout params because
     * its parent is the vertical text column.
     */
    private fun createNicknameRow() = LinearLayout(context).apply {
        layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)

        orientation = LinearLayout.HORIZONTAL

        addView(TextView(this.context).apply {
            id = R.id.quoteStyleProfileNicknameId
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )

            gravity = Gravity.LEFT
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            TextViewCompat.setTextAppearance(this, R.style.Body2BoldGray800)
        })

        addView(ImageView(this.context).apply {
            id = R.id.quoteStyleProfileOfficialId
            layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }

            scaleType = ImageView.ScaleType.CENTER

            setImageDrawableRes(R.drawable.official_mark_color)
        })

    }

    /**
     * Fills the space between the avatar and the created-at text, with a 10 dp gap after the
     * avatar, and is centered vertically in the row.
     */
    private fun createTextContentsLayout() = LinearLayout(context).apply {
        id = R.id.quoteStyleProfileTextContentsId
        layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = dipIntToPixels(10)
            addRule(RelativeLayout.CENTER_VERTICAL)
            addRule(RelativeLayout.RIGHT_OF, R.id.quoteStyleProfileImageId)
            addRule(RelativeLayout.LEFT_OF, R.id.quoteStyleCreatedAtId)
        }

        setBackgroundColorRes(R.color.white)
        orientation = LinearLayout.VERTICAL

        addView(createNicknameRow())
        addView(createBioView())
    }

    fun bindUser(user: User?) {
        // A null user returns without changes, so the views keep whatever the previous bind set.
        user?.let {

            userImageView.apply {
                loadProfile(it.profileImageUrl)
                setUser(user)
                // The screen name passed here is always the beauty merchandise detail screen,
                // whichever screen hosts this view.
                setCurrentScreen(ScreenType.BEAUTY_MERCHANDISE_DETAIL.screenName)
            }

            // Only an explicit true shows the icon; false or null removes it from the row.
            userOfficalIcon.visibility = if (it.isOfficial == true) View.VISIBLE else View.GONE

            userNicknameView.text = it.nickname

            // Shows the bio when it has at least one character, so "a" with length 1 is shown; a
            // null or empty bio is gone, which leaves only the nickname row in the column.
            if ((it.bio?.length ?: 0) > 0) {
                userBioView.text = it.bio
                userBioView.visibility = View.VISIBLE
            }
            else {
                userBioView.visibility = View.GONE
            }

            // Parses styleCreatedAt as an ISO date-time string, then formats the result with
            // DateUtils.formatRelativeTime using this view's resources.
            createdAtView.text = DateUtils.formatRelativeTime(resources, DateUtils.parseIsoDateTime(it.styleCreatedAt))
        }
    }
}
