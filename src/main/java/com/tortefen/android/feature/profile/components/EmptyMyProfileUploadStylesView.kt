/*
 * Empty-state panel for the current user's own uploaded styles. It sets a gray background, a
 * camera icon and title, subtitle and button text from string resources. Its button starts the
 * upload deep link.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.binding.EmptyProfileStylesBinding
import com.tortefen.common.util.setBackgroundColorRes
import com.tortefen.common.util.setImageRes
import com.tortefen.common.util.startDeepLinkActivity

class EmptyMyProfileUploadStylesView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding =
        EmptyProfileStylesBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                                              this)

    init {
        setBackgroundColorRes(R.color.gray50)
        binding.styleEmptyPlaceHolderIcon.setImageRes(R.drawable.ic_camera_36)

        val res = context.resources
        binding.styleEmptyPlaceHolderTitle.setText(res.getString(R.string.my_profile_empty_uploaded_style_title))
        binding.styleEmptyPlaceHolderSubTitle.setText(res.getString(R.string.my_profile_empty_uploaded_style_text))
        binding.styleEmptyPlaceHolderButton.setText(res.getString(R.string.my_profile_empty_uploaded_style_button))
        binding.styleEmptyPlaceHolderButton.setOnClickListener(UploadButtonClickListener)
    }

    // A singleton listener with no state. It takes the context from the clicked view, so it keeps
    // no reference to this panel.
    private object UploadButtonClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val context = v.context
            // The deep link URI and the two trailing strings are passed to startDeepLinkActivity
            // as given.
            context.startDeepLinkActivity("stsh://upload",
                                          "profile",
                                          "profile_upload_button")
        }
    }

}
