/*
 * Empty-state block whose label, button text and button action are set by the caller through
 * properties.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.EmptyProfileContentsBinding
import com.tortefen.common.IdUtils

class EmptyProfileActivityView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        EmptyProfileContentsBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                                                this)

    // The listener in init calls whatever lambda is set at click time, so a later reassignment
    // takes effect without re-registering. The default does nothing.
    var onButtonClick: () -> Unit = {}

    // The setter pushes each new value into the label; the initial value is not pushed, because
    // initializers write the backing field directly.
    var labelText = IdUtils.empty()
        set(value) {
            field = value
            binding.emptyLabel.setText(this.labelText)
        }

    var buttonText = IdUtils.empty()
        set(value) {
            field = value
            binding.emptyButton.setText(this.buttonText)
        }

    init {
        binding.emptyButton.setOnClickListener {
            onButtonClick()
        }
    }

}
