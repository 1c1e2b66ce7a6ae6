/*
 * Runs a multi-step email sign-up screen whose step flipper view reports edits and step changes
 * through callbacks, which this activity turns into actions dispatched to SignUpViewModel. The
 * view model answers by emitting view data whose state picks a reaction in onCreate: showing a
 * snackbar or field hint, toggling the next button's progress, or moving the flipper to the next
 * step. The next button dispatches the validation for the current step (1 to 6), so steps advance
 * only once the view model reports success. One remote-config flag decides whether marketing
 * opt-in is a sixth fullscreen step or an agreement drawer shown after step 5. Completion goes
 * through finishWithResult, which returns RESULT_OK to the caller only after a remote-config fetch
 * calls back.
 */
package com.tortefen.android.feature.intro

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.braze.Braze
import com.jakewharton.rxbinding3.view.clicks
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickEmailJoinConfirm
import com.tortefen.android.analytics2.ClickEmailJoinNextEvent
import com.tortefen.android.analytics2.ClickMarketingPushOptIn
import com.tortefen.android.analytics2.ClickMarketingPushOptInNegativeEvent
import com.tortefen.android.analytics2.ClickMarketingPushOptInPositive
import com.tortefen.android.analytics2.VisitEmailJoin
import com.tortefen.android.analytics2.ViewMarketingPushOptIn
import com.tortefen.android.tracker.event.modal.ModalType
import com.tortefen.android.tracker.event.modal.OptInStatus
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.EmailSignUpBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigFetcher
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.intro.SignUpViewModel.SignUpAction.*
import com.tortefen.android.feature.intro.SignUpViewModel.SignUpState.*
import com.tortefen.android.feature.intro.agreement.AgreementDrawer
import com.tortefen.android.feature.intro.signin.LoginHistoryActivity
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.InjectedActivity
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.common.empty
import app.config.FeatureChecker
import app.tracking.TrackerHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class EmailSignUpActivity : InjectedActivity() {

    /**
     * Factory passed to ViewModelProvider in onCreate to build the SignUpViewModel held in kore.
     */
    @Inject
    lateinit var koreFactory: ActionViewModel.ViewModelFactory

    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    /**
     * Its isSignupFullscreenMarketingPushOptInEnabled flag is read on every use, in step setup, in
     * the state handler and at step 5, rather than cached.
     */
    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var remoteConfigHelper: RemoteConfigFetcher

    @Inject
    lateinit var appTracker: FeatureChecker

    /**
     * Assigned in onCreate; the lazy agreementDrawer and every flipper callback read it, so none
     * of them may run before onCreate sets it.
     */
    private lateinit var kore: SignUpViewModel
    private lateinit var snackbarManager: SnackbarController

    private val disposables = CompositeDisposable()
    /**
     * Uses the session's web URL, or a fixed default address when the session config or its URL is
     * null; the paths for terms of use and privacy are appended directly, so the value is expected
     * to end with a slash.
     */
    private val serverUrl: String by lazy {
        TorteFenApp.getInstance().getSessionConfig()?.webUrl() ?: "https://www.lookbook.example/"
    }
    /**
     * Built once on first use and bound to the same view model, so choices made in the drawer
     * reach the same sign-up state; its callback completes the flow through finishWithResult.
     */
    private val agreementDrawer: AgreementDrawer by lazy {
        AgreementDrawer.newInstance(kore, serverUrl) {
            finishWithResult()
        }
    }

    /**
     * Inflated on first access, which happens in setContentView, so every later binding read uses
     * that same view tree.
     */
    private val binding: EmailSignUpBinding by lazy {
        EmailSignUpBinding.inflate(layoutInflater)
    }

    @SuppressLint("SetTextI18n")
    private fun updateProgressIndicator() {
        // Max is set before progress so the bar never holds a progress above its max; with
        // progress 3 and a total of 6 the label reads "3/6" and the bar shows 3 of 6.
        binding.signUpProgress.max = binding.stepFlipper.totalProgress
        val progress = binding.stepFlipper.progress
        binding.signUpProgressIndicator.text = "$progress/${binding.stepFlipper.totalProgress}"
        binding.signUpProgress.progress = progress
    }

    private fun trackSignUpResult() {
        // Nothing is tracked while the view model has no view data yet.
        kore.viewData?.let {
            val modal = ModalType.SIGNUP_FULLSCREEN
            // The general opt-in event is always sent with the chosen status, and then exactly one
            // of the positive or negative events follows it.
            TrackerHolder.getEventTracker().track(ClickMarketingPushOptIn(modal,
                if (it.marketingAgreement) OptInStatus.OPTED_IN
                else OptInStatus.UNSUBSCRIBED))

            if (it.marketingAgreement) {
                TrackerHolder.getEventTracker().track(ClickMarketingPushOptInPositive(modal))
            } else {
                TrackerHolder.getEventTracker().track(ClickMarketingPushOptInNegativeEvent(modal))
            }
        }
    }

    private fun showAgreementDrawer() {
        // showNow commits the fragment at once, so isAdded is already true for a second quick tap
        // and the drawer is not added twice.
        if (!agreementDrawer.isAdded) {
            agreementDrawer.showNow(supportFragmentManager, "AgreementDrawer")
        }
    }

    private fun finishWithResult() {
        // Records that the consent drawer was shown before anything else, even though the result
        // is set only later.
        sharedPreferenceManager.markAdPushConsentDrawerDisplayed()
        // The attribute is skipped when there is no current user; a missing view data counts as no
        // marketing consent.
        Braze.getInstance(applicationContext).currentUser?.setCustomUserAttribute(
            "marketing_message_receivable",
            kore.viewData?.marketingAgreement ?: false
        )
        // Result and finish wait for the forced remote-config fetch callback, so the caller sees
        // the result only after the fetch reports back; the extra is null when the view model has
        // no view data.
        remoteConfigHelper.fetch(true) {
            val data = Intent().apply {
                putExtra("EXTRA_MARKETING_PUSH_MESSAGE_AGREEMENT", kore.viewData?.marketingAgreement)
            }
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    /**
     * Every exit, including back press and the login-history path, gets the fade transition that
     * matches the one used by launch.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 400 is the request code given to LoginHistoryActivity for an existing email; a
        // successful login there ends sign-up with RESULT_OK but no marketing extra.
        if (resultCode == Activity.RESULT_OK && requestCode == 400) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        // Back first walks the flipper back one step and leaves the screen only from the first
        // step.
        if (binding.stepFlipper.hasPreviousStep()) {
            binding.stepFlipper.showPreviousStep()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be in place before the snackbar, the toolbar listener and the flipper
        // setup below use its views.
        setContentView(binding.root)

        TrackerHolder.getEventTracker().track(VisitEmailJoin())

        snackbarManager = SnackbarController(binding.root, -1).apply {
            setBackgroundColor(R.color.ss_red)
            setTextStyle(R.style.Body1BoldWhite)
        }
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The view model is created before subscribing and before the flipper callbacks are wired,
        // since all of them dispatch into it.
        kore = ViewModelProvider(this, koreFactory).get(SignUpViewModel::class.java)
        kore.subscribeViewData { viewData ->
            @Suppress("NON_EXHAUSTIVE_WHEN")
            when (viewData.state) {
                // Any edit hides a stale error message.
                EMAIL_MODIFIED, USER_NAME_MODIFIED, PASSWORD_MODIFIED, DATE_OF_BIRTH_MODIFIED -> {
                    snackbarManager.dismiss()
                }

                // Server-side checks put the next button into progress; every matching result
                // state below takes it out again.
                VALIDATING_EMAIL, VALIDATING_USER_NAME -> {
                    snackbarManager.dismiss()
                    binding.nextButton.setInProgress(true)
                }

                // Local checks such as empty or too-short input only show a message and do not
                // change the button's progress state.
                EMAIL_IS_EMPTY -> snackbarManager.showMessage(getString(R.string.enter_your_email))

                VALIDATION_RESULTED_IN_EMAIL_INVALID, VALIDATION_RESULTED_IN_USER_NAME_INVALID,
                SIGN_UP_FAILED_DUE_TO_INVALID_EMAIL, SIGN_UP_FAILED_DUE_TO_INVALID_USER_NAME,
                SIGN_UP_FAILED_DUE_TO_INVALID_PASSWORD -> {

                    binding.nextButton.setInProgress(false)
                    snackbarManager.showMessage(viewData.errorMessage)
                }

                // An email that already exists hands off to the login-history screen; its result
                // comes back through onActivityResult.
                VALIDATION_RESULTED_IN_EMAIL_ALREADY_EXISTS -> {
                    binding.nextButton.setInProgress(false)
                    LoginHistoryActivity.startForResult(
                        this,
                        viewData.email,
                        viewData.existCredentials,
                        400
                    )
                }

                USER_NAME_IS_EMPTY -> {
                    snackbarManager.showMessage(getString(R.string.enter_id))
                }

                USER_NAME_IS_TOO_SHORT -> {
                    snackbarManager.showMessage(getString(R.string.username_too_short))
                }

                USER_NAME_IS_TOO_LONG -> {
                    snackbarManager.showMessage(getString(R.string.maximum_32_characters))
                }

                USER_NAME_IS_ALL_DIGIT -> {
                    snackbarManager.showMessage(getString(R.string.only_digit_is_not_allowed))
                }

                USER_NAME_DOES_NOT_MATCH_FORMAT -> {
                    snackbarManager.showMessage(getString(R.string.only_small_letter_and_digit_is_allowed))
                }

                VALIDATION_RESULTED_IN_USER_NAME_ALREADY_EXISTS -> {
                    binding.nextButton.setInProgress(false)
                    snackbarManager.showMessage(getString(R.string.already_in_use))
                }

                PASSWORD_IS_EMPTY -> {
                    snackbarManager.showMessage(getString(R.string.enter_a_password))
                }

                PASSWORD_IS_TOO_SHORT -> {
                    snackbarManager.showMessage(getString(R.string.password_minimum))
                }

                PASSWORD_IS_TOO_SIMPLE -> {
                    snackbarManager.showMessage("영문자/숫자/특수문자 조합을 입력하세요")
                }

                // Real-time password checks only change the hint under the field, so typing never
                // raises a snackbar.
                PASSWORD_IS_EMPTY_REAL_TIME, PASSWORD_VALID_REAL_TIME -> {
                    binding.stepFlipper.fieldHint = empty()
                }

                PASSWORD_IS_TOO_SHORT_REAL_TIME -> {
                    binding.stepFlipper.fieldHint = getString(R.string.password_minimum)
                }

                PASSWORD_IS_TOO_SIMPLE_REAL_TIME -> {
                    binding.stepFlipper.fieldHint = "영문자/숫자/특수문자 조합을 입력하세요"
                }

                // The user name from the view data is copied into the flipper before it moves on,
                // so the next step starts with that value.
                VALIDATION_RESULTED_IN_EMAIL_AVAILABLE -> {
                    binding.nextButton.setInProgress(false)
                    binding.stepFlipper.apply {
                        userName = viewData.userName
                        showNextStep()
                    }
                }

                // Each of these success states advances the flipper; advancing depends on the view
                // model reporting success rather than on the tap itself.
                VALIDATION_RESULTED_IN_USER_NAME_AVAILABLE,
                PASSWORD_VALID,
                DATE_OF_BIRTH_VALID,
                DATE_OF_BIRTH_SKIPPED -> {
                    binding.nextButton.setInProgress(false)
                    binding.stepFlipper.showNextStep()
                }

                DATE_OF_BIRTH_INVALID_UNDER_FOURTEEN -> {
                    snackbarManager.showMessage("룩북은 만 14세부터 사용 가능합니다.")
                }

                DATE_OF_BIRTH_INVALID -> {
                    snackbarManager.showMessage(getString(R.string.date_of_birth_invalid))
                }

                SIGNING_UP -> {
                    // With the fullscreen opt-in disabled these sign-up states are ignored here,
                    // because the return leaves only this lambda; in that mode the agreement
                    // drawer handles them.
                    if (!firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled) return@subscribeViewData
                    snackbarManager.dismiss()
                    binding.nextButton.setInProgress(true)
                }

                SIGN_UP_COMPLETE -> {
                    if (!firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled) return@subscribeViewData
                    finishWithResult()
                }

                SIGN_UP_FAILED_DUE_TO_PARAMETER_INVALID -> {
                    if (!firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled) return@subscribeViewData
                    binding.nextButton.setInProgress(false)
                    showToastRes(R.string.invalid_parameter)
                }

                ERROR_CANNOT_CONNECT_TO_SERVER -> {
                    if (!firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled) return@subscribeViewData
                    binding.nextButton.setInProgress(false)
                    showToastRes(R.string.cannot_connect_to_server)
                }

                ERROR_NO_INTERNET -> {
                    if (!firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled) return@subscribeViewData
                    binding.nextButton.setInProgress(false)
                    showToastRes(R.string.no_internet)
                }
                else -> Unit
            }
        }
        // The flag passed to setupSteps must agree with the flag checked at step 5 and in the
        // state handler, or the steps shown and the handling would not match.
        binding.stepFlipper.apply {
            setupSteps(
                SignUpStepFlipper.SignUpMethod.EMAIL,
                firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled
            )
            onEmailChanged = {
                kore.dispatch(ModifyEmail(it))
            }
            onUserNameChanged = {
                kore.dispatch(ModifyUserName(it))
            }
            onPasswordChanged = {
                kore.dispatch(ValidatePasswordRealtime(it))
            }
            onBirthDateChanged = {
                kore.dispatch(ModifyDateOfBirth(it))
            }
            onGenderSelected = {
                kore.dispatch(ChangeGender(it))
            }
            onClickTermsOfUse = {
                WebViewActivity.start(this@EmailSignUpActivity, "${serverUrl}terms-of-use/")
            }
            onClickPrivacyPolicy = {
                WebViewActivity.start(this@EmailSignUpActivity, "${serverUrl}join/agreement/privacy")
            }
            onAllRequiredAgreementsCheckChanged = {
                binding.nextButton.isEnabled = it
            }
            // Dispatches only on a real change, so resetting or re-checking the box with the same
            // value sends no extra action.
            onMarketingPushCheckChanged = { isChecked ->
                if (kore.viewData?.marketingAgreement != isChecked) {
                    kore.dispatch(ChangeMarketingAgreement(isChecked))
                }
            }
            // Skip shows on steps 4 and 5, and the button reads "done" on step 6.
            onStepChanged = { step ->
                updateProgressIndicator()
                binding.skipButton.visibility = if (listOf(4, 5).contains(step)) View.VISIBLE else View.GONE
                binding.nextButton.titleRes = if (step == 6) R.string.done else R.string.next
                if (step == 4) {
                    // Step 4 is the date-of-birth step (next dispatches ValidateDateOfBirth
                    // there), so the keyboard left open from the text steps is hidden.
                    currentFocus?.apply {
                        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                            .apply { this?.hideSoftInputFromWindow(windowToken, 0) }
                    }
                }
                if (step == 6) {
                    // On step 6 the agreements are reset and the button's enabled state is left to
                    // onAllRequiredAgreementsCheckChanged; any other step re-enables it, so going
                    // back from step 6 undoes a disabled button.
                    binding.stepFlipper.resetAgreementView()
                } else {
                    binding.nextButton.isEnabled = true
                }
            }
        }
        // throttleFirst keeps only the first tap in each one-second window, so a double tap cannot
        // skip two steps.
        binding.skipButton.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (binding.stepFlipper.currentStep) {
                    4 -> {
                        binding.stepFlipper.apply {
                            // Skipping the birthday clears it and advances without validation.
                            resetBirthdayView()
                            showNextStep()
                        }
                    }
                    5 -> {
                        binding.stepFlipper.apply {
                            // Skipping gender clears it and then simulates a next tap, so the step
                            // 5 branch below runs, including its next-click tracking and the 300
                            // ms throttle.
                            resetGenderView()
                            binding.nextButton.performClick()
                        }
                    }
                    else -> {
                        binding.stepFlipper.showNextStep()
                    }
                }
            }.addTo(disposables)

        // Taps closer together than 300 ms are dropped, which keeps validations from being
        // dispatched twice.
        binding.nextButton.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                TrackerHolder.getEventTracker().track(ClickEmailJoinNextEvent())

                when (binding.stepFlipper.currentStep) {
                    // Steps 1 to 4 only request validation; the flipper advances when the matching
                    // success state arrives.
                    1 -> kore.dispatch(ValidateEmail)
                    2 -> kore.dispatch(ValidateUserName)
                    3 -> kore.dispatch(ValidatePassword)
                    4 -> kore.dispatch(ValidateDateOfBirth)
                    // With the flag on, the opt-in becomes step 6; with it off, the drawer is
                    // shown instead and the flipper stays on step 5.
                    5 -> if (firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled) {
                        binding.stepFlipper.showNextStep()
                        TrackerHolder.getEventTracker().track(ViewMarketingPushOptIn(ModalType.SIGNUP_FULLSCREEN))
                    } else {
                        showAgreementDrawer()
                        TrackerHolder.getEventTracker().track(ViewMarketingPushOptIn(ModalType.SIGNUP_MODAL))
                    }
                    6 -> {
                        TrackerHolder.getEventTracker().track(ClickEmailJoinConfirm())
                        // The consent choice is tracked before SignUp is dispatched, using the
                        // agreement value held at the moment of the tap.
                        trackSignUpResult()
                        kore.dispatch(SignUp)
                    }
                }
            }.addTo(disposables)
        // Fills the indicator for the starting step without waiting for a step change.
        updateProgressIndicator()
    }

    override fun onDestroy() {
        // Disposing stops the throttled click subscriptions so they no longer run once the
        // activity is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    companion object Launcher {
        /**
         * The caller's request code identifies this activity's result, which carries the
         * marketing-agreement extra when finishWithResult ends the flow.
         */
        fun launch(activity: Activity, requestCode: Int) {
            ActivityCompat.startActivityForResult(
                activity,
                Intent(activity, EmailSignUpActivity::class.java),
                requestCode,
                null
            )
            // The fade is applied to the calling activity, right after the start, to match the
            // fade used by finish.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
