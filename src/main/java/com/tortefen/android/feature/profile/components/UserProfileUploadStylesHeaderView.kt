/*
 * Shows the header above a profile's uploaded styles: a label with the style total and two buttons
 * that switch between thumbnail and blog layouts. It reads its data from a UserActivityKore, which
 * must be given through attachKore before the view is attached or clicked, because the
 * subscription, the button handlers and the ownership check all use it. On attach it subscribes to
 * the kore's view data and renders the current value, and on detach it drops the subscription. A
 * button tap first tints the chosen button, then dispatches the matching action to the kore.
 */
package com.tortefen.android.feature.profile.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.UserProfileStylesHeaderBinding
import com.tortefen.android.feature.profile.UserActivityKore
import com.tortefen.android.feature.shared.ThumbnailType
import com.tortefen.common.util.getColor
import com.tortefen.common.util.getColorCompat
import com.tortefen.common.util.setImageTintColor
import io.reactivex.disposables.CompositeDisposable

class UserProfileUploadStylesHeaderView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var kore: UserActivityKore

    private val binding: UserProfileStylesHeaderBinding
    private val disposables = CompositeDisposable()
    /**
     * Each assignment rewrites the label as the title string, a space and the number, so 12 gives
     * the title followed by " 12". The title choice reads isMyStyles, so kore must already be set
     * when the count is first assigned.
     */
    var stylesCount = 0
        @SuppressLint("SetTextI18n")
        set(value) {
            field = value
            binding.styleTotalCountLabel.text = "${
                resources.getString(
                    if (isMyStyles) {
                        R.string.my_styles
                    } else {
                        R.string.styles
                    }
                )
            } $stylesCount"
        }

    // True when the shown profile belongs to the signed-in user, matched by id or by username.
    private val isMyStylesLazy = lazy {
        val userStore = TorteFenApp.getInstance().appComponent.userStore
        val user = userStore.state.user

        // Computed once, on first use. toIntOrNull lets a numeric value such as "42" match the id,
        // while a name such as "alice" gives null, so only the username comparison can match it.
        // The result is cached for the view's lifetime, so a later change of signed-in user does
        // not update it.
        user != null && (user.id == kore.userIdOrName.toIntOrNull() || user.username == kore.userIdOrName)
    }

    init {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = UserProfileStylesHeaderBinding.inflate(layoutInflater, this)

        binding.viewType3GridButton.setOnClickListener {
            setViewMode(ThumbnailType.THUMBNAIL)
            kore.dispatch(UserActivityKore.Action.UploadStyleViewModeThumbnail)
        }

        binding.viewType1GridButton.setOnClickListener {
            setViewMode(ThumbnailType.BLOG)
            kore.dispatch(UserActivityKore.Action.UploadStyleViewModeBlog)
        }

        setBackgroundColor(context.getColorCompat(R.color.white))
        // Gives both buttons an initial tint, with thumbnail shown as selected before any tap.
        setViewMode(ThumbnailType.THUMBNAIL)
    }

    private fun renderViewData(viewData: UserActivityKore.ViewData) {
        val styles = viewData.uploadStyles

        // The header is hidden when the upload list is null or empty. Otherwise the count comes
        // from uploadStylesTotal, not from the size of the loaded list.
        if (styles.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            stylesCount = viewData.uploadStylesTotal
            visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    fun attachKore(kore: UserActivityKore) {
        this.kore = kore
    }

    fun setViewMode(viewMode: ThumbnailType) {
        // The selected mode's button gets gray_100 and the other gets gray_30. Any other
        // ThumbnailType leaves both tints as they were.
        when (viewMode) {
            ThumbnailType.THUMBNAIL -> {
                binding.viewType3GridButton.setImageTintColor(this.getColor(R.color.gray_100))
                binding.viewType1GridButton.setImageTintColor(this.getColor(R.color.gray_30))
            }
            ThumbnailType.BLOG -> {
                binding.viewType3GridButton.setImageTintColor(this.getColor(R.color.gray_30))
                binding.viewType1GridButton.setImageTintColor(this.getColor(R.color.gray_100))
            }
            else -> Unit
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The view subscribes first and then reads kore.viewData, so the current value is rendered
        // at once even if the stream does not replay it. Both paths go through renderViewData.
        disposables.add(kore.subscribeViewData { viewData ->
            renderViewData(viewData)
        })

        kore.viewData?.let { viewData ->
            renderViewData(viewData)
        }
    }

    override fun onDetachedFromWindow() {
        // clear() disposes the subscriptions but keeps the CompositeDisposable usable, so a later
        // reattach can subscribe again.
        disposables.clear()
        super.onDetachedFromWindow()
    }

    private val isMyStyles: Boolean get() = isMyStylesLazy.value
}
