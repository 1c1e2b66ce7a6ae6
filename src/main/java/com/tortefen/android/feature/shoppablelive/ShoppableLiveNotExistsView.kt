/*
 * Layout that inflates its binding into itself and paints a black background. It exposes the close
 * icon so the host can attach its own click handling, since the view sets no listener of its own.
 */
package com.tortefen.android.feature.shoppablelive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.ShoppableLiveNotExistsBinding
import com.tortefen.common.util.setBackgroundColorResource

class ShoppableLiveNotExistsView
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ShoppableLiveNotExistsBinding

    val closeButton: AppCompatImageView

    init {
        // This view is passed as the parent, so the inflated children end up inside this layout
        // rather than being returned detached.
        binding = ShoppableLiveNotExistsBinding
                .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                        this)

        // The field is assigned only after inflation, because the binding does not exist before
        // then.
        closeButton = binding.ivCloseButton

        setBackgroundColorResource(R.color.black)
    }
}
