/*
 * Shows the sign-in options already linked to an email address and lets the user continue with one
 * of them. The title and subtitle are built from the credential list, the email is shown partly
 * masked, and one button plus a divider is added for each usable credential. Kakao and Facebook
 * results come back through Rx subscriptions; email, Google, Twitter and dormant-account results
 * come back through onActivityResult, matched by the companion request codes. Each path ends in a
 * view-model sign-in call. The user state is then observed: dormant users go to reactivation, and
 * all others are stored in the session before the activity finishes with RESULT_OK.
 */
package com.tortefen.android.feature.intro.signin

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.tracking.TrackerHolder
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.facebook.CallbackManager
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitDuplicatedEmail
import com.tortefen.android.binding.LoginHistoryBinding as FragmentLoginHistoryBinding
import com.tortefen.android.feature.auth.FacebookAccountService
import com.tortefen.android.feature.auth.GoogleSignInHelper
import com.tortefen.android.feature.auth.KakaoSignInHelper
import com.tortefen.android.feature.intro.EmailLoginActivity
import com.tortefen.android.feature.intro.dormant.DormantAccountActivity
import com.tortefen.android.intro.TwitterLoginActivity
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.session.SessionManager
import com.tortefen.common.emptyString
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.util.setTextAppearanceCompat
import com.tortefen.network.model.auth.Credential
import com.tortefen.ui.component.button.ButtonH50SolidFixed
import com.tortefen.ui.widgets.showFragmentToast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.Locale
import javax.inject.Inject

class LoginHistoryFragment : BaseMavericksFragment<FragmentLoginHistoryBinding>(FragmentLoginHistoryBinding::inflate) {
    @Inject
    lateinit var loginManager: SessionManager

    @Inject
    lateinit var facebookSignInManager: FacebookAccountService

    @Inject
    lateinit var kakaoSignInManager: KakaoSignInHelper

    @Inject
    lateinit var googleSignInManager: GoogleSignInHelper

    /**
     * Supplies the credential list and the raw email address shown on this screen.
     */
    private val args by args<LoginHistoryArgs>()
    private val viewModel: LoginHistoryViewModel by fragmentViewModel()

    /**
     * The Facebook login call registers with this instance, and onActivityResult feeds results
     * back into it, so both must use the same object; LazyThreadSafetyMode.NONE assumes it is only
     * touched on the main thread.
     */
    private val callbackManager: CallbackManager by lazy(LazyThreadSafetyMode.NONE) {
        CallbackManager.Factory.create()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from a launched sign-in activity records the visit
        // again.
        TrackerHolder.eventTracker.trackEvent(VisitDuplicatedEmail())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity must be an AppCompatActivity, or this cast throws ClassCastException.
        googleSignInManager.createGoogleApiClient(requireActivity() as AppCompatActivity)

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Returning here before any text is bound matters, because titleText and subTitleText read
        // credentials[0] and would throw on an empty list.
        if (args.credentials.isEmpty()) {
            requireActivity().finish()
            return
        }

        binding.title.text = titleText(args.credentials)
        binding.subTitle.text = subTitleText(args.credentials)
        binding.email.text = maskEmail(args.email)

        addLoginButtons(args.credentials)

        // UniqueOnly("user") makes Mavericks deliver each distinct user value once, even when the
        // view is recreated, so a user is not stored twice; a null user means sign-in has not
        // finished and is skipped.
        viewModel.selectSubscribe(LoginHistoryState::user, UniqueOnly("user")) { user ->
            user ?: return@selectSubscribe

            // A null isDormant counts as not dormant.
            if (user.isDormant == true) {
                // The result returns to onActivityResult under REQUEST_ID_DORMANT_ACTIVATE; a null
                // nickname is replaced by a fixed fallback label.
                DormantAccountActivity.start(
                    requireActivity(),
                    user.nickname ?: "고객",
                    user.id,
                    REQUEST_ID_DORMANT_ACTIVATE
                )
            } else {
                loginManager.setUser(user)
                finishWithResult()
            }
        }
    }

    /**
     * Apple credentials and null or blank types are dropped first, and buttons follow the order of
     * the remaining list. Duplicate types produce duplicate buttons, and unmatched types map to
     * UNKNOWN and add nothing. The filter is what keeps the it.type!! below from being null.
     */
    private fun addLoginButtons(credentials: List<Credential>) {
        val filteredCredentials = credentials.filter { it.type != LoginType.APPLE.type }
            .filter { !it.type.isNullOrBlank() }
        filteredCredentials.forEach {
                when (LoginType.fromType(it.type!!)) {
                    LoginType.KAKAO -> {
                        binding.credentialContainer.addView(ButtonH50SolidFixed(requireContext()).apply {
                            backgroundTintList = ContextCompat.getColorStateList(context, R.color.kakao)

                            setTextAppearanceCompat(R.style.S15BoldGray80)
                            text = getString(R.string.sign_in_with_kakaotalk)

                            setOnClickListener {
                                // The provider result is observed on the main thread before the
                                // view model is called; id and accessToken are force-unwrapped.
                                kakaoSignInManager
                                    .loginWithKakao(requireActivity())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy { result ->
                                        viewModel.signInWithKakao(
                                            id = result.id!!,
                                            accessToken = result.accessToken!!,
                                            deviceToken = application.getClientId()
                                        )
                                    }
                            }
                        })
                        binding.credentialContainer.addView(LoginHistoryItemDivider(requireContext()))
                    }
                    LoginType.GOOGLESIGNIN -> {
                        binding.credentialContainer.addView(ButtonH50SolidFixed(requireContext()).apply {
                            backgroundTintList =
                                ContextCompat.getColorStateList(context, R.color.google_sign_in)

                            setTextAppearanceCompat(R.style.S15BoldWhite)
                            text = getString(R.string.continue_with_google_plus)

                            setOnClickListener {
                                // This launches from the activity with REQUEST_ID_GOOGLE_SIGN_IN,
                                // and that code is matched in onActivityResult, where the returned
                                // Intent is parsed.
                                requireActivity().startActivityForResult(
                                    googleSignInManager.createSignInIntent(googleSignInManager.createGoogleApiClient(requireActivity() as AppCompatActivity)),
                                    REQUEST_ID_GOOGLE_SIGN_IN
                                )
                            }
                        })
                        binding.credentialContainer.addView(LoginHistoryItemDivider(requireContext()))
                    }
                    LoginType.TWITTER -> {
                        binding.credentialContainer.addView(ButtonH50SolidFixed(requireContext()).apply {
                            backgroundTintList =
                                ContextCompat.getColorStateList(context, R.color.twitter)

                            setTextAppearanceCompat(R.style.S15BoldWhite)
                            text = getString(R.string.continue_with_twitter)

                            setOnClickListener {
                                // The activity is expected to return oauth_token, secret_token and
                                // user_id extras, which onActivityResult reads.
                                TwitterLoginActivity.start(
                                    requireActivity(),
                                    REQUEST_ID_TWITTER_LOGIN
                                )
                            }
                        })
                        binding.credentialContainer.addView(LoginHistoryItemDivider(requireContext()))
                    }
                    LoginType.FACEBOOK -> {
                        binding.credentialContainer.addView(ButtonH50SolidFixed(requireContext()).apply {
                            backgroundTintList =
                                ContextCompat.getColorStateList(context, R.color.facebook)

                            setTextAppearanceCompat(R.style.S15BoldWhite)
                            text = getString(R.string.continue_with_facebook)
                            setOnClickListener {
                                // callbackManager is passed here, so the result only arrives once
                                // onActivityResult forwards the activity result to it.
                                facebookSignInManager
                                    .loginWithFacebook(requireActivity(), callbackManager)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy { result ->
                                        viewModel.signInWithFacebook(
                                            id = result.id!!,
                                            accessToken = result.accessToken!!,
                                            deviceToken = application.getClientId()
                                        )
                                    }
                            }
                        })
                        binding.credentialContainer.addView(LoginHistoryItemDivider(requireContext()))
                    }
                    LoginType.LOGIN -> {
                        binding.credentialContainer.addView(ButtonH50SolidFixed(requireContext()).apply {
                            // The email button is the primary one only when it is the sole option
                            if (filteredCredentials.size == 1) {
                                backgroundTintList =
                                    ContextCompat.getColorStateList(context, R.color.color_point_light_mode)

                                setTextAppearanceCompat(R.style.S15BoldWhite)
                                text = getString(R.string.continue_with_email)
                            } else {
                                // With other options present, the email button uses an outlined
                                // white style with a 1dp gray stroke. For example, [kakao, login]
                                // has two entries, so it gets the outlined style.
                                backgroundTintList =
                                    ContextCompat.getColorStateList(context, R.color.white)

                                strokeColor =
                                    ContextCompat.getColorStateList(context, R.color.gray_30)
                                strokeWidth = dipIntToPixels(1)
                                setTextAppearanceCompat(R.style.S15BoldGray70)
                                text = getString(R.string.continue_with_email)
                            }

                            setOnClickListener {
                                // EmailLoginActivity performs the login itself; this screen only
                                // forwards its RESULT_OK.
                                withState(viewModel) {
                                    EmailLoginActivity.start(requireActivity(), REQUEST_ID_EMAIL_LOGIN)
                                }
                            }
                        })

                        // A divider follows every button, including the last one.
                        binding.credentialContainer.addView(LoginHistoryItemDivider(requireContext()))
                    }
                    else -> Unit
                }
            }
    }

    // Keeps the first characters of the local part visible and replaces the rest with '*'
    private fun maskEmail(email: String): String {
        // An address without "@" throws IndexOutOfBoundsException at emails[1]; with several "@",
        // only the text between the first and second is kept as the domain.
        val emails = email.split("@")
        val id = emails[0]
        val domain = emails[1]

        // This is the count of visible characters: 3 for a length-3 local part is 2, length 4
        // gives 2, and any other length gives 3, so local parts of one or two characters stay
        // fully visible.
        val range = when (id.length) {
            3 -> id.length - 1
            4 -> id.length - 2
            else -> 3
        }

        // Each step appends exactly one character, so acc.length + 1 is the 1-based position being
        // added. For "abcdefg" with range 3, this gives "abc****"; for "abcd" with range 2, it
        // gives "ab**".
        var result = id.fold(
            initial = emptyString(),
            operation = { acc, c ->
                acc + if (acc.length + 1 > range) {
                    "*"
                } else {
                    "$c"
                }
            }
        )

        return "$result@$domain"
    }

    private fun subTitleText(credentials: List<Credential>): String {
        // The date always comes from the first credential, even when several exist. The list here
        // is unfiltered, so Apple entries count toward size: [apple, login] yields the
        // multiple-accounts text although only an email button is shown.
        val createdAt = credentials[0].createdAt?.toString("yyyy-MM-dd", Locale.KOREA)

        return if (credentials.size == 1) {
            val type = credentials[0].type
            // With a single credential of null or blank type, the subtitle is empty.
            if (type.isNullOrBlank()) return emptyString()

            when (LoginType.fromType(type)) {
                LoginType.LOGIN -> {
                    getString(R.string.existing_credential_login_date_email, createdAt)
                }
                else -> {
                    getString(R.string.existing_credential_login_date_social, createdAt, providerName(type))
                }
            }
        } else {
            getString(R.string.existing_credential_login_date_social_multiple, createdAt)
        }
    }

    /**
     * Uses the same branching as subTitleText: one credential gives an email or provider-specific
     * title, and more than one gives the generic multiple-accounts title.
     */
    private fun titleText(credentials: List<Credential>): String {
        return if (credentials.size == 1) {
            val type = credentials[0].type
            if (type.isNullOrBlank()) return emptyString()
            when (LoginType.fromType(type)) {
                LoginType.LOGIN -> {
                    getString(R.string.existing_credential_login_title_email)
                }
                else -> {
                    getString(R.string.existing_credential_login_title_social, providerName(type))
                }
            }
        } else {
            getString(R.string.existing_credential_login_title_social_multiple)
        }
    }

    /**
     * APPLE and UNKNOWN both fall to the empty string, so a single Apple credential produces a
     * social title with a blank provider name.
     */
    private fun providerName(type: String) = when (LoginType.fromType(type)) {
        LoginType.KAKAO -> getString(R.string.kakao)
        LoginType.FACEBOOK -> getString(R.string.facebook)
        LoginType.TWITTER -> getString(R.string.twitter)
        LoginType.GOOGLESIGNIN -> getString(R.string.google)
        LoginType.LOGIN -> getString(R.string.email)
        else -> emptyString()
    }

    /**
     * State changes never redraw the view; the screen is built once in onViewCreated, and only the
     * selectSubscribe on user reacts to state.
     */
    @Suppress("OVERRIDE_BY_INLINE")
    override inline fun invalidate() = Unit

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the Facebook callback manager first, so the SDK can handle its own
        // request code; the codes below are then checked only for RESULT_OK, and other result
        // codes are ignored.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    REQUEST_ID_DORMANT_ACTIVATE -> {
                        // The account was reactivated, so store the user as no longer dormant
                        withState(viewModel) { it.user }?.run {
                            loginManager.setUser(copy(isDormant = false))
                            finishWithResult()
                        }
                    }
                    REQUEST_ID_EMAIL_LOGIN -> {
                        requireActivity().apply {
                            setResult(RESULT_OK)
                            finish()
                        }
                    }
                    REQUEST_ID_GOOGLE_SIGN_IN -> {
                        // A null Intent shows a failure toast instead of calling the view model.
                        data?.let { data ->
                            val result = googleSignInManager.parseSignInResult(data)
                            viewModel.signInWithGoogle(result.id, result.idToken, result.deviceToken)
                        } ?: showFragmentToast(R.string.failed)
                    }
                    REQUEST_ID_TWITTER_LOGIN -> {
                        // Missing extras become empty strings, while a null Intent skips the
                        // sign-in call without any message.
                        data?.apply {
                            viewModel.signInWithTwitter(
                                oauthToken = getStringExtra("oauth_token") ?: emptyString(),
                                oauthTokenSecret = getStringExtra("secret_token") ?: emptyString(),
                                id = getStringExtra("user_id") ?: emptyString(),
                                deviceToken = application.getClientId()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by the non-dormant user path and the reactivation result; it hands RESULT_OK to
     * whatever started the host activity.
     */
    private fun finishWithResult() {
        requireActivity().apply {
            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {
        /**
         * These four codes are distinct, so onActivityResult can route each result by requestCode
         * alone.
         */
        private const val REQUEST_ID_GOOGLE_SIGN_IN = 401
        private const val REQUEST_ID_EMAIL_LOGIN = 400
        private const val REQUEST_ID_TWITTER_LOGIN = 403
        private const val REQUEST_ID_DORMANT_ACTIVATE = 402
    }

    /**
     * type holds the string carried in Credential.type; LOGIN stands for email sign-in.
     */
    enum class LoginType(val type: String) {
        KAKAO("kakao"), FACEBOOK("facebook"), TWITTER("twitter"), GOOGLESIGNIN("googlesignin"), LOGIN("login"), APPLE("apple"), UNKNOWN("unknown");

        companion object {
            /**
             * Matching is exact and case-sensitive, so any other string, such as "Kakao", maps to
             * UNKNOWN.
             */
            fun fromType(type: String) =
                values().find { it.type == type } ?: UNKNOWN
        }
    }
}
