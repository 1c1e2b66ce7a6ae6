/*
 * Shows a sign-up agreement block: three required checkboxes, an optional marketing-push checkbox
 * and an agree-all checkbox, each row toggling its box when tapped. The checked states of the four
 * boxes are combined into a pair of (all required checked, push checked) and published through a
 * BehaviorSubject. Each pair fires the required-agreement callback, sets agree-all and reports the
 * push state. updateAgreementState replays the latest pair through the same steps. Construction
 * needs this order: init creates the binding and subject before setUpViews wires them.
 */
package com.tortefen.android.feature.intro.agreement

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.tortefen.android.R
import com.tortefen.android.binding.SignUpAgreementBinding
import com.tortefen.android.feature.intro.SignUpFormView
import com.tortefen.common.util.getString as getString2
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

/**
 * 회원가입 약관 아이템 뷰
 */
class SignUpAgreementView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): SignUpFormView(context, attrs, defStyleAttr) {

    /**
     * The null initializer writes the backing field directly, so this setter runs only on later
     * assignments, when viewBinding already exists.
     */
    override var fieldTitle: String? = null
        set(value) {
            viewBinding.title.text = value
            field = value
        }

    private val viewBinding : SignUpAgreementBinding

    /**
     * Holds the latest (required three all checked, marketing push checked) pair so
     * updateAgreementState can read it without waiting for a new checkbox change.
     */
    private val agreementSubject : BehaviorSubject<Pair<Boolean, Boolean>>

    /**
     * 약관 동의 이동 클릭 콜백
     */
    var onClickTermsOfUse : (() -> Unit)? = null

    /**
     * 개인정보 정책 이동 클릭 콜백
     */
    var onClickPrivacyPolicy : (() -> Unit)? = null

    /**
     * 모든 필수 약관 체크 콜백
     */
    var onAllRequiredAgreementsCheckChanged : ((isAllChecked: Boolean) -> Unit)? = null

    /**
     * 광고 푸시 체크 콜백
     */
    var onMarketingPushCheckChanged : ((isChecked: Boolean) -> Unit)? = null

    /**
     * Turns the current text into a spannable copy and underlines the first occurrence of the
     * phrase, so the text containing the phrase must be set before this is called.
     */
    private fun AppCompatTextView.underlinePhrase(phrase: String) {
        // UnderlineText
        val content = android.text.SpannableString(this.text)
        val startIndexOfLink = this.text.indexOf(phrase)
        content.setSpan(android.text.style.UnderlineSpan(), startIndexOfLink, startIndexOfLink + phrase.length,
            android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        this.text = content
    }

    init {
        val layoutInflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = SignUpAgreementBinding.inflate(layoutInflater, this)
        // Starts empty; it gets its first value during setUpViews, because checkedChanges emits
        // each box's current state on subscribe and combineLatest then has all four inputs.
        agreementSubject = BehaviorSubject.create<Pair<Boolean, Boolean>>()
        setUpViews()
    }

    /**
     * AppCompatCheckBox 를 토글 처리 연결
     */
    @SuppressLint("CheckResult")
    private fun setUpViews() {
        viewBinding.apply {
            // 모두 동의 체크
            agreeAllCheckBoxLayout.setOnClickListener {
                // 함수 트리거시 모두 동의 처리
                agreeAllCheckBox.performClick()
            }

            // Copies agree-all's new state to all four boxes; each assignment fires that box's
            // checkedChanges, so the subject emits several times and the subscriber sets agree-all
            // again to the combined result.
            agreeAllCheckBox.setOnClickListener {
                // 체크 처리
                val isChecked = agreeAllCheckBox.isChecked
                agreementCheckBox.isChecked = isChecked
                privacyCheckBox.isChecked = isChecked
                moreThanFourteenCheckBox.isChecked = isChecked
                receiveMarketingPushCheckBox.isChecked = isChecked
            }

            agreementCheckBoxLayout.setOnClickListener {
                // 토글 처리를 해준다.
                agreementCheckBox.toggle()
            }
            // The label is prefixed with the required marker and a space, and only the label part
            // is underlined to mark the tappable phrase.
            agreementTitle.text = getString2(R.string.agreement_required_prefix) + " " + getString2(R.string.agreement_terms_of_use_label)
            agreementTitle.underlinePhrase(getString2(R.string.agreement_terms_of_use_label))
            // Tapping the title opens the terms instead of toggling the box; only the row layout
            // toggles it.
            agreementTitle.setOnClickListener {
                onClickTermsOfUse?.let {
                    it()
                }
            }

            privacyCheckBoxLayout.setOnClickListener {
                // 토글 처리를 해준다.
                privacyCheckBox.toggle()
            }
            privacyTitle.text = getString2(R.string.agreement_required_prefix) + " " + getString2(R.string.agreement_privacy_policy_label)
            privacyTitle.underlinePhrase(getString2(R.string.agreement_privacy_policy_label))
            privacyTitle.setOnClickListener {
                onClickPrivacyPolicy?.let {
                    it()
                }
            }

            moreThanFourteenLayout.setOnClickListener {
                // 토글 처리를 해준다.
                moreThanFourteenCheckBox.toggle()
            }
            moreThanFourteenTitle.text = getString2(R.string.agreement_required_prefix) + " " + getString2(R.string.agreement_14_years_old_or_older_label)

            receiveMarketingPushLayout.setOnClickListener {
                // 토글 처리를 해준다.
                receiveMarketingPushCheckBox.toggle()
            }
            receiveMarketingPushTitle.text = getString2(R.string.agreement_optional_prefix) + " " + getString2(R.string.agreement_receive_marketing_messages_label)

            // 동의 여부 확인
            val agreementAccepted = agreementCheckBox.checkedChanges()
            val privacyAccepted = privacyCheckBox.checkedChanges()
            val moreThanFourteenYearsOldAccepted = moreThanFourteenCheckBox.checkedChanges()
            val receivePushAccepted = receiveMarketingPushCheckBox.checkedChanges()

            // 연결
            Observables.combineLatest(
                agreementAccepted,
                privacyAccepted,
                moreThanFourteenYearsOldAccepted,
                receivePushAccepted
            ) { agreement , privacy, fourteen, push ->
                return@combineLatest (agreement && privacy && fourteen) to push
            }.subscribe(agreementSubject)

            agreementSubject.subscribeBy(onNext = { (isRequiredAllAccepted, isReceiveMarketingPushAccepted) ->
                // 모든 필수 항목 체크 여부 콜백
                onAllRequiredAgreementsCheckChanged?.let {
                    it(isRequiredAllAccepted)
                }
                // 모두 동의 체크 처리
                agreeAllCheckBox.isChecked = isRequiredAllAccepted && isReceiveMarketingPushAccepted

                // 광고 푸시 체크 콜백
                onMarketingPushCheckChanged?.let {
                    it(isReceiveMarketingPushAccepted)
                }
            })
        }
    }

    /**
     * The first emission happens inside init, before any callback can be assigned, so this
     * re-sends the last pair to callbacks set later; without a stored pair it uses (false, false).
     */
    fun updateAgreementState() {
        val (isRequiredAllAccepted, isReceiveMarketingPushAccepted) = agreementSubject.value ?: (false to false)
        // 모든 필수 항목 체크 여부 콜백
        onAllRequiredAgreementsCheckChanged?.let {
            it(isRequiredAllAccepted)
        }
        // 모두 동의 체크 처리
        viewBinding.agreeAllCheckBox.isChecked = isRequiredAllAccepted && isReceiveMarketingPushAccepted

        // 광고 푸시 체크 콜백
        onMarketingPushCheckChanged?.let {
            it(isReceiveMarketingPushAccepted)
        }
    }
}
