/*
 * Shows the sign-up consent bottom sheet, where the user checks the required terms and the
 * optional marketing-push box before creating an account. newInstance hands over the shared
 * SignUpViewModel, the base URL for the terms pages and a completion callback; onCreate then
 * subscribes to sign-up state, and onViewCreated builds the rows and the checkbox logic. The
 * checkboxes feed a combined stream that enables the sign-up button, keeps the agree-all box in
 * step and pushes the marketing choice into the view model. The sign-up button dispatches the
 * action that fits the host activity and records consent events; the state subscription then
 * closes the sheet once sign-up completes.
 */
package com.tortefen.android.feature.intro.agreement

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.ConfigurationCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import app.tracking.TrackerHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickEmailJoinConfirm
import com.tortefen.android.analytics2.ClickMarketingPushOptIn
import com.tortefen.android.analytics2.ClickMarketingPushOptInNegativeEvent
import com.tortefen.android.analytics2.ClickMarketingPushOptInPositive
import com.tortefen.android.analytics2.ClickSnsJoinConfirmEvent
import com.tortefen.android.tracker.event.modal.ModalType
import com.tortefen.android.tracker.event.modal.OptInStatus
import com.tortefen.android.binding.ViewAgreementDrawerBinding
import com.tortefen.android.di.BaseDiDrawer
import com.tortefen.android.feature.intro.EmailSignUpActivity
import com.tortefen.android.feature.intro.SnsSignUpActivity
import com.tortefen.android.feature.intro.SignUpViewModel
import com.tortefen.android.feature.intro.SignUpViewModel.SignUpAction
import com.tortefen.android.feature.intro.SignUpViewModel.SignUpState
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.common.util.LocaleUtils
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale

class AgreementDrawer : BaseDiDrawer() {

    /**
     * Shared with the host screen and set only by newInstance; null here marks a drawer the system
     * rebuilt, which onCreate closes.
     */
    private var presenter: SignUpViewModel? = null
    /**
     * Runs once, on SIGN_UP_COMPLETE, just before the drawer dismisses itself.
     */
    private var onAgreedCallback: (() -> Unit)? = null
    private lateinit var binding: ViewAgreementDrawerBinding
    /**
     * Prefix for the three web pages; each path is appended with no separator, so it needs a
     * trailing slash.
     */
    private var serviceBaseUrl: String? = null

    /**
     * Underlines the first occurrence of appendedString in the view's current text; callers first
     * set the text to prefix, space and label, so the label is found at the end of the text.
     */
    private fun AppCompatTextView.underlineText(appendedString: String) {
        val text = SpannableString(this.text)
        with(text) {
            val startIndex = (this as CharSequence).indexOf(appendedString)
            setSpan(
                UnderlineSpan(),
                startIndex,
                startIndex + appendedString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        this.text = text
    }

    /**
     * Maps sign-up state onto the UI: the button stays disabled while a request runs and is
     * re-enabled on the three failure states; any other state leaves the sheet unchanged.
     */
    private fun observeSignUpState() {
        presenter?.subscribeViewData {
            when (it.state) {
                SignUpState.SIGNING_UP -> {
                    progressBar.setVisible()
                    binding.signUpButton.isEnabled = false
                }
                // The callback runs before dismiss, so the host acts while the sheet is still
                // attached.
                SignUpState.SIGN_UP_COMPLETE -> {
                    progressBar.setGone()
                    onAgreedCallback?.invoke()
                    this.dismiss()
                }
                SignUpState.SIGN_UP_FAILED_DUE_TO_PARAMETER_INVALID,
                SignUpState.ERROR_CANNOT_CONNECT_TO_SERVER,
                SignUpState.ERROR_NO_INTERNET -> {
                    progressBar.setGone()
                    binding.signUpButton.isEnabled = true
                }
                else -> {
                }
            }
        }
    }

    /**
     * Takes the first configured locale and falls back to Locale.KOREA when the list is empty.
     */
    private fun setupMarketingMessages() {
        val preferredLocale =
            LocaleUtils.toLocaleList(
                ConfigurationCompat.getLocales(resources.configuration)
            ).getOrNull(0) ?: Locale.KOREA

        // The two locale branches swap which benefit line is bold: the Korean branch bolds a fixed
        // first line over the shared tooltip resource, while the other locales put the tooltip
        // first and a bold highlighted resource second.
        if (preferredLocale == Locale.KOREA) {
            binding.marketingPushBenefitFirstMessage.text = buildSpannedString {
                inSpans(StyleSpan(Typeface.BOLD)) {
                    append("\ub3d9\uc758 \uc2dc \uccab\uad6c\ub9e4 \ucfe0\ud3f0 & \ud68c\uc6d0\ub4f1\uae09 \ucfe0\ud3f0 \ub4f1")
                }
            }
            binding.marketingPushBenefitSecondMessage.text =
                getString(R.string.agreement_mkt_push_tooltip_text)
        } else {
            binding.marketingPushBenefitFirstMessage.text =
                getString(R.string.agreement_mkt_push_tooltip_text)
            binding.marketingPushBenefitSecondMessage.text = buildSpannedString {
                inSpans(StyleSpan(Typeface.BOLD)) {
                    append(getString(R.string.agreement_mkt_push_tooltip_highlighted_text))
                }
            }
        }
    }

    /**
     * Records two events per sign-up tap: one carrying the opt-in status, then a separate positive
     * or negative event. Nothing is sent when the view model has no view data. marketingAgreement
     * is current here because the checkbox stream in onViewCreated dispatches every change.
     */
    private fun sendConsentEvents() {
        presenter?.viewData?.let { viewData ->
            val modalType = ModalType.SIGNUP_MODAL
            val optInStatus =
                if (viewData.marketingAgreement) OptInStatus.OPTED_IN else OptInStatus.UNSUBSCRIBED
            TrackerHolder.eventTracker.track(
                ClickMarketingPushOptIn(modalType, optInStatus)
            )
            TrackerHolder.eventTracker.track(
                if (viewData.marketingAgreement) {
                    ClickMarketingPushOptInPositive(type = modalType)
                } else {
                    ClickMarketingPushOptInNegativeEvent(type = modalType)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A drawer the system recreates, as on rotation, lacks what newInstance gave it, so it
        // closes; the host's next button shows a new one.
        if (presenter == null) dismiss()
        // Subscribes before the view exists, so state changes that arrive later still find the
        // progress bar and button.
        observeSignUpState()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.text = getString(R.string.agreement_title)
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        progressBar.setGone()
        closeButton.setGone()
        // Opens fully expanded, as the upload drawer does: at the peek height the sign-up button
        // lies below a small screen.
        sheetDialog?.setOnShowListener { bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED }

        // Attaches the consent layout inside the base drawer's content container, under the title
        // set above.
        binding = ViewAgreementDrawerBinding.inflate(layoutInflater, contentContainer, true)
        with(binding) {
            // The whole row forwards to the checkbox, so its click listener below runs exactly as
            // for a direct tap.
            agreeAllCheckBoxLayout.setOnClickListener {
                binding.agreeAllCheckBox.performClick()
            }

            // performClick has already toggled the box, so isChecked is the new value; copying it
            // to all four boxes fires the combined stream below, which re-derives the same
            // agree-all state.
            agreeAllCheckBox.setOnClickListener {
                val selected = binding.agreeAllCheckBox.isChecked
                binding.agreementCheckBox.isChecked = selected
                binding.privacyCheckBox.isChecked = selected
                binding.moreThanFourteenCheckBox.isChecked = selected
                binding.receiveMarketingPushCheckBox.isChecked = selected
            }

            // Each row layout toggles its own box, making the full row a tap target, while the
            // underlined title opens the matching page instead.
            agreementCheckBoxLayout.setOnClickListener {
                binding.agreementCheckBox.toggle()
            }

            agreementTitle.text = "${getString(R.string.agreement_required_prefix)} " +
                getString(R.string.agreement_terms_of_use_label)
            agreementTitle.underlineText(getString(R.string.agreement_terms_of_use_label))
            agreementTitle.setOnClickListener {
                context?.let { context ->
                    WebViewActivity.start(context, "${serviceBaseUrl}terms-of-use/")
                }
            }

            privacyCheckBoxLayout.setOnClickListener {
                binding.privacyCheckBox.toggle()
            }

            privacyTitle.text = "${getString(R.string.agreement_required_prefix)} " +
                getString(R.string.agreement_privacy_policy_label)
            privacyTitle.underlineText(getString(R.string.agreement_privacy_policy_label))
            privacyTitle.setOnClickListener {
                context?.let { context ->
                    WebViewActivity.start(context, "${serviceBaseUrl}join/agreement/privacy")
                }
            }

            moreThanFourteenLayout.setOnClickListener {
                binding.moreThanFourteenCheckBox.toggle()
            }

            moreThanFourteenTitle.text = "${getString(R.string.agreement_required_prefix)} " +
                getString(R.string.agreement_14_years_old_or_older_label)

            receiveMarketingPushLayout.setOnClickListener {
                binding.receiveMarketingPushCheckBox.toggle()
            }

            receiveMarketingPushTitle.text = "${getString(R.string.agreement_optional_prefix)} " +
                getString(R.string.agreement_receive_marketing_messages_label)
            receiveMarketingPushTitle.underlineText(getString(R.string.agreement_receive_marketing_messages_label))
            receiveMarketingPushTitle.setOnClickListener {
                context?.let { context ->
                    WebViewActivity.start(context, "${serviceBaseUrl}join/agreement/marketing")
                }
            }

            setupMarketingMessages()

            // Only the two known host activities dispatch a sign-up; from any other host nothing
            // is dispatched, yet the consent events below are still sent.
            signUpButton.setOnClickListener {
                when (context) {
                    is EmailSignUpActivity -> {
                        presenter?.dispatch(SignUpAction.SignUp)
                        TrackerHolder.eventTracker.track(ClickEmailJoinConfirm())
                    }
                    is SnsSignUpActivity -> {
                        presenter?.dispatch(SignUpAction.SignUpSocial)
                        TrackerHolder.eventTracker.track(
                            ClickSnsJoinConfirmEvent(
                                presenter?.viewData?.type?.rawValue
                            )
                        )
                    }
                }
                // Sent after the dispatch, using the marketing flag the checkbox stream has
                // already stored.
                sendConsentEvents()
            }
        }

        // Pairs "all required terms checked" with "marketing push checked"
        Observables.combineLatest(
            binding.agreementCheckBox.checkedChanges(),
            binding.privacyCheckBox.checkedChanges(),
            binding.moreThanFourteenCheckBox.checkedChanges(),
            binding.receiveMarketingPushCheckBox.checkedChanges()
        ) { agreement, privacy, moreThanFourteen, marketing ->
            (agreement && privacy && moreThanFourteen) to marketing
        }.subscribeBy(onNext = { (isAllRequiredTermsChecked, isAllChecked) ->
            binding.signUpButton.isEnabled = isAllRequiredTermsChecked
            binding.agreeAllCheckBox.isChecked = isAllRequiredTermsChecked && isAllChecked
            if (presenter?.viewData?.marketingAgreement == isAllChecked) {
                // Skips a dispatch when the view model already holds this value, so the first
                // emission, which fires on subscribe with the current states, does not repeat the
                // stored choice. For example, with the three required boxes checked and marketing
                // unchecked, the button turns on, agree-all stays off and
                // ChangeMarketingAgreement(false) is sent only if the stored flag is true. Setting
                // agreeAllCheckBox.isChecked in code does not fire its click listener, so there is
                // no loop.
                return@subscribeBy
            }
            presenter?.dispatch(
                SignUpViewModel.SignUpAction.ChangeMarketingAgreement(
                    isAllChecked
                )
            )
        })
    }

    companion object {
        /**
         * Hands dependencies over through fields rather than arguments, which is why a rebuilt
         * drawer lacks them and closes itself in onCreate.
         */
        fun newInstance(
            kore: SignUpViewModel,
            serviceBaseUrl: String,
            onAgreedCallback: () -> Unit
        ): AgreementDrawer {
            val drawer = AgreementDrawer()
            drawer.presenter = kore
            drawer.serviceBaseUrl = serviceBaseUrl
            drawer.onAgreedCallback = onAgreedCallback
            return drawer
        }
    }
}
