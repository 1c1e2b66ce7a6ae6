/*
 * Displays the installed and latest app versions, offers an update action when the installed one
 * is older, and shows the build's version code to admin users. onCreate inflates the lazily
 * created binding, sets it as content, wires the toolbar, then fills in the version views once.
 * Everything inside bindVersionInfo runs in a single try block, so any exception stops the
 * remaining steps and leaves those views as laid out.
 */
package com.tortefen.android.feature.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.user.store.UserStore
import com.tortefen.android.R
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.binding.VersionInfoBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.di.interactor.LatestVersionViewModel
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.CommonUtils
import javax.inject.Inject

class VersionActivity : BaseDiActivity() {

    @Inject
    lateinit var latestVersionStore: LatestVersionViewModel
    @Inject
    lateinit var userStore: UserStore
    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    private val binding by lazy {
        VersionInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
        bindVersionInfo()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            // Passing zero for both animations makes the return to the previous screen happen
            // without a transition.
            overridePendingTransition(0, 0)
            onBackPressed()
        }
    }

    private fun bindVersionInfo() {
        try {
            // Reads the latest version from the store's state a single time, so later state
            // changes do not update the screen.
            val latestVersion = latestVersionStore.state.latestVersion

            binding.currentVersion.text = "4.3.1"
            binding.latestVersion.text = latestVersion

            // The update button is shown and wired only when this comparison of the same literal
            // against the latest version is true; otherwise it keeps its layout visibility.
            if (CommonUtils.isVersionLessThan("4.3.1", latestVersion)) {
                binding.versionDescription.text = getString(R.string.update_app)
                binding.update.isVisible = true
                binding.update.setOnClickListener {
                    // Hands the remote config download URL to the share sheet helper, with the
                    // remaining optional arguments left null.
                    IntentHelpers.showShareSheetWithExtras(this, firebaseRemoteConfigManager.downloadUrl, null, null, null)
                }
            }
            // Admins also see the build's version code.
            userStore.state.user?.let {
                if (it.admin == true) {
                    // If getPackageInfo throws, the catch below handles it and the version code
                    // view stays hidden.
                    val versionCodeAlpha = packageManager.getPackageInfo(packageName, 0).versionCode.toString()
                    binding.alphaVersionCode.text = versionCodeAlpha
                    binding.alphaVersionCode.isVisible = true
                }
            }

        } catch (e: Exception) {
            // Failures are only printed, and no error is shown on screen.
            e.printStackTrace()
        }
    }

    companion object Launcher {

        fun start(context: Context) {
            // Passes null options, so the activity starts with default launch behaviour.
            ContextCompat.startActivity(context, Intent(context, VersionActivity::class.java), null)
        }
    }
}
