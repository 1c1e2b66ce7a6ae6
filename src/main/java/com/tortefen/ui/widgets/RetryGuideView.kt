/*
 * Shows a caption and a retry button, and passes button taps to the onRetry callback. When
 * inflated from XML, the caption can come from the android:text attribute. Setting the caption or
 * the button label to null makes it fall back to a default string.
 */
package com.tortefen.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.StringIds
import app.ui.binding.ViewRetryGuideBinding
import com.tortefen.common.util.getString

class RetryGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewRetryGuideBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    var onRetry: (() -> Unit)? = null

    /**
     * Setting null stores and shows the problem_occurred string instead. Until this setter first
     * runs, the caption on screen is whatever the layout defines.
     */
    var caption: CharSequence? = null
        set(value) {
            field = value ?: getString(StringIds.problem_occurred)
            binding.retryCaption.text = field
        }

    var buttonText: CharSequence? = null
        set(value) {
            field = value ?: getString(StringIds.retry)
            binding.retryButton.text = field
        }

    init {
        binding.retryButton.setOnClickListener {
            onRetry?.invoke()
        }

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
                ?.let {
                    // A missing text attribute gives null here, which the setter then replaces
                    // with the default string.
                    caption = it.getString(0)
                    it.recycle() //Attr값을 재사용할 수 있게 해준다
                }
        }
    }
}
