/*
 * A delete-account row that gives its whole surface the theme's selectable background and exposes
 * a setter for its click handler. Clicks are attached to the binding's root.
 */
package com.tortefen.android.feature.profile.editprofile

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.DeleteAccountBinding

class EditProfileDeleteAccount @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: DeleteAccountBinding = DeleteAccountBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    init {
        val ta = TypedValue()
        // Passing true resolves references, so resourceId holds the drawable the attribute points
        // to, which setBackgroundResource needs.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, ta, true)
        setBackgroundResource(ta.resourceId)
    }

    fun setOnClick(listener: View.OnClickListener?) {
        // A null listener clears the one that is already set.
        binding.root.setOnClickListener(listener)
    }
}
