/*
 * Loads the address management page named in remote config into a web view. When a page finishes
 * loading, the progress indicator is hidden, and JavaScript alerts are shown as native dialogs.
 */
package com.tortefen.android.feature.setting.address

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tortefen.android.R
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.binding.ManageAddressBinding as FragmentManageAddressBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.common.util.isActivityRunning
import com.tortefen.common.util.setGone
import javax.inject.Inject

class ManageAddressFragment : BaseDi2Fragment<FragmentManageAddressBinding>(FragmentManageAddressBinding::inflate) {

    @Inject lateinit var remoteConfigManager: RemoteConfigManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding.toolbar.setNavigationOnClickListener { activity?.finish() }
        binding.webView.run {
            onPageFinished = pageFinished@{
                // The callback can arrive after the view binding is gone, and this check skips
                // touching views in that case.
                if (!hasBinding()) return@pageFinished
                binding.loadingProgress.setGone()
            }
            // Returning true marks the alert as handled. The result is confirmed only when the
            // user taps confirm, and because the dialog is not cancelable, that button is the only
            // way to close it. If the activity is not running, no dialog appears and the result
            // stays unconfirmed.
            onJsAlert = { url, message, result ->
                val activity = requireActivity()
                if (activity.isActivityRunning()) {
                    AlertDialog.Builder(activity)
                        .setMessage(message)
                        .setPositiveButton(R.string.confirm, ConfirmClickListener(result))
                        .setCancelable(false)
                        .create().show()
                }
                true
            }
            lifecycleOwner = viewLifecycleOwner
            // The page is loaded only after the callbacks and lifecycle owner are set.
            loadUrl(remoteConfigManager.webManageDefaultShippingAddressUrl)
        }
    }
}
