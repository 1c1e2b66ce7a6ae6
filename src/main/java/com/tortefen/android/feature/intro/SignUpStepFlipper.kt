/*
 * Runs a multi-step sign-up form as a ViewFlipper. setupSteps picks an ordered list of step ids
 * from the sign-up method and adds one child view per id in that order, so a step's child index is
 * its position in that list. Each child's edit or click callbacks are forwarded to the matching
 * public lambda on this flipper, and the setters and reset methods reach a child by looking up its
 * id's index. showNextStep and showPreviousStep move a 1-based progress counter, report the new
 * step id, then flip with direction-specific slide animations; setupSteps must run first, since
 * the step list starts empty.
 */
package com.tortefen.android.feature.intro

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.ViewFlipper
import com.tortefen.android.R
import com.tortefen.android.feature.intro.agreement.SignUpAgreementView
import com.tortefen.android.feature.shared.Gender2
import com.tortefen.common.utils.UnsupportedGetter

class SignUpStepFlipper(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {

    /**
     * Listeners set by the owner; each is invoked from the matching child callback wired in
     * setupSteps, and a null listener drops the event.
     */
    var onEmailChanged: ((email: String) -> Unit)? = null
    var onUserNameChanged: ((userName: String) -> Unit)? = null
    var onPasswordChanged: ((password: String) -> Unit)? = null
    var onBirthDateChanged: ((dateOfBirth: String) -> Unit)? = null
    var onGenderSelected: ((gender: Gender2) -> Unit)? = null
    var onStepChanged: ((step: Int) -> Unit)? = null
    var onClickTermsOfUse: (() -> Unit)? = null
    var onClickPrivacyPolicy: (() -> Unit)? = null
    var onAllRequiredAgreementsCheckChanged: ((on: Boolean) -> Unit)? = null
    var onMarketingPushCheckChanged: ((on: Boolean) -> Unit)? = null

    /**
     * Number of steps chosen by setupSteps: 5 for EMAIL, 4 for SNS, plus one when the agreement
     * step is added.
     */
    val totalProgress: Int get() = steps.size
    /**
     * 1-based position in steps, not a step id; only the two show methods change it, keeping it
     * within 1..steps.size.
     */
    var progress: Int = 1
    /**
     * Maps progress to a step id: for SNS with the agreement step, steps is [1, 2, 4, 5, 6], so
     * progress 3 gives id 4 (birth date) at child index 2. Throws IndexOutOfBoundsException while
     * steps is still empty.
     */
    val currentStep: Int get() = steps[progress - 1]

    var userName: String
        get() = UnsupportedGetter.fail()
        set(userName) {
            // The child index equals the id's position in steps because setupSteps adds views in
            // that order; the as? cast turns the setter into a no-op when no SignUpFieldFormView
            // is there.
            val signUpUserNameFormView = getChildAt(steps.indexOf(2)) as? SignUpFieldFormView
            signUpUserNameFormView?.let { it.fieldText = userName }
        }

    /**
     * Only acts when the child for id 4 is a SignUpBirthdayFormView; if the step is absent,
     * getChildAt(-1) returns null and the when matches nothing.
     */
    fun resetBirthdayView() {
        val view = getChildAt(steps.indexOf(4))
        when (view) {
            is SignUpBirthdayFormView -> {
                view.clearField()
            }
        }
    }

    var email: String
        get() = UnsupportedGetter.fail()
        set(email) {
            val signUpEmailFormView = getChildAt(steps.indexOf(1)) as? SignUpFieldFormView
            signUpEmailFormView?.let { it.fieldText = email }
        }

    var fieldHint: String
        get() = UnsupportedGetter.fail()
        set(fieldHint) {
            // Only the password step gets this hint. SNS sign-up has no id 3, so indexOf returns
            // -1, getChildAt returns null and nothing is set.
            val signUpPasswordFormView = getChildAt(steps.indexOf(3)) as? SignUpFieldFormView
            signUpPasswordFormView?.let { it.fieldHintText = fieldHint }
        }

    var dateOfBirth: String
        get() = UnsupportedGetter.fail()
        set(dateOfBirth) {
            val signUpBirthdayFormView = getChildAt(steps.indexOf(4)) as? SignUpBirthdayFormView
            signUpBirthdayFormView?.let { it.fieldText = dateOfBirth }
        }

    var gender: Gender2
        get() = UnsupportedGetter.fail()
        set(gender) {
            val signUpGenderSelectionView = getChildAt(steps.indexOf(5)) as? SignUpGenderSelectionView
            signUpGenderSelectionView?.let { it.gender = gender }
        }

    /**
     * Same lookup as resetBirthdayView, for the gender step (id 5).
     */
    fun resetGenderView() {
        val view = getChildAt(steps.indexOf(5))
        when (view) {
            is SignUpGenderSelectionView -> {
                view.clearSelection()
            }
        }
    }

    /**
     * Chooses the step list in setupSteps: EMAIL includes the password step 3, SNS leaves it out.
     */
    enum class SignUpMethod {
        EMAIL,
        SNS
    }

    // Step ids: 1 email, 2 user name, 3 password, 4 birth date, 5 gender, 6 agreement.
    private var steps: List<Int> = listOf()

    /**
     * Compares step ids rather than positions, which works because each id appears at most once in
     * steps; like currentStep, it throws before setupSteps runs.
     */
    fun hasNextStep(): Boolean = currentStep != steps.last()

    fun hasPreviousStep(): Boolean = currentStep != steps.first()

    fun setupSteps(
        signUpMethod: SignUpMethod,
        withAgreementStep: Boolean
    ) {
        // The order of this list is the order of the children, which every indexOf-based lookup in
        // this class relies on.
        steps = when (signUpMethod) {
            SignUpMethod.EMAIL -> listOf(1, 2, 3, 4, 5)
            SignUpMethod.SNS -> listOf(1, 2, 4, 5)
        }
        // When used, the agreement step is always last, so showing it makes hasNextStep false.
        if (withAgreementStep) {
            steps = steps + 6
        }
        for (step in steps) {
            when (step) {
                1 -> {
                    addView(
                        SignUpFieldFormView(context).apply {
                            // Email, user name and password titles carry the required marker;
                            // birth date and gender below use the optional bracket text instead.
                            fieldTitle = "${context.getString(R.string.email)} ${context.getString(R.string.agreement_required_prefix)}"
                            fieldGuide = context.getString(R.string.enter_your_email)
                            // Bitwise or combines the text class with the email variation flag to
                            // choose keyboard and input handling.
                            fieldInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            this.onFieldModified = { userInput ->
                                this@SignUpStepFlipper.onEmailChanged?.invoke(userInput)
                            }
                        }
                    )
                }
                2 -> {
                    addView(
                        SignUpFieldFormView(context).apply {
                            fieldTitle = "${context.getString(R.string.username)} ${context.getString(R.string.agreement_required_prefix)}"
                            fieldGuide = context.getString(R.string.enter_id)
                            fieldInputType = InputType.TYPE_CLASS_TEXT
                            this.onFieldModified = { userInput ->
                                this@SignUpStepFlipper.onUserNameChanged?.invoke(userInput)
                            }
                        }
                    )
                }
                3 -> {
                    addView(
                        SignUpFieldFormView(context).apply {
                            fieldTitle = "${context.getString(R.string.password)} ${context.getString(R.string.agreement_required_prefix)}"
                            // The password variation flag makes the field mask its input.
                            fieldInputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            fieldGuide = context.getString(R.string.enter_a_password)
                            this.onFieldModified = { userInput ->
                                this@SignUpStepFlipper.onPasswordChanged?.invoke(userInput)
                            }
                        }
                    )
                }
                4 -> {
                    addView(
                        SignUpBirthdayFormView(context).apply {
                            fieldTitle = "${context.getString(R.string.birthdate)} ${context.getString(R.string.option_with_bracket)}"
                            fieldGuide = "${context.getString(R.string.birth_date_place_holder)} ${context.getString(R.string.option_with_bracket)}"
                            this.onFieldModified = { userInput ->
                                this@SignUpStepFlipper.onBirthDateChanged?.invoke(userInput)
                            }
                        }
                    )
                }
                5 -> {
                    addView(
                        SignUpGenderSelectionView(context).apply {
                            fieldTitle = "${context.getString(R.string.gender)} ${context.getString(R.string.option_with_bracket)}"
                            this.onGenderSelected = { gender ->
                                this@SignUpStepFlipper.onGenderSelected?.invoke(gender)
                            }
                        }
                    )
                }
                6 -> {
                    addView(
                        SignUpAgreementView(context).apply {
                            fieldTitle = context.getString(R.string.agreement_title)
                            // The agreement child's four callbacks are forwarded one-to-one to
                            // this flipper's listeners of the same names.
                            this.onClickTermsOfUse = {
                                this@SignUpStepFlipper.onClickTermsOfUse?.invoke()
                            }
                            this.onClickPrivacyPolicy = {
                                this@SignUpStepFlipper.onClickPrivacyPolicy?.invoke()
                            }
                            this.onAllRequiredAgreementsCheckChanged = { on ->
                                this@SignUpStepFlipper.onAllRequiredAgreementsCheckChanged?.invoke(on)
                            }
                            this.onMarketingPushCheckChanged = { on ->
                                this@SignUpStepFlipper.onMarketingPushCheckChanged?.invoke(on)
                            }
                        }
                    )
                }
            }
        }
    }

    fun resetAgreementView() {
        // Calls updateAgreementState on the agreement child; when setupSteps ran without the
        // agreement step, the cast yields null and the call is skipped.
        val signUpAgreementView = getChildAt(steps.indexOf(6)) as? SignUpAgreementView
        signUpAgreementView?.updateAgreementState()
    }

    fun showNextStep() {
        if (!hasNextStep()) {
            return
        }
        // Animations are set before showNext so this flip slides forward: the new step enters from
        // the right and the old one leaves left.
        setInAnimation(context, R.anim.slide_in_right)
        setOutAnimation(context, R.anim.slide_out_left)

        // After the guard, progress is below steps.size, so this simply adds one, e.g. progress 2
        // of 5 becomes 3.
        progress = minOf(steps.size, progress + 1)
        // The listener receives the new step id before the flipper switches its displayed child.
        onStepChanged?.invoke(currentStep)
        showNext()
    }

    fun showPreviousStep() {
        if (!hasPreviousStep()) {
            return
        }
        // Uses the platform slide animations, the mirror of showNextStep, so the current step
        // leaves to the right.
        setInAnimation(context, android.R.anim.slide_in_left)
        setOutAnimation(context, android.R.anim.slide_out_right)
        // e.g. progress 3 becomes 2; maxOf keeps it at 1 or above, matching the first step.
        progress = maxOf(1, progress - 1)
        onStepChanged?.invoke(currentStep)
        showPrevious()
    }

    companion object
}
