/*
 * A header for the liked-styles list that shows the total count and two toggle buttons for the
 * thumbnail and blog layouts, and hides itself when there are no liked styles. A toggle click
 * tints the buttons locally and dispatches the matching view-mode action to the kore, so bindKore
 * must come before attach or any click. On attach the header subscribes to view data and applies
 * the current value; on detach it clears the subscription.
 */
package com.tortefen.android.feature.profile.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.UserProfileStylesHeaderBinding
import com.tortefen.android.feature.profile.UserActivityKore
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.common.util.getColor
import com.tortefen.common.util.getColorCompat
import com.tortefen.common.util.setImageTintColor
import io.reactivex.disposables.CompositeDisposable

/**
 * The count label is built by string concatenation, and this annotation silences the lint warning
 * about that.
 */
@SuppressLint("SetTextI18n")
class UserProfileLikeStylesHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    lateinit var kore: UserActivityKore
    /**
     * Setting the count also rewrites the label as the liked-styles text, a space and the number;
     * for example, 12 gives the label text followed by " 12".
     */
    var stylesCount = 0
        set(value) {
            field = value
            binding.styleTotalCountLabel.text = "${context.resources.getString(R.string.liked_styles)} $field"
        }

    private val binding: UserProfileStylesHeaderBinding
    private val disposables = CompositeDisposable()

    /**
     * The buttons start in thumbnail mode; each click updates the tint before telling the kore.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = UserProfileStylesHeaderBinding.inflate(inflater, this)
        binding.viewType3GridButton.setOnClickListener {
            setViewMode(ThumbnailType.THUMBNAIL)
            kore.dispatch(UserActivityKore.Action.LikeStyleViewModeThumbnail)
        }
        binding.viewType1GridButton.setOnClickListener {
            setViewMode(ThumbnailType.BLOG)
            kore.dispatch(UserActivityKore.Action.LikeStyleViewModeBlog)
        }
        setBackgroundColor(context.getColorCompat(R.color.white))
        setViewMode(ThumbnailType.THUMBNAIL)
    }

    /**
     * Null or empty likeStyles hides the whole header. While stylesCount is still 0, as on the
     * first data after construction, the highlight is reset to thumbnail before the count is set.
     * A non-zero count keeps whichever mode the user picked.
     */
    private fun handleViewData(viewData: UserActivityKore.ViewData) {
        if (viewData.likeStyles.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            if (stylesCount == 0) {
                setViewMode(ThumbnailType.THUMBNAIL)
            }
            stylesCount = viewData.likeStylesTotal
            visibility = View.VISIBLE
        }
    }

    /**
     * Highlights the chosen mode with gray_100 and dims the other with gray_30; any other
     * ThumbnailType leaves the tints as they are.
     */
    private fun setViewMode(viewMode: ThumbnailType) {
        when (viewMode) {
            ThumbnailType.THUMBNAIL -> {
                binding.viewType3GridButton.setImageTintColor(getColor(R.color.gray_100))
                binding.viewType1GridButton.setImageTintColor(getColor(R.color.gray_30))
            }
            ThumbnailType.BLOG -> {
                binding.viewType3GridButton.setImageTintColor(getColor(R.color.gray_30))
                binding.viewType1GridButton.setImageTintColor(getColor(R.color.gray_100))
            }
            else -> {
            }
        }
    }

    fun bindKore(kore: UserActivityKore) {
        this.kore = kore
    }

    /**
     * Subscribes for later emissions and applies the kore's current viewData, if there is one, so
     * the header is up to date as soon as it is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        disposables.add(kore.subscribeViewData { viewData -> handleViewData(viewData) })
        kore.viewData?.let {
            handleViewData(it)
        }
    }

    /**
     * clear() keeps the CompositeDisposable reusable if the view is attached again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }
}
