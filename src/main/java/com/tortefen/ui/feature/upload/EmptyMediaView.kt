package com.tortefen.ui.feature.upload

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.ui.binding.EmptyVideoBinding

/**
 * The picker's empty state, as EmptyMediaViewModel binds it: an icon above a short description,
 * centred in the list.
 */
class EmptyMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    private val binding = EmptyVideoBinding.inflate(LayoutInflater.from(context), this)

    fun setIcon(@DrawableRes icon: Int) {
        binding.emptyIcon.setImageResource(icon)
    }

    fun setDescription(description: CharSequence?) {
        binding.emptyDescription.text = description
    }
}
