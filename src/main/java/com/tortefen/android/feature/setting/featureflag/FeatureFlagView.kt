/*
 * Renders one feature flag row as an Epoxy model view: its key, title, stage, a colored activation
 * label and a dropdown for forcing the flag. The dropdown's three positions map to null, true and
 * false in both directions. setForceActivationState turns a value into a position, and the
 * selection listener turns a position back into a value for the stored callback.
 */
package com.tortefen.android.feature.setting.featureflag

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.TextProp
import com.tortefen.android.R
import com.tortefen.android.binding.ViewFeatureFlagBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.getColorCompat
import com.tortefen.common.util.setTextColorValue

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class FeatureFlagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = ViewFeatureFlagBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * It starts as a no-op, so selections made before any callback is bound do nothing.
     */
    private var activationStateListener: ((Boolean?) -> Unit) = {}

    init {
        setPadding(dipIntToPixels(20), dipIntToPixels(12), dipIntToPixels(8), dipIntToPixels(12))

        binding.forceActivationState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Positions follow the adapter's entry order. Position 1 is Activate, 2 is
                // Deactivate, and any other position clears the forced state.
                activationStateListener(
                    when (position) {
                        1 -> true
                        2 -> false
                        else -> null
                    }
                )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }

        // This entry order must stay in step with the position mappings in the listener and in
        // setForceActivationState.
        binding.forceActivationState.setAdapter(
            ArrayAdapter(
                context,
                android.R.layout.simple_list_item_1,
                arrayOf("(not set)", "Activate", "Deactivate")
            )
        )
    }

    @SuppressLint("SetTextI18n")
    @ModelProp
    fun setActivated(activated: Boolean?) {
        // Both null and false show Deactivated in red. Only true shows Activated in green.
        if (activated == true) {
            binding.activated.setTextColorValue(context.getColorCompat(R.color.green))
            binding.activated.text = "Activated"
        } else {
            binding.activated.setTextColorValue(context.getColorCompat(R.color.color_error_red))
            binding.activated.text = "Deactivated"
        }
    }

    @SuppressLint("SetTextI18n")
    @TextProp
    fun setFeatureKey(featureKey: CharSequence) {
        // The key is wrapped in parentheses, so "dark_mode" shows as "(dark_mode)".
        binding.featureKey.text = "($featureKey)"
    }

    @TextProp
    fun setFeatureStage(featureStage: CharSequence) {
        binding.featureStage.text = featureStage
    }

    @TextProp
    fun setFeatureVerbose(featureVerbose: CharSequence) {
        binding.featureVerbose.text = featureVerbose
    }

    @ModelProp
    fun setForceActivationState(yes: Boolean?) {
        // For example, false selects position 2, Deactivate, and null selects position 0, "(not
        // set)".
        binding.forceActivationState.setSelection(
            when {
                yes == true -> 1
                yes == false -> 2
                else -> 0
            }
        )
    }

    @CallbackProp
    fun setForceActivationStateChangeListener(listener: ((Boolean?) -> Unit)?) {
        // A null listener leaves the previously stored callback in place.
        if (listener != null) activationStateListener = listener
    }
}
