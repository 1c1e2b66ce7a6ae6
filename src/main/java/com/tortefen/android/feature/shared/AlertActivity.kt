/*
 * Shows one AlertDialog built from the "title" and "message" extras over a blank screen, and
 * closes the activity when the dialog is confirmed or cancelled. The class is annotated for
 * deep-link dispatch.
 */
package com.tortefen.android.feature.shared

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.R

@DeepLink
class AlertActivity : BaseActivity() {

    private var dialog: AlertDialog? = null
    /**
     * Read from the intent once, on first use in onCreate.
     */
    private val titleLazy by lazy { intent.getStringExtra("title") }
    private val messageLazy by lazy { intent.getStringExtra("message") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // NOTE: dialog가 떴을 때 뒤에 빈 화면을 띄운다.
        setContentView(FrameLayout(this))

        // With neither text there is nothing to show, so the activity closes without a dialog.
        if (getAlertTitle().isNullOrBlank() && getMessage().isNullOrBlank()) {
            finish()
            return
        }

        dialog = AlertDialog.Builder(this)
                .setTitle(getAlertTitle())
                .setMessage(getMessage())
                .setOnCancelListener { finish() }
                .setPositiveButton(R.string.confirm) { _, _ -> finish() }
                .show()
    }

    override fun onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity when it is destroyed
        // some other way.
        dialog?.dismiss()
        super.onDestroy()
    }

    // Android O(API 26)에서는 화면 방향 요청을 무시한다.
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    // region getter
    private fun getMessage(): String? = messageLazy

    private fun getAlertTitle(): String? = titleLazy
    // endregion
}
