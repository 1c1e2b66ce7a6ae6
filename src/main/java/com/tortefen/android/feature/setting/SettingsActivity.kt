/*
 * Builds the settings screen: onCreate injects dependencies, inflates the view binding and wires
 * each row to another screen, an in-app web page under the API base URL, or an email composer
 * filled with user and device details. A hidden WebView loads the app's store page, and a
 * JavaScript bridge pushes the latest version into latestVersionStore, whose state flow updates
 * the version row. Logout goes through one confirmation dialog tracked in logoutDialog, then runs
 * a storage logout observed on the main thread and held in disposables until onDestroy. Admin
 * users also see diagnostics, a feature-flag screen and a staging-server toggle that logs out and
 * exits the process.
 */
package com.tortefen.android.feature.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickSettingsCallCenter
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.ActivitySettingsBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.di.interactor.LatestVersionInterface
import com.tortefen.android.di.interactor.LatestVersionViewModel
import com.tortefen.android.feature.auth.ResetPasswordActivity
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.feature.profile.editprofile.EditProfileActivity
import com.tortefen.android.feature.setting.address.ManageAddressActivity
import com.tortefen.android.feature.setting.blockuser.BlockedUsersActivity
import com.tortefen.android.feature.setting.featureflag.FeatureFlagActivity
import com.tortefen.android.feature.setting.notification.NotificationSettingActivity
import com.tortefen.android.feature.setting.sns.SnsAccountSettingActivity
import com.tortefen.android.feature.shared.TrackedActivity
import com.tortefen.android.feature.shared.dialog2.PopupDialogs
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.session.SessionManager
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.twitter.FormatUtils.copyToClipboard
import com.tortefen.common.preference.RecentlyViewedGoodsRepository
import com.tortefen.common.util.setVisible
import app.config.FeatureChecker
import app.tracking.TrackerHolder
import app.user.store.UserStore

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

import javax.inject.Inject

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlin.system.exitProcess

/**
 * Implements HasAndroidInjector by returning the injected androidInjector, so components attached
 * to this activity can be injected through it.
 */
class SettingsActivity : TrackedActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var remoteSettings: FeatureChecker

    @Inject
    lateinit var commonPreferences: RecentlyViewedGoodsRepository

    @Inject
    lateinit var userStore: UserStore

    @Inject
    lateinit var loginManager: SessionManager

    @Inject
    lateinit var latestVersionStore: LatestVersionViewModel

    /**
     * Holds the logout subscription started in requestLogout; onDestroy clears it, which disposes
     * a pending request so its callbacks do not reach a destroyed activity.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Non-null only while the logout confirmation exists; the logout click checks it so a second
     * tap never stacks another dialog, and both buttons and cancel reset it.
     */
    private var logoutDialog: Dialog? = null

    /**
     * Inflated lazily on first access, which is setContentView below; every view reference in this
     * class goes through this one instance.
     */
    private val binding: ActivitySettingsBinding by lazy { ActivitySettingsBinding.inflate(layoutInflater) }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate, the usual dagger-android order, so every @Inject
        // field is set before this method reads them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The blocked-users row and its divider are always made visible, whatever the layout's
        // default.
        binding.blockUsers.setVisible()
        binding.blockUsersTopLine.setVisible()

        binding.toolbar.setNavigationOnClickListener {
            // Passing 0, 0 turns off the transition animation for this back navigation.
            overridePendingTransition(0, 0)
            onBackPressed()
        }

        binding.editProfile.setOnClickListener {
            EditProfileActivity.start(this)
        }

        binding.changePassword.setOnClickListener {
            ResetPasswordActivity.start(this)
        }

        binding.syncPreferences.setOnClickListener {
            SnsAccountSettingActivity.start(this)
        }

        binding.pushNotifications.setOnClickListener {
            NotificationSettingActivity.start(this)
        }

        binding.defaultAddress.setOnClickListener {
            ManageAddressActivity.start(this)
        }

        binding.refundAccount.setOnClickListener {
            openServicePage("order/refund-account")
        }

        binding.blockUsers.setOnClickListener {
            BlockedUsersActivity.start(this)
        }

        binding.noticeWebSite.setOnClickListener {
            openServicePage("notices")
        }

        binding.businessFeedback.setOnClickListener {
            // The three feedback rows pass the same body arguments: a fixed version string, the
            // user id and the device model, manufacturer and OS release; with no signed-in user
            // the id argument is the text "null", since toString is called on a null value.
            val email = getString(R.string.email_shop_recipient)
            val emailSubject = "[입점문의] 업체명"
            val emailBody = getString(
                R.string.email_shop_feedback_body,
                "4.3.1",
                userStore.state.user?.id.toString(),
                Build.MODEL,
                Build.MANUFACTURER,
                Build.VERSION.RELEASE
            )

            sendFeedbackEmail(email, emailSubject, emailBody)
        }

        binding.storeFeedback.setOnClickListener {
            // The call-center event is posted before navigation, so it is recorded whether or not
            // the page opens.
            TrackerHolder.eventTracker.post(ClickSettingsCallCenter())
            openServicePage("help-center")
        }

        binding.emailFeedback.setOnClickListener {
            val email = getString(R.string.email_recipient)
            val emailSubject = "Feedback"
            val emailBody = getString(
                R.string.email_body,
                "4.3.1",
                userStore.state.user?.id.toString(),
                Build.MODEL,
                Build.MANUFACTURER,
                Build.VERSION.RELEASE
            )

            sendFeedbackEmail(email, emailSubject, emailBody)
        }

        binding.sponsorshipFeedback.setOnClickListener {
            val email = getString(R.string.email_sponsor_recipient)
            val emailSubject = "SponsorShip"
            val emailBody = getString(
                R.string.email_sponsor_body,
                "4.3.1",
                userStore.state.user?.id.toString(),
                Build.MODEL,
                Build.MANUFACTURER,
                Build.VERSION.RELEASE
            )

            sendFeedbackEmail(email, emailSubject, emailBody)
        }

        binding.termOfUse.setOnClickListener {
            openServicePage("terms-of-use")
        }

        binding.contentGuidelines.setOnClickListener {
            openServicePage("content-guidelines")
        }

        binding.aboutTorteFen.setOnClickListener {
            openExternalUrl("https://about.company.example")
        }

        binding.privatePolicy.setOnClickListener {
            openServicePage("privacy")
        }

        binding.license.setOnClickListener {
            startActivity(Intent(this, OssLicensesMenuActivity::class.java))
        }

        binding.webView.apply {
            // No caching means each visit fetches the store page again; JavaScript must be on for
            // the injected script and the bridge to work.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.javaScriptEnabled = true
            // The bridge is exposed to page scripts under the name LatestVersionInterface; its
            // callback stores the reported version in latestVersionStore, which the version row
            // collects below.
            addJavascriptInterface(LatestVersionInterface { latestVersion ->
                latestVersionStore.setState { copy(latestVersion = latestVersion) }
            }, "LatestVersionInterface")
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)

                    // 최신 버전을 구하지 못한 상태일 때만 JS 실행
                    if (latestVersionStore.state.latestVersion == null) {
                        // Loading the script as a URL runs it inside the finished page; once a
                        // version is stored, later page loads skip it.
                        loadUrl(LatestVersionViewModel.script)
                    }
                }
            }
            // Loading starts only after the client and bridge are installed, so the first
            // onPageFinished already uses them.
            loadUrl("https://play.google.com/store/apps/details?id=com.tortefen.android")
        }
        
        binding.version.apply {

            // Collected in lifecycleScope, so collection stops with the activity; null versions
            // are skipped, leaving the row unchanged until a version arrives.
            latestVersionStore.stateFlow
                .onEach { it.latestVersion?.let { latestVersion -> showLatestVersion(latestVersion) } }
                .launchIn(lifecycleScope)

            setOnClickListener { VersionActivity.start(this@SettingsActivity) }
        }

        binding.logout.setOnClickListener {
            // Offline taps only show a toast; no dialog is built.
            if (IntentHelpers.isOnline(this)) {
                if (logoutDialog == null) {
                    val title = resources.getString(R.string.app_name)
                    val message = resources.getString(R.string.logout_confirm)
                    val dialog = PopupDialogs.factory.createDefaultTwoButtonDialog(
                        this,
                        title,
                        message,
                        R.string.cancel, R.string.exit_ok,
                        View.OnClickListener {
                            dismissLogoutDialog()
                        },
                        View.OnClickListener {
                            // Confirm starts the asynchronous logout and closes the dialog at
                            // once; leaving the screen happens later, in logout(), and only on
                            // success.
                            requestLogout()
                            dismissLogoutDialog()
                        }
                    )
                    // Back or outside-touch cancellation skips both buttons, so the reference is
                    // cleared here to let the next tap build a new dialog.
                    dialog.setOnCancelListener {
                        logoutDialog = null
                    }
                    logoutDialog = dialog
                    logoutDialog?.show()
                }
            } else {
                Toast.makeText(
                    this, R.string.no_internet,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // A missing user counts as non-admin, which hides the whole admin area and skips all setup
        // inside it.
        val isAdmin = userStore.state.user?.admin ?: false
        with(binding.adminArea) {
            visibility = if (isAdmin) View.VISIBLE else View.GONE

            if (isAdmin) {
                val firebaseInstanceId = FirebaseInstanceId.getInstance()
                // Passing the activity ties the listener to its lifecycle, so a result arriving
                // after the activity stops is not delivered.
                firebaseInstanceId.instanceId.addOnSuccessListener(
                    this@SettingsActivity,
                    { instanceIdResult ->
                        binding.adminFirebaseId.text = "Firebase ID: ${instanceIdResult.id}"
                        // Copies the bare ID, without the label prefix shown in the text.
                        binding.adminFirebaseId.setOnClickListener {
                            copyToClipboard(
                                this@SettingsActivity,
                                instanceIdResult.id
                            )
                        }
                    })

                binding.adminExpGroupNum.text = "Exp Group Num : ${remoteConfigManager.expGroupNum}"

                binding.useStagingServerSetting.apply {
                    val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
                    updateStagingLabel(isUsingStagingServer)
                    setOnClickListener {
                        // Rereads the preference instead of reusing isUsingStagingServer, so
                        // repeated taps keep flipping it: false becomes true, then true becomes
                        // false.
                        val newIsStagingServerState = !sharedPreferenceManager.isUsingStagingServer()
                        sharedPreferenceManager.setUseStagingServer(newIsStagingServerState)
                        updateStagingLabel(newIsStagingServerState)

                        showToast("약 2초후 종료됩니다. 종료된 후 수동으로 재시작 해주세요!")

                        // The local session is cleared and the result set to canceled before the
                        // delayed exit.
                        loginManager.logOut2()
                        setResult(Activity.RESULT_CANCELED)
                        // Runs on the main thread after 2000 ms: finishAffinity closes every
                        // activity in this task, then the process exits with status 0.
                        postDelayed({
                            ActivityCompat.finishAffinity(this@SettingsActivity)
                            System.runFinalization()
                            exitProcess(status = 0)
                        }, 2000)
                    }
                }

                binding.adminFeatureFlag.setOnClickListener {
                    FeatureFlagActivity.start(this@SettingsActivity)
                }
            }
        }

        // Rebinding on each user state emission keeps the edit-profile row in step with user
        // changes while this screen is alive.
        userStore.stateFlow
            .onEach { binding.editProfile.bindUser(it.user) }
            .launchIn(lifecycleScope)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Called only after the storage logout succeeds: clears the local session, opens
     * SplashActivity without animation and finishes this screen.
     */
    private fun logout() {
        loginManager.logOut2()
        SplashActivity.start(this)
        overridePendingTransition(0, 0)
        finish()
    }

    private fun requestLogout() {
        // On failure the stack trace is printed and a generic failure toast shown, without
        // clearing the local session or leaving the screen.
        val disposable = TorteFenApp
            .getInstance()
            .storage
            .logout()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Action { logout() }, Consumer {
                it.printStackTrace()
                showToastRes(R.string.failed)
            })

        // Added so onDestroy can dispose it if the activity goes away first.
        disposables += disposable
    }

    private fun sendFeedbackEmail(receiver: String?, subject: String?, emailBody: String?) {

        // A null or blank receiver makes this a no-op; a null subject or body is sent as an empty
        // string.
        if (!receiver.isNullOrBlank()) {
            try {
                val emailIntent = Intent(Intent.ACTION_SEND)
                // The rfc822 type limits matching apps to email clients; when none exists,
                // startActivity throws ActivityNotFoundException and the recipient address is
                // shown in a toast instead.
                emailIntent.type = "message/rfc822"

                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(receiver))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject ?: "")
                emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody ?: "")
                startActivity(emailIntent)

            } catch (e: ActivityNotFoundException) {
                showToast(getString(R.string.email) + " : $receiver")
            }
        }
    }

    private fun openServicePage(path: String?) {
        if (!path.isNullOrBlank()) {
            // The path is appended as is, with no separator added: a base of X/ plus "privacy"
            // gives X/privacy; sessionConfig must be non-null here or the !! throws.
            WebViewActivity.start(
                this,
                TorteFenApp.getInstance().sessionConfig!!.apiBaseUrl + path
            )
        }
    }

    private fun openExternalUrl(url: String?) {
        if (!url.isNullOrBlank()) {
            // Opens the URL in the app's own WebViewActivity, not in an external browser.
            WebViewActivity.start(this, url)
        }
    }

    private fun updateStagingLabel(isStagingServer: Boolean) {
        // Each branch sets the text appearance first and then yields the label: the red style when
        // staging is on, the gray style when it is off.
        with(binding.useStagingServerSetting) {
            text = if (isStagingServer) {
                TextViewCompat.setTextAppearance(this, R.style.Body2BoldRed)
                "Using Staging Server... Click me to stop"
            } else {
                TextViewCompat.setTextAppearance(this, R.style.Body2BoldGray800)
                "Click me to use Stage Server"
            }
        }
    }

    /**
     * Does nothing to a null dialog; clearing the field lets the next logout tap build a fresh
     * dialog.
     */
    private fun dismissLogoutDialog() {
        logoutDialog?.dismiss()
        logoutDialog = null
    }

    companion object {
        /**
         * Takes any Context and starts this screen with no options bundle.
         */
        fun start(activity: Context) {
            ContextCompat.startActivity(activity, Intent(activity, SettingsActivity::class.java), null)
        }
    }
}
