/*
 * Fills itself with the load-failed layout on a solid black background and exposes its close
 * button so the owner can attach the close action.
 */
package com.tortefen.android.feature.shoppablelive

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.LoadFailedBinding as ViewShoppableliveLoadFailedBinding
import com.tortefen.common.util.setBackgroundColorResource

class ShoppableLiveLoadFailedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewShoppableliveLoadFailedBinding
    /**
     * Read through the binding on each access; the view sets no click listener itself.
     */
    val closeButton
        get() = binding.ivCloseButton

    init {
        binding = ViewShoppableliveLoadFailedBinding.inflate(
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )
        setBackgroundColorResource(R.color.black)
    }
}
