/*
 * Builds a two-button alert dialog whose title, message and button labels travel in the fragment's
 * arguments bundle: newInstance writes them and onCreateDialog reads them back. Button taps call
 * the onPositiveClick and onNegativeClick lambdas, which callers assign after creating the
 * fragment. These lambdas are plain properties, not bundle entries, so a fragment the system
 * recreates starts again with the empty defaults.
 */
package com.tortefen.android.uicommon

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.tortefen.android.R

class AlertDialogFragment : AppCompatDialogFragment() {
    companion object {
        fun newInstance(
            title: String?,
            message: CharSequence?,
            positiveButtonLabel: String? = null,
            negativeButtonLabel: String? = null
        ): AlertDialogFragment {
            // Keeping the values in arguments rather than in fields lets them survive recreation,
            // because the framework restores a fragment's arguments.
            val bundle = Bundle().apply {
                putString(KEY_STRING_TITLE, title)
                putCharSequence(KEY_STRING_MESSAGE, message)
                putString(KEY_STRING_POSITIVE_BUTTON_LABEL, positiveButtonLabel)
                putString(KEY_STRING_NEGATIVE_BUTTON_LABEL, negativeButtonLabel)
            }
            val fragment = AlertDialogFragment()
            fragment.arguments = bundle
            return fragment
        }

        private const val KEY_STRING_TITLE = "KEY_STRING_TITLE"
        private const val KEY_STRING_MESSAGE = "KEY_STRING_MESSAGE"
        private const val KEY_STRING_POSITIVE_BUTTON_LABEL = "KEY_STRING_POSITIVE_BUTTON_LABEL"
        private const val KEY_STRING_NEGATIVE_BUTTON_LABEL = "KEY_STRING_NEGATIVE_BUTTON_LABEL"
    }

    /**
     * Default no-op handlers, so a tap does nothing harmful when the caller never assigns one.
     */
    var onPositiveClick: () -> Unit = {}
    var onNegativeClick: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity()).apply {
            setTitle(arguments?.getString(KEY_STRING_TITLE))
            setMessage(arguments?.getCharSequence(KEY_STRING_MESSAGE))
            // A null label, which is the default in newInstance, falls back to the confirm string
            // resource; the negative button likewise falls back to cancel.
            setPositiveButton(
                arguments?.getString(KEY_STRING_POSITIVE_BUTTON_LABEL) ?: getString(R.string.confirm)
            ) { _, _ ->
                onPositiveClick()
            }
            setNegativeButton(
                arguments?.getString(KEY_STRING_NEGATIVE_BUTTON_LABEL) ?: getString(R.string.cancel)
            ) { _, _ ->
                onNegativeClick()
            }
        }.create()
    }
}
