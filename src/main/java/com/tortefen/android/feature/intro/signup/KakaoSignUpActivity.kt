/*
 * Runs the sign-up screen for a user coming from a social account. The screen picks a username and
 * then confirms sign-up. The activity reads the account from its launch intent, forwards username
 * edits and the confirm click to SignUpViewModel as actions, and maps each SignUpState it emits to
 * snackbars, toasts or the done button's progress state. When the state reaches SIGN_UP_COMPLETE,
 * the activity records the marketing consent, refetches remote config and only then returns
 * RESULT_OK with the agreement to the caller. Callbacks are registered before the first action is
 * dispatched, so the view model's initial state is observed.
 */
package com.tortefen.android.feature.intro.signup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import androidx.lifecycle.ViewModelProvider
import com.braze.Braze
import com.jakewharton.rxbinding2.view.RxView
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickMarketingPushOptIn
import com.tortefen.android.analytics2.ClickMarketingPushOptInNegativeEvent
import com.tortefen.android.analytics2.ClickMarketingPushOptInPositive
import com.tortefen.android.analytics2.ClickSnsJoinConfirmEvent
import com.tortefen.android.analytics2.VisitSnsJoin
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigFetcher
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.intro.SignUpFieldFormView
import com.tortefen.android.feature.intro.SignUpViewModel
import com.tortefen.android.feature.intro.SignUpViewModel.SignUpAction
import com.tortefen.android.feature.intro.SnackbarController
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.binding.KakaoSignUpActivityBinding
import com.tortefen.android.tracker.event.modal.ModalType
import com.tortefen.android.tracker.event.modal.OptInStatus
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.ui.widgets.showToast
import app.config.FeatureChecker
import app.event.EventTracker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class KakaoSignUpActivity : BaseDiActivity() {
    companion object Navigator {
        /**
         * The account may be null. It travels as a parcelable extra under the same key that
         * onCreate reads. Because the screen is started for a result, the caller receives the
         * marketing agreement when sign-up completes.
         */
        fun start(activity: Activity, account: AccountUserResult?, requestCode: Int) {
            val intent = Intent(activity, KakaoSignUpActivity::class.java)
            intent.putExtra("EXTRA_SNS_ACCOUNT", account)
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    @Inject
    lateinit var koreFactory: ActionViewModel.ViewModelFactory
    @Inject
    lateinit var sharedPreferenceManager: AppPreferences
    @Inject
    lateinit var appSettings: RemoteConfigManager
    @Inject
    lateinit var remoteConfigHelper: RemoteConfigFetcher
    @Inject
    lateinit var featureFlags: FeatureChecker
    @Inject
    lateinit var eventTracker: EventTracker
    private val disposables = CompositeDisposable()
    private lateinit var viewBinding: KakaoSignUpActivityBinding
    private lateinit var kore: SignUpViewModel
    private lateinit var snackbarManager: SnackbarController

    override fun finish() {
        super.finish()
        // Matches the fade used in start, so both entering and leaving the screen fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = KakaoSignUpActivityBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // Null when the caller passed no account. In that case the tracked type below and in the
        // click handler is null as well.
        val snsAccount = intent.getParcelableExtra<AccountUserResult?>("EXTRA_SNS_ACCOUNT")
        eventTracker.track(VisitSnsJoin(snsAccount?.type?.rawValue))

        snackbarManager = SnackbarController(viewBinding.root, -1)
        snackbarManager.setBackgroundColor(R.color.ss_red)
        snackbarManager.setTextStyle(R.style.Body1BoldWhite)

        viewBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
        val signUpViewModel = ViewModelProvider(this, koreFactory).get(SignUpViewModel::class.java)
        // Each emitted state is handled on its own. Failure states reset the done button's
        // progress that SIGNING_UP turned on. Validation states show or clear the snackbar. States
        // not listed here are ignored.
        signUpViewModel.subscribeViewData { viewData ->
            when (viewData.state) {
                SignUpViewModel.SignUpState.INITIALIZED_WITH_SNS_ACCOUNT -> {
                    viewBinding.userNameForm.fieldText = viewData.userName
                }
                SignUpViewModel.SignUpState.USER_NAME_MODIFIED -> snackbarManager.dismiss()
                SignUpViewModel.SignUpState.USER_NAME_IS_EMPTY -> snackbarManager.showMessage(getString(R.string.enter_id))
                SignUpViewModel.SignUpState.USER_NAME_IS_TOO_SHORT -> snackbarManager.showMessage(getString(R.string.username_too_short))
                SignUpViewModel.SignUpState.USER_NAME_IS_TOO_LONG -> snackbarManager.showMessage(getString(R.string.maximum_32_characters))
                SignUpViewModel.SignUpState.USER_NAME_IS_ALL_DIGIT -> snackbarManager.showMessage(getString(R.string.only_digit_is_not_allowed))
                SignUpViewModel.SignUpState.USER_NAME_DOES_NOT_MATCH_FORMAT -> snackbarManager.showMessage(getString(R.string.only_small_letter_and_digit_is_allowed))
                SignUpViewModel.SignUpState.SIGN_UP_FAILED_DUE_TO_INVALID_USER_NAME -> {
                    viewBinding.doneButton.inProgress = false
                    snackbarManager.showMessage(viewData.errorMessage)
                }
                SignUpViewModel.SignUpState.SIGNING_UP -> {
                    snackbarManager.dismiss()
                    viewBinding.doneButton.inProgress = true
                }
                SignUpViewModel.SignUpState.SIGN_UP_COMPLETE -> {
                    // The activity is not finished here directly. saveMarketingSettingAndFinish
                    // finishes it only after the remote config fetch calls back.
                    saveMarketingSettingAndFinish()
                }
                SignUpViewModel.SignUpState.ERROR_CANNOT_CONNECT_TO_SERVER -> {
                    viewBinding.doneButton.inProgress = false
                    showToast(R.string.cannot_connect_to_server)
                }
                SignUpViewModel.SignUpState.SIGN_UP_FAILED_DUE_TO_PARAMETER_INVALID -> {
                    viewBinding.doneButton.inProgress = false
                    showToast(R.string.invalid_parameter)
                }
                SignUpViewModel.SignUpState.ERROR_NO_INTERNET -> {
                    viewBinding.doneButton.inProgress = false
                    showToast(R.string.no_internet)
                }
                else -> Unit
            }
        }
        // kore is assigned here because the field listener, the click handler and the completion
        // path all read it later.
        kore = signUpViewModel

        viewBinding.userNameForm.apply {
            fieldTitle = this.context.getString(R.string.username)
            fieldGuide = this.context.getString(R.string.enter_id)
            fieldInputType = InputType.TYPE_CLASS_TEXT
            // Each edit of the field is sent as ModifyUserName. The view model answers with
            // USER_NAME_MODIFIED or a validation state, which the subscription above shows as a
            // snackbar.
            onFieldModified = {
                kore.dispatch(SignUpAction.ModifyUserName(it))
            }
        }
        viewBinding.doneButton.run {
            // throttleFirst passes the first click and drops any others for 300 ms. For example,
            // taps at 0 ms and 150 ms dispatch SignUpSocial once, while a tap at 350 ms goes
            // through again. The subscription is held in disposables, which are disposed in
            // onDestroy.
            disposables.add(
                RxView.clicks(viewBinding.doneButton)
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Analytics are recorded before the dispatch, so the opt-in events reflect
                        // the agreement as it was at the moment of the click.
                        eventTracker.track(ClickSnsJoinConfirmEvent(snsAccount?.type?.rawValue))
                        trackMarketingOptIn()
                        kore.dispatch(SignUpAction.SignUpSocial)
                    }
            )
        }
        // Dispatched last, after the subscription and the listeners are in place. The resulting
        // INITIALIZED_WITH_SNS_ACCOUNT state can then fill the username field.
        kore.dispatch(SignUpAction.InitWithSnsAccount(snsAccount))
    }

    /**
     * Runs only for SIGN_UP_COMPLETE.
     */
    private fun saveMarketingSettingAndFinish() {
        // Marks the consent drawer as already shown.
        sharedPreferenceManager.markAdPushConsentDrawerDisplayed()

        val braze = Braze.getInstance(applicationContext)
        // Braze's current user gets the agreement as a custom attribute. It defaults to false when
        // there is no view data, and nothing is written when there is no current user.
        braze.currentUser?.setCustomUserAttribute("marketing_message_receivable", kore.viewData?.marketingAgreement ?: false)
        // Setting the result and finishing wait for this callback, so the caller gets RESULT_OK
        // only after the fetch reports back. The extra holds the agreement, which is null if the
        // view model has no view data.
        remoteConfigHelper.fetch(true) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("EXTRA_MARKETING_PUSH_MESSAGE_AGREEMENT", kore.viewData?.marketingAgreement)
            })
            finish()
        }
    }

    private fun trackMarketingOptIn() {
        // Does nothing without view data. Otherwise it sends two events: one with the opt-in
        // status, then either the positive or the negative event. Both events are tagged with the
        // full-screen sign-up modal type.
        kore.viewData?.let { viewData ->
            eventTracker.track(
                ClickMarketingPushOptIn(
                    ModalType.SIGNUP_FULLSCREEN,
                    if (viewData.marketingAgreement) OptInStatus.OPTED_IN else OptInStatus.UNSUBSCRIBED
                )
            )
            eventTracker.track(
                if (viewData.marketingAgreement) {
                    ClickMarketingPushOptInPositive(
                        type = ModalType.SIGNUP_FULLSCREEN
                    )
                } else {
                    ClickMarketingPushOptInNegativeEvent(
                        type = ModalType.SIGNUP_FULLSCREEN
                    )
                }
            )
        }
    }

    override fun onDestroy() {
        // Disposing first stops the click subscription from dispatching to the view model after
        // the screen is destroyed.
        disposables.dispose()
        super.onDestroy()
    }
}
