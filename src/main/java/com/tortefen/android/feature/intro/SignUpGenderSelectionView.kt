/*
 * A two-button gender picker for a sign-up form: tapping a button selects it, deselects the other
 * and reports the choice through onGenderSelected. The gender setter changes the buttons without
 * firing the callback, while clearSelection deselects both and reports NOT_APPLICABLE.
 */
package com.tortefen.android.feature.intro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.tortefen.android.binding.GenderSelectionBinding
import com.tortefen.android.feature.shared.Gender2 as Gender
import com.tortefen.common.utils.UnsupportedGetter

class SignUpGenderSelectionView constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : SignUpFormView(context, attrs, defStyleAttr) {

    var onGenderSelected: ((Gender) -> Unit)? = null
    override var fieldTitle: String? = null
        set(value) {
            // The title is only pushed to the view and not kept in the property.
            binding.title.text = value
        }

    // Write-only: reading the selected gender is not supported.
    var gender: Gender
        get() = UnsupportedGetter.fail()
        set(value) {
            // Values other than FEMALE and MALE, such as NOT_APPLICABLE, leave both buttons
            // unchanged.
            when (value) {
                Gender.FEMALE -> {
                    binding.femaleButton.isSelected = true
                    binding.maleButton.isSelected = false
                }
                Gender.MALE -> {
                    binding.femaleButton.isSelected = false
                    binding.maleButton.isSelected = true
                }
                else -> {
                }
            }
        }

    /**
     * Initialized before the init block below, which needs the inflated buttons for its listeners.
     */
    private val binding = GenderSelectionBinding.inflate(getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    init {
        binding.femaleButton.setOnClickListener {
            binding.femaleButton.isSelected = true
            binding.maleButton.isSelected = false

            onGenderSelected?.invoke(Gender.FEMALE)
        }

        binding.maleButton.setOnClickListener {
            binding.femaleButton.isSelected = false
            binding.maleButton.isSelected = true

            onGenderSelected?.invoke(Gender.MALE)
        }
    }

    fun clearSelection() {
        binding.femaleButton.isSelected = false
        binding.maleButton.isSelected = false

        // The callback fires even though no button was tapped.
        onGenderSelected?.invoke(Gender.NOT_APPLICABLE)
    }
}
