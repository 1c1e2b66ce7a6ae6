/*
 * Hosts the email login screen: it inflates the layout, puts a LoginFragment into the container
 * and reacts to LoginViewModel states. Each state toggles the progress bar and may show a toast,
 * record a success event or open the dormant account screen. A completed login waits for a remote
 * config fetch before it returns RESULT_OK and closes. When the dormant account screen returns
 * RESULT_OK, the stored dormant result is sent again as a finished login.
 */
package com.tortefen.android.feature.intro

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.tortefen.android.R
import com.tortefen.android.analytics2.LoginSuccess
import com.tortefen.android.binding.ActivityEmailLoginBinding
import com.tortefen.android.binding.FragmentContainerBinding
import com.tortefen.android.config.RemoteConfigFetcher
import com.tortefen.android.feature.intro.LoginViewModel.LoginAction
import com.tortefen.android.feature.intro.LoginViewModel.LoginState
import com.tortefen.android.feature.intro.dormant.DormantAccountActivity
import com.tortefen.android.feature.shared.InjectedActivity
import com.tortefen.android.feature.shared.MapViewModelFactory
import com.tortefen.network.model.auth.SSUserResult
import javax.inject.Inject
import app.tracking.TrackerHolder

/**
 * Used only to tell the dormant account screen's result apart in onActivityResult.
 */
private const val REQUEST_CODE_DORMANT_ACCOUNT = 400

class EmailLoginActivity : InjectedActivity() {

    companion object {

        /**
         * Launches for a result so the caller receives the RESULT_OK set after login; the fade
         * transition matches the one applied in finish.
         */
        fun start(activity: Activity, requestCode: Int) {
            ActivityCompat.startActivityForResult(activity, Intent(activity, EmailLoginActivity::class.java), requestCode, null)
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    @Inject lateinit var remoteConfigHelper: RemoteConfigFetcher
    @Inject lateinit var koreFactory: MapViewModelFactory
    private lateinit var emailLoginKore: LoginViewModel
    private val binding by lazy { ActivityEmailLoginBinding.inflate(layoutInflater) }
    /**
     * Binds the shared toolbar and progress bar from the same root view that binding inflated.
     */
    private val mergeBinding by lazy { FragmentContainerBinding.bind(binding.root) }

    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        mergeBinding.toolbar.apply {
            setTitle(R.string.login)
            setNavigationOnClickListener { onBackPressed() }
        }
        emailLoginKore = ViewModelProvider(this, koreFactory)[LoginViewModel::class.java]
        emailLoginKore.subscribeViewData { viewData ->

            when (viewData.state) {
                LoginState.ON_REQUEST_TO_LOGIN -> mergeBinding.progressBar.visibility = View.VISIBLE
                // The result and finish wait for the remote config callback, so the caller sees
                // RESULT_OK only after that fetch reports back; the progress bar stays visible
                // until then.
                LoginState.LOGIN_COMPLETE -> {
                    TrackerHolder.eventTracker.track(LoginSuccess()) // 올바르게 로그인이 되어야 로그를 남긴다.
                    remoteConfigHelper.fetch(true) {
                        mergeBinding.progressBar.visibility = View.GONE
                        setResult(RESULT_OK)
                        finish()
                    }
                }
                LoginState.ERROR_CANNOT_CONNECT_TO_SERVER -> {
                    mergeBinding.progressBar.visibility = View.GONE
                    showToastRes(R.string.cannot_connect_to_server)
                }
                LoginState.ERROR_INVALID_PARAMETER -> {
                    mergeBinding.progressBar.visibility = View.GONE
                    showToastRes(R.string.invalid_parameter)
                }
                LoginState.ERROR_NO_INTERNET -> {
                    mergeBinding.progressBar.visibility = View.GONE
                    showToastRes(R.string.no_internet)
                }
                // Both states only hide the progress bar; this screen shows no toast for them.
                LoginState.ERROR_INVALID_PASSWORD,
                LoginState.ERROR_INVALID_EMAIL_OR_USER_NAME -> mergeBinding.progressBar.visibility = View.GONE
                LoginState.DORMANT_ACCOUNT -> {
                    mergeBinding.progressBar.visibility = View.GONE
                    // Nothing opens when the dormant result or its id is null; onActivityResult
                    // later reads the same result from viewData.
                    viewData.dormantUserLoginResult?.let { userResult -> userResult.id?.let { id -> DormantAccountActivity.start(this, userResult.extractNickname(), id.toInt(), REQUEST_CODE_DORMANT_ACCOUNT) } }
                }
                else -> {
                    // Do nothing.
                }
            }
        }
        // commitAllowingStateLoss lets the transaction go through even after the state was saved,
        // at the cost of losing it on restore.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
            .replace(R.id.fragmentContainer, LoginFragment.newInstance())
            .commitAllowingStateLoss()

        // Dispatched last, once the subscription above and the fragment are in place.
        emailLoginKore.dispatch(LoginAction.InitializeAction())
    }

    /**
     * Falls back to a fixed placeholder name when the account has no nickname.
     */
    private fun SSUserResult.extractNickname() = nickname ?: "고객"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or result is ignored; apply clears isDormant on the stored result
        // object itself before it is dispatched as a finished login.
        if (requestCode == REQUEST_CODE_DORMANT_ACCOUNT && resultCode == Activity.RESULT_OK) {
            emailLoginKore.viewData?.dormantUserLoginResult?.let { userResult ->
                emailLoginKore.dispatch(LoginAction.LoginFinished(userResult.apply { isDormant = false }))
            }
        }
    }
}
