/*
 * Shows a bottom drawer asking whether to register a text-only review. newInstance stores the
 * confirm callback in a field, the positive button dismisses the drawer and then invokes it, and
 * the negative button only dismisses. With no callback set, confirming just dismisses.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import android.os.Bundle
import android.view.View
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import com.tortefen.android.binding.ReviewEditorTextConfirmBinding
import com.tortefen.android.ui.component.BaseDrawer
import com.tortefen.common.util.setGone

class ReviewEditorTextConfirmDrawer : BaseDrawer() {

    private var confirmClickListener: (() -> Unit)? = null

    private val binding by lazy {
        // The content is inflated into the base drawer's contentContainer on first access, which
        // happens in onViewCreated.
        ReviewEditorTextConfirmBinding.inflate(layoutInflater, contentContainer, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar.setGone()
        title.text = "\ud14d\uc2a4\ud2b8 \ud6c4\uae30\ub97c \ub4f1\ub85d\ud558\uc2dc\uaca0\uc5b4\uc694?"
        binding.caution1.text = buildSpannedString {
            append("\uc0c1\ud488 \ud6c4\uae30\ub294 '")
            bold { append("\ub9c8\uc774\ud398\uc774\uc9c0 > \uc0c1\ud488 \ud6c4\uae30 > \uc791\uc131\ud55c \ud6c4\uae30") }
            append("'\uc5d0\uc11c \uc218\uc815 \uac00\ub2a5\ud574\uc694.")
        }

        binding.buttons.apply {
            setPositiveText("\ub4f1\ub85d\ud558\uae30")
            // The drawer is dismissed before the callback runs, so the publish triggered by the
            // callback starts after the drawer closes.
            setPositiveClickListener {
                dismiss()
                confirmClickListener?.invoke()
            }
            setNegativeText("\ucde8\uc18c")
            setNegativeClickListener { dismiss() }
        }
    }

    companion object {

        fun newInstance(onConfirmClick: () -> Unit): ReviewEditorTextConfirmDrawer {
            val v = ReviewEditorTextConfirmDrawer()
            v.confirmClickListener = onConfirmClick
            return v
        }
    }
}
