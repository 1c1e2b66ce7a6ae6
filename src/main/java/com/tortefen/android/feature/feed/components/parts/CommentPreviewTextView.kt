/*
 * Shows one comment as a single line cut off with an ellipsis: the commenter's avatar as a 26dp
 * circular left drawable, then a bold nickname and the comment body. bind is the entry point. When
 * the key made from authorId is in the app's blocked-user map, bind clears any avatar request and
 * shows a gray disabled message. Otherwise it starts a Glide load and sets the text built by
 * buildCommentText. CommentContainerLayout rebinds rows that already exist, so bind sets the text
 * appearance on both paths, and a row that once showed the blocked style does not keep it.
 */
package com.tortefen.android.feature.feed.components.parts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getDrawable
import com.tortefen.network.model.content.comment.Comment

class CommentPreviewTextView : AppCompatTextView {

    /**
     * Example: the nickname "ana" gets a bold span over 0..3, then two spaces, then the body. A
     * null or empty nickname adds nothing before the body. The signed-in user's id, the passed
     * authorId and a localized mentions label go to getStyledComment, which produces the styled
     * body.
     */
    private fun buildCommentText(comment: Comment?, authorId: Int?): SpannableStringBuilder {
        if (comment == null) {
            return SpannableStringBuilder("")
        }
        val result = SpannableStringBuilder()

        val nickname = comment.authorNickname
        if (nickname != null && nickname.length > 0) {
            val boldSpanLength = nickname.length
            val boldText = SpannableString(nickname)
            val textSizeSpan = StyleSpan(Typeface.BOLD)
            boldText.setSpan(
                textSizeSpan, 0, boldSpanLength,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            result.append(boldText)
            result.append("  ")
        }

        val userId = TorteFenApp.getInstance().appComponent.userStore.state.user?.id
        val spannable = comment.getStyledComment(
            userId,
            authorId,
            context.getString(R.string.and_n_others_mentioned)
        )
        result.append(spannable)
        return result
    }

    /**
     * Sets a single line ending in an ellipsis, with an 8dp gap between the avatar drawable and
     * the text; the three-argument constructor repeats this setup.
     */
    constructor(context: Context) : super(context) {
        gravity = Gravity.CENTER_VERTICAL
        TextViewCompat.setTextAppearance(
            this,
            R.style.Caption1Gray800
        )
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        compoundDrawablePadding = dipIntToPixels(8)
    }

    constructor(
        context: Context,
        attrs: AttributeSet, defStyleAttr: Int
    ) :
            super(context, attrs, defStyleAttr) {
        gravity = Gravity.CENTER_VERTICAL
        TextViewCompat.setTextAppearance(
            this,
            R.style.Caption1Gray800
        )
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        compoundDrawablePadding = dipIntToPixels(8)
    }


    @SuppressLint("CheckResult")
    fun bind(comment: Comment?, authorId: Int?) {
        if (comment == null) return
        // authorId is turned into a string key, so a null id is looked up as "null"; when
        // blockedUsers itself is null, no check is made.
        TorteFenApp.getInstance().blockedUsers?.let { blockedUsers ->
            if (blockedUsers.containsKey(authorId.toString())) {
                // Clears any avatar request still pending for this view, so it cannot put a
                // drawable on the blocked row.
                Glide.with(this).clear(this)
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                TextViewCompat.setTextAppearance(
                    this,
                    R.style.Caption1Gray500
                )
                text = context.resources.getString(R.string.comment_disabled)
                return
            }
        }
        Glide
            .with(this)
            .load(comment.authorProfilePicture)
            .placeholder(R.drawable.profile_140x140)
            .circleCrop()
            .into(object : CustomViewTarget<AppCompatTextView, Drawable>(this) {
                // When the load fails, the default profile image is shown instead, sized the same
                // as a loaded avatar.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    this@CommentPreviewTextView.getDrawable(
                        R.drawable.profile_140x140
                    )?.also { userProfileThumbnail ->
                        userProfileThumbnail.setBounds(
                            0,
                            0,
                            dipIntToPixels(26),
                            dipIntToPixels(26)
                        )
                        this@CommentPreviewTextView.setCompoundDrawables(
                            userProfileThumbnail,
                            null,
                            null,
                            null
                        )
                    }
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // setCompoundDrawables uses the drawable's own bounds, so they are fixed here
                    // at 26dp square, the same as the row height from CommentContainerLayout.
                    resource.setBounds(
                        0,
                        0,
                        dipIntToPixels(26),
                        dipIntToPixels(26)
                    )
                    this@CommentPreviewTextView.setCompoundDrawables(
                        resource,
                        null,
                        null,
                        null
                    )
                }

                override fun onResourceCleared(placeholder: Drawable?) {

                }

            })
        // Restores the normal style in case this view last showed the blocked message.
        TextViewCompat.setTextAppearance(
            this,
            R.style.Caption1Gray800
        )
        text = buildCommentText(comment, authorId)
    }
}
