/*
 * Read-only empty-state panel with a gray background, a camera icon and a "no styles" title. It
 * has no button or subtitle.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.EmptyUserProfileStylesBinding
import com.tortefen.common.util.setBackgroundColorRes
import com.tortefen.common.util.setImageRes

class EmptyUserProfileUploadStylesView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = EmptyUserProfileStylesBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this)

    init {
        setBackgroundColorRes(R.color.gray50)
        binding.styleEmptyPlaceHolderIcon.setImageRes(R.drawable.ic_camera_36)

        val res = context.resources
        binding.styleEmptyPlaceHolderTitle.setText(res.getString(R.string.no_styles))
    }
}
