/*
 * Shows a profile bio that collapses to two lines with an end ellipsis when it wraps past two
 * lines, plus a button that expands or collapses it. Setting text hides the whole view for blank
 * input; otherwise it shows the full text and posts a check that runs after layout, when the line
 * count is known. The bio's activated flag records whether it is expanded, and both the click
 * listener and that check read or write it.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.tortefen.android.R
import com.tortefen.android.binding.BioViewBinding
import com.tortefen.common.util.setTextRes
import com.tortefen.common.utils.UnsupportedGetter

class BioView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = BioViewBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                                                 this)

    init {
        // Activated means the bio is expanded, so a click collapses it to two lines with "view
        // all"; otherwise it expands to unlimited lines with the collapse label.
        binding.fullBioToggleButton.setOnClickListener {
            val bio = binding.bio
            if (bio.isActivated) {
                binding.fullBioToggleButton.setTextRes(R.string.view_all)
                bio.maxLines = 2
                bio.ellipsize = TextUtils.TruncateAt.END
                bio.isActivated = false
            } else {
                binding.fullBioToggleButton.setTextRes(R.string.collapse_contents)
                bio.maxLines = Int.MAX_VALUE
                bio.ellipsize = null
                bio.isActivated = true
            }
        }
    }

    // Write-only property: the getter just calls UnsupportedGetter.fail().
    var text: String
        get() = UnsupportedGetter.fail()
        set(value) {
            val bio = binding.bio
            if (value.isBlank()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                // Lines are reset to unlimited before the text changes so that the later line
                // count measures the whole new text, not a collapse left from a previous bio.
                bio.maxLines = Int.MAX_VALUE
                bio.ellipsize = null
                bio.text = value
                // Posted so it runs after the TextView has laid out the new text, because
                // lineCount is only meaningful once a layout exists.
                bio.post(LineCountChecker(bio, this, value))
            }
        }

    // Holds the bio and its parent until the posted check runs on the view's message queue.
    private class LineCountChecker(private val textView: AppCompatTextView,
                                   private val bioView: BioView,
                                   val text: String) : Runnable {

        override fun run() {
            // For example, a five-line bio is cut to two lines and the button appears in its
            // collapsed state; a bio of one or two lines hides the button.
            if (textView.lineCount > 2) {
                bioView.binding.fullBioToggleButton.isVisible = true
                bioView.binding.fullBioToggleButton.setTextRes(R.string.view_all)
                textView.maxLines = 2
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.isActivated = false
            } else {
                bioView.binding.fullBioToggleButton.isVisible = false
            }
        }
    }
}
