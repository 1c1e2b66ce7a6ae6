/*
 * Builds a two-button confirmation dialog by calling PopupDialogs' titled two-button invoke with
 * the app name as title and fixed cancel and ok labels. Callers may pass null listeners. The
 * private wrapper classes turn these into non-null listeners that forward a click only when a
 * listener was given, so a null listener makes that button's click do nothing.
 */
package com.tortefen.android.feature.shared.dialog2

import android.app.Dialog
import android.content.Context
import android.view.View
import com.tortefen.android.R

class ConfirmDialog {

    companion object {

        operator fun invoke(
            context: Context,
            messageResId: Int,
            okListener: View.OnClickListener?,
            cancelListener: View.OnClickListener?
        ): Dialog {

            // The argument order puts the cancel label and listener before the ok label and
            // listener, matching the titled two-button overload.
            return PopupDialogs(
                context,
                R.string.app_name,
                messageResId,
                R.string.cancel,
                R.string.ok,
                CancelListener(cancelListener),
                OkListener(okListener)
            )
        }

        private class CancelListener(
            private val cancelListener: View.OnClickListener?
        ) : View.OnClickListener {

            override fun onClick(v: View?) {
                cancelListener?.onClick(v)
            }
        }

        private class OkListener(
            private val okListener: View.OnClickListener?
        ) : View.OnClickListener {

            override fun onClick(v: View?) {
                okListener?.onClick(v)
            }
        }
    }
}
