/*
 * Shows a user card in a carousel with a circular profile image, a nickname, a follower line and a
 * follow button. nickname and userFollower have no backing fields and read and write the bound
 * text views directly. onMeasure keeps the parent's width spec but forces an exact height.
 * setFollowState changes the button's label and style, while the click setters attach listeners to
 * the button or to the whole card.
 */
package com.tortefen.ui.designsystem.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.DrawableIds
import app.ui.StringIds
import app.ui.StyleResourceIds
import app.ui.binding.CarouselThumbnailBinding as CardCarouselThumbnailSubtext3Binding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setTextAppearanceCompat

class CardCarouselThumbnailSubtext3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 158dp in pixels, worked out once at construction. onMeasure uses it as the exact height.
     */
    private val width: Int = dipIntToPixels(158)

    private val viewBinding: CardCarouselThumbnailSubtext3Binding = CardCarouselThumbnailSubtext3Binding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    private val crossFadeFactory: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    /**
     * Reads return whatever the text view holds, so a value set elsewhere on the view shows up
     * here too.
     */
    var nickname: CharSequence?
        get() = viewBinding.nickname.text
        set(value) {
            viewBinding.nickname.text = value
        }

    var userFollower: CharSequence?
        get() = viewBinding.userFollower.text
        set(value) {
            viewBinding.userFollower.text = value
        }

    /**
     * Only the height spec is replaced, with EXACTLY at 158dp, so the card stays that tall
     * whatever height the parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Following shows the "following" label in regular gray; not following shows "follow" in the
     * bold point style.
     */
    fun setFollowState(following: Boolean) {
        if (following) {
            with(viewBinding.userFollowButton) {
                setTextAppearanceCompat(StyleResourceIds.OldS13LeftRegularGray60)
                text = context.getString(StringIds.following)
            }
        } else {
            with(viewBinding.userFollowButton) {
                setTextAppearanceCompat(StyleResourceIds.OldS13LeftBoldPointLightMode)
                text = context.getString(StringIds.follow)
            }
        }
    }

    fun setOnFollowClick(listener: OnClickListener?) {
        viewBinding.userFollowButton.setOnClickListener(listener)
    }

    fun setOnItemClick(listener: OnClickListener?) {
        setOnClickListener(listener)
    }

    /**
     * Loads into the profile thumbnail with a gray oval placeholder, a darker oval on error and a
     * circle-crop transform.
     */
    fun setProfileThumbnailImage(imageUrl: String?) {
        Glide.with(this)
            .load(imageUrl)
            .centerCrop()
            .placeholder(DrawableIds.shape_placeholder_oval_gray10)
            .error(DrawableIds.shape_placeholder_oval_gray40)
            .transition(
                DrawableTransitionOptions.withCrossFade(
                    crossFadeFactory
                )
            )
            .apply(
                RequestOptions.circleCropTransform()
            )
            .into(viewBinding.profileThumbnailImage)
    }
}
