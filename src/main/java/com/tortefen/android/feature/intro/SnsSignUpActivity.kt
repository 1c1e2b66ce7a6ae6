/*
 * Runs the multi-step sign-up form shown after an SNS login. A step flipper view collects email,
 * user name, birth date, gender and agreements, and input changes and next clicks are sent as
 * actions to SignUpViewModel. The view model replies with view data, and the subscriber in
 * onCreate maps its state onto snackbars, the next button's progress flag and moving the flipper
 * forward. The view model is obtained and subscribed before the flipper callbacks and click
 * streams that capture it are wired, and InitWithSnsAccount is dispatched last. Sign-up ends in
 * finishWithMarketingResult, which stores the marketing choice and returns it to the caller.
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
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxbinding3.view.clicks
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickMarketingPushOptIn
import com.tortefen.android.analytics2.ClickMarketingPushOptInNegativeEvent
import com.tortefen.android.analytics2.ClickMarketingPushOptInPositive
import com.tortefen.android.analytics2.ClickSnsJoinConfirmEvent
import com.tortefen.android.analytics2.ClickSnsJoinNext
import com.tortefen.android.analytics2.VisitSnsJoin
import com.tortefen.android.analytics2.ViewMarketingPushOptIn
import com.tortefen.android.tracker.event.modal.ModalType
import com.tortefen.android.tracker.event.modal.OptInStatus
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.SnsSignUpBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigFetcher
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.intro.SignUpViewModel.SignUpAction
import com.tortefen.android.feature.intro.SignUpViewModel.SignUpState
import com.tortefen.android.feature.intro.agreement.AgreementDrawer
import com.tortefen.android.feature.intro.signin.LoginHistoryActivity
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.InjectedActivity
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.network.model.auth.AccountUserResult
import app.config.FeatureChecker
import app.tracking.TrackerHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Started for result through start. It returns RESULT_OK with the marketing agreement extra after
 * sign-up, or RESULT_OK with no extras when the login history screen reports success.
 */
class SnsSignUpActivity : InjectedActivity() {
    /**
     * Used with ViewModelProvider in onCreate, so the view model is scoped to this activity rather
     * than created by hand.
     */
    @Inject lateinit var koreFactory: ActionViewModel.ViewModelFactory
    @Inject lateinit var sharedPreferenceManager: AppPreferences
    @Inject lateinit var firebaseRemoteConfigManager: RemoteConfigManager
    @Inject lateinit var remoteConfigHelper: RemoteConfigFetcher
    @Inject lateinit var trackingHelper: FeatureChecker

    /**
     * Assigned in onCreate. Members that read it, such as agreementDrawer and
     * finishWithMarketingResult, must not run before that.
     */
    private lateinit var kore: SignUpViewModel
    private lateinit var snackbarManager: SnackbarController
    /**
     * Holds the skip and next click subscriptions until onDestroy disposes them.
     */
    private val disposables = CompositeDisposable()

    /**
     * Falls back to a fixed host when there is no session config or no API base URL. Terms and
     * privacy paths are appended straight onto this value, so it needs its trailing slash.
     */
    private val baseUrl: String by lazy {
        TorteFenApp.getInstance().sessionConfig?.apiBaseUrl ?: "https://www.modeway.example/"
    }

    /**
     * Built once, on first use. Its callback runs finishWithMarketingResult, which is how this
     * activity finishes with the marketing result when the fullscreen opt-in step is off.
     */
    private val agreementDrawer: AgreementDrawer by lazy {
        AgreementDrawer.newInstance(kore, baseUrl) {
            finishWithMarketingResult()
        }
    }

    /**
     * Marks the consent drawer as displayed and copies the agreement into the Braze user
     * attribute, using false when there is no view data. It then calls
     * remoteConfigHelper.fetch(true) and sets the result and finishes only inside that callback,
     * so the caller gets the result only after the fetch calls back.
     */
    private fun finishWithMarketingResult() {
        sharedPreferenceManager.markAdPushConsentDrawerDisplayed()

        Braze.getInstance(applicationContext).apply {
            // When Braze has no current user, no attribute is set.
            currentUser?.setCustomUserAttribute("marketing_message_receivable", kore.viewData?.marketingAgreement ?: false)
        }

        remoteConfigHelper.fetch(true) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("EXTRA_MARKETING_PUSH_MESSAGE_AGREEMENT", kore.viewData?.marketingAgreement)
            })
            finish()
        }
    }

    private val binding: SnsSignUpBinding by lazy { SnsSignUpBinding.inflate(layoutInflater) }

    @SuppressLint("SetTextI18n")
    private fun updateProgress() {
        // Max is set before progress because ProgressBar clamps progress to the current max. For
        // example, step 3 of 6 shows "3/6" and a bar at half.
        binding.signUpProgress.max = binding.signUpStepFlipper.totalProgress
        val progress = binding.signUpStepFlipper.progress
        binding.signUpProgressIndicator.text = "$progress/${binding.signUpStepFlipper.totalProgress}"
        binding.signUpProgress.progress = progress
    }

    /**
     * Sends the combined opt-in event with its status, then exactly one of the positive or
     * negative events. Nothing is sent when the view model has no view data.
     */
    private fun trackMarketingConsent() {
        kore.viewData?.let {
            val optedIn = it.marketingAgreement
            val parameter = ModalType.SIGNUP_FULLSCREEN

            TrackerHolder.eventTracker.track(ClickMarketingPushOptIn(
                parameter,
                if (optedIn) OptInStatus.OPTED_IN else OptInStatus.UNSUBSCRIBED
            ))

            if (optedIn)
                TrackerHolder.eventTracker.track(ClickMarketingPushOptInPositive(parameter))
            else
                TrackerHolder.eventTracker.track(ClickMarketingPushOptInNegativeEvent(parameter))
        }
    }

    private fun showAgreementDrawer() {
        // Repeated next clicks at step 5 reach here each time, and the isAdded check stops the
        // same fragment instance from being shown again while it is already added.
        if (!agreementDrawer.isAdded)
            agreementDrawer.showNow(supportFragmentManager, "AgreementDrawer")
    }

    // region Life cycle
    override fun finish() {
        super.finish()

        // Runs on every finish, including both result paths, and uses the same fade that start
        // applies on entry.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 400 is the request code given to LoginHistoryActivity when the email already exists. A
        // successful result there ends this sign-up with RESULT_OK and no extras.
        if (resultCode == Activity.RESULT_OK && requestCode == 400) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        // Back walks the flipper back one step at a time and leaves the activity only from the
        // first step. The toolbar's navigation button routes here too.
        if (binding.signUpStepFlipper.hasPreviousStep())
            binding.signUpStepFlipper.showPreviousStep()
        else
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // May be null. The null is passed on to the VisitSnsJoin event and to InitWithSnsAccount.
        val snsAccount: AccountUserResult? = intent.getParcelableExtra("EXTRA_SNS_ACCOUNT")
        TrackerHolder.eventTracker.track(VisitSnsJoin(snsAccount?.type?.rawValue))

        // Every validation and server message below uses this short red snackbar.
        snackbarManager = SnackbarController(binding.root, Snackbar.LENGTH_SHORT).apply {
            setBackgroundColor(R.color.ss_red)
            setTextStyle(R.style.Body1BoldWhite)
        }

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // k_ is a local, non-lateinit reference that the flipper callbacks and click handlers
        // below capture.
        val k_ = ViewModelProvider(this, koreFactory).get(SignUpViewModel::class.java).apply {
            // Each emission is handled by its state. Any state not listed returns with no UI
            // change.
            subscribeViewData { viewData ->

                when (viewData.state) {
                    SignUpState.INITIALIZED_WITH_SNS_ACCOUNT -> {
                        // Prefills the email step from the SNS account.
                        binding.signUpStepFlipper.email = viewData.email
                    }

                    SignUpState.EMAIL_MODIFIED,
                    SignUpState.USER_NAME_MODIFIED,
                    SignUpState.DATE_OF_BIRTH_MODIFIED -> {
                        // An edit to any field clears a validation message that is still showing.
                        snackbarManager.dismiss()
                    }

                    SignUpState.USER_NAME_IS_EMPTY      -> snackbarManager.showMessage(getString(R.string.enter_id))
                    SignUpState.USER_NAME_IS_TOO_SHORT  -> snackbarManager.showMessage(getString(R.string.username_too_short))
                    SignUpState.USER_NAME_IS_TOO_LONG   -> snackbarManager.showMessage(getString(R.string.maximum_32_characters))
                    SignUpState.USER_NAME_IS_ALL_DIGIT  -> snackbarManager.showMessage(getString(R.string.only_digit_is_not_allowed))
                    SignUpState.USER_NAME_DOES_NOT_MATCH_FORMAT -> snackbarManager.showMessage(getString(R.string.only_small_letter_and_digit_is_allowed))

                    SignUpState.DATE_OF_BIRTH_INVALID_UNDER_FOURTEEN -> {
                        // Shows a fixed literal message here, not a string resource like the other
                        // branches.
                        snackbarManager.showMessage("모드웨이는 만 14세부터 사용 가능합니다.")
                    }

                    SignUpState.DATE_OF_BIRTH_INVALID   -> snackbarManager.showMessage(getString(R.string.date_of_birth_invalid))
                    SignUpState.EMAIL_IS_EMPTY          -> snackbarManager.showMessage(getString(R.string.enter_your_email))

                    // Shows the next button's spinner while the view model validates. Each
                    // validation result state below turns it off again.
                    SignUpState.VALIDATING_EMAIL,
                    SignUpState.VALIDATING_USER_NAME -> {
                        snackbarManager.dismiss()
                        binding.nextButton.inProgress = true
                    }

                    // These failures show the view data's errorMessage as given, not a local
                    // string.
                    SignUpState.VALIDATION_RESULTED_IN_USER_NAME_INVALID,
                    SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_EMAIL,
                    SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_USER_NAME     -> {
                        binding.nextButton.inProgress = false
                        snackbarManager.showMessage(viewData.errorMessage)
                    }

                    SignUpState.VALIDATION_RESULTED_IN_USER_NAME_ALREADY_EXISTS -> {
                        binding.nextButton.inProgress = false
                        snackbarManager.showMessage(getString(R.string.already_in_use))
                    }

                    SignUpState.VALIDATION_RESULTED_IN_EMAIL_INVALID            -> {
                        binding.nextButton.inProgress = false
                        snackbarManager.showMessage(viewData.errorMessage)
                    }

                    // Opens login history with the existing credentials. Its result comes back
                    // through onActivityResult.
                    SignUpState.VALIDATION_RESULTED_IN_EMAIL_ALREADY_EXISTS -> {
                        binding.nextButton.inProgress = false
                        LoginHistoryActivity.startForResult(
                            context = this@SnsSignUpActivity,
                            email = viewData.email,
                            credentials = viewData.existCredentials,
                            requestCode = 400
                        )
                    }

                    // Email accepted: prefills the user name from view data and moves to the next
                    // step.
                    SignUpState.VALIDATION_RESULTED_IN_EMAIL_AVAILABLE -> {
                        binding.nextButton.inProgress = false
                        binding.signUpStepFlipper.run {
                            userName = viewData.userName
                            showNextStep()
                        }
                    }

                    // User name accepted: prefills the birth date and advances.
                    SignUpState.VALIDATION_RESULTED_IN_USER_NAME_AVAILABLE -> {
                        binding.nextButton.inProgress = false
                        binding.signUpStepFlipper.run {
                            dateOfBirth = viewData.dateOfBirth
                            showNextStep()
                        }
                    }

                    // A skipped and a valid birth date are handled the same way: gender is
                    // prefilled and the flipper advances.
                    SignUpState.DATE_OF_BIRTH_SKIPPED,
                    SignUpState.DATE_OF_BIRTH_VALID -> {
                        binding.nextButton.inProgress = false
                        binding.signUpStepFlipper.run {
                            gender = viewData.gender
                            showNextStep()
                        }
                    }

                    SignUpState.SIGNING_UP -> {
                        // This state and the later sign-up outcome states act only when the
                        // fullscreen opt-in flag is on. With the flag off, they cause no UI change
                        // here.
                        if (firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled) {
                            snackbarManager.dismiss()
                            binding.nextButton.inProgress = true
                        }
                    }

                    SignUpState.SIGN_UP_FAILED_DUE_TO_PARAMETER_INVALID -> {
                        if (firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled) {
                            binding.nextButton.inProgress = false
                            showToastRes(R.string.invalid_parameter)
                        }
                    }

                    SignUpState.SIGN_UP_COMPLETE -> {
                        // With the flag off, this state does not finish the activity. Only the
                        // agreement drawer callback or the login history result does.
                        if (firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled)
                            finishWithMarketingResult()
                    }

                    SignUpState.ERROR_CANNOT_CONNECT_TO_SERVER -> {
                        if (firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled) {
                            binding.nextButton.inProgress = false
                            showToastRes(R.string.cannot_connect_to_server)
                        }
                    }
                    SignUpState.ERROR_NO_INTERNET -> {
                        if (firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled) {
                            binding.nextButton.inProgress = false
                            showToastRes(R.string.no_internet)
                        }
                    }
                    else -> return@subscribeViewData
                }
            }
        }

        kore = k_

        // withAgreementStep adds step 6, the in-flow agreement step, only when the fullscreen
        // opt-in flag is on. Otherwise, next at step 5 opens the drawer.
        binding.signUpStepFlipper.run {
            setupSteps(
                signUpMethod = SignUpStepFlipper.SignUpMethod.SNS,
                withAgreementStep = firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled
            )

            // Field edits are forwarded as actions without any checks here. Validation happens
            // only on next, through the view model.
            onEmailChanged = { k_.dispatch(SignUpAction.ModifyEmail(it)) }
            onUserNameChanged = { k_.dispatch(SignUpAction.ModifyUserName(it)) }
            onBirthDateChanged = { k_.dispatch(SignUpAction.ModifyDateOfBirth(it)) }
            onGenderSelected = { k_.dispatch(SignUpAction.ChangeGender(it)) }

            // Update next button once the current step changed
            onStepChanged = {
                updateProgress()
                binding.skipButton.visibility = if (it == 4 || it == 5) View.VISIBLE else View.GONE
                binding.nextButton.setTitleRes(if (it == 6) R.string.done else R.string.next)

                if (it == 4)
                    this@SnsSignUpActivity.currentFocus?.let { view ->
                        val imm = view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        // When step 4 is entered, the keyboard left open by the text steps is
                        // hidden. If nothing has focus or the input service is missing, nothing
                        // happens.
                        imm?.hideSoftInputFromWindow(view.windowToken, 0)
                    }

                if (it == 6)
                    binding.signUpStepFlipper.resetAgreementView()
                else
                    binding.nextButton.isEnabled = true
            }
            // Terms and privacy open in an in-app web view, with paths built on baseUrl.
            onClickTermsOfUse = {
                WebViewActivity.start(this@SnsSignUpActivity, "${baseUrl}terms-of-use/")
            }

            onClickPrivacyPolicy = {
                WebViewActivity.start(this@SnsSignUpActivity, "${baseUrl}join/agreement/privacy")
            }

            // At step 6, onStepChanged resets the agreement view and leaves next's enabled state
            // to this callback. Every other step re-enables next.
            onAllRequiredAgreementsCheckChanged = { binding.nextButton.isEnabled = it }
            onMarketingPushCheckChanged = {
                if (k_.viewData?.marketingAgreement != it) {
                    k_.dispatch(SignUpAction.ChangeMarketingAgreement(it))
                }
            }
        }

        // Skip is throttled to one click per second. Step 4 clears the birth date and advances
        // without validation. Step 5 clears gender and then simulates a next click, so step 5's
        // next logic (fullscreen step or drawer) still runs. Other steps just advance, though skip
        // is visible only at steps 4 and 5.
        disposables.add(binding.skipButton.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (binding.signUpStepFlipper.currentStep) {
                    4 -> { // Skip birthdate
                        binding.signUpStepFlipper.resetBirthdayView()

                        binding.signUpStepFlipper.showNextStep()
                    }
                    5 -> { // Skip gender
                        binding.signUpStepFlipper.resetGenderView()

                        // press the next button
                        binding.nextButton.performClick()
                    }
                    else -> binding.signUpStepFlipper.showNextStep()
                }
            })

        // Next is throttled to one click per 300 ms, so a double tap cannot dispatch the same
        // validation twice. Each click is tracked before the branch on the step.
        disposables.add(binding.nextButton.clicks()
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                TrackerHolder.eventTracker.track(ClickSnsJoinNext())
                when (binding.signUpStepFlipper.currentStep) {
                    1 -> k_.dispatch(SignUpAction.ValidateEmail) // Validate email
                    2 -> k_.dispatch(SignUpAction.ValidateUserName) // Validate user name
                    4 -> k_.dispatch(SignUpAction.ValidateDateOfBirth) // Validate birth date
                    // Step 5 either advances to the fullscreen agreement step or opens the drawer,
                    // and logs which opt-in surface was shown.
                    5 -> {
                        if (firebaseRemoteConfigManager.isSignupFullscreenMarketingPushOptInEnabled) {
                            binding.signUpStepFlipper.showNextStep()
                            TrackerHolder.eventTracker.track(ViewMarketingPushOptIn(ModalType.SIGNUP_FULLSCREEN))
                        } else {
                            showAgreementDrawer()
                            TrackerHolder.eventTracker.track(ViewMarketingPushOptIn(ModalType.SIGNUP_MODAL))
                        }
                    }
                    6 -> {
                        // Join confirmation and consent are logged before SignUp is dispatched, so
                        // tracking records the choice that was on screen at submit time.
                        TrackerHolder.eventTracker.track(ClickSnsJoinConfirmEvent(snsAccount?.type?.rawValue))
                        trackMarketingConsent()
                        k_.dispatch(SignUpAction.SignUp)
                    }
                }
            })

        // Draws the initial counter before any view model state arrives.
        updateProgress()
        // Dispatched after all wiring, so the INITIALIZED_WITH_SNS_ACCOUNT state finds the flipper
        // ready to take the email.
        k_.dispatch(SignUpAction.InitWithSnsAccount(snsAccount))
    }

    override fun onDestroy() {
        // Disposing before super stops click subscriptions from reaching views while the activity
        // is being destroyed.
        disposables.dispose()
        super.onDestroy()
    }
    // endregion

    companion object {
        /**
         * Passes the SNS account as a Parcelable extra. The caller receives the outcome in its own
         * onActivityResult under requestCode.
         */
        fun start(activity: Activity, result: AccountUserResult?, requestCode: Int) {
            with (Intent(activity, SnsSignUpActivity::class.java)) {
                putExtra("EXTRA_SNS_ACCOUNT", result)
                ActivityCompat.startActivityForResult(activity, this, requestCode, null)
            }

            // The same fade transition is applied on exit in finish.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }
}
