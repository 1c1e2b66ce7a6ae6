/*
 * Shows a drawer of share buttons for one item and hands the chosen platform to ShareViewModel.
 * newInstance packs the templates, URLs and tracking ids into Mavericks arguments, which this
 * fragment and ShareState both read back. Each button click first posts an analytics event and
 * then calls the matching view model share method. The view model's async state, observed from
 * onCreate, toggles the progress bar and turns failures into toasts or a Play Store redirect,
 * while activity results are fed back into the view model's stream.
 */
package com.tortefen.android.feature.sharer

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.args
import com.airbnb.mvrx.asMavericksArgs
import com.airbnb.mvrx.fragmentViewModel
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickSharePlatformButtonEvent
import com.tortefen.android.analytics2.VisitSharePageEvent
import com.tortefen.android.binding.ViewShareBinding
import com.tortefen.android.mavericks.BaseMvRxDrawer
import com.tortefen.android.sharer.AppNotInstalledException
import com.tortefen.android.sharer.LoginInfoNotExistedException
import com.tortefen.android.sharer.SharerAppType
import com.tortefen.android.sharer.SharerException
import com.tortefen.android.sharer.facebook.FacebookSharer
import com.tortefen.android.sharer.facebook.FacebookTemplate
import com.tortefen.android.sharer.facebook.MessengerSharer
import com.tortefen.android.sharer.instagram.InstagramSharer
import com.tortefen.android.sharer.instagram.InstagramTemplate
import com.tortefen.android.sharer.kakao.KakaoLinkSharer
import com.tortefen.android.sharer.kakao.KakaoLinkTemplate
import com.tortefen.common.util.openGooglePlay
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.ui.widgets.showFragmentTextToast
import app.tracking.TrackerHolder
import javax.inject.Inject

class ShareDrawer : BaseMvRxDrawer() {

    companion object {

        fun newInstance(
            kakaoLinkTemplate: KakaoLinkTemplate,
            facebookMessengerShareUrl: String,
            instagramTemplate: InstagramTemplate,
            facebookTemplate: FacebookTemplate,
            smsShareUrl: String,
            moreShareUrl: String,
            itemId: String,
            currentScreen: String
        ) = ShareDrawer().apply {
            // Kept in the fragment arguments, so the values survive fragment recreation and feed
            // both the args delegate below and ShareState's secondary constructor.
            arguments = ShareArgs(
                kakaoLinkTemplate,
                facebookMessengerShareUrl,
                instagramTemplate,
                facebookTemplate,
                smsShareUrl,
                moreShareUrl,
                itemId,
                currentScreen
            ).asMavericksArgs()
        }
    }

    private val args: ShareArgs by args()
    private val viewModel: ShareViewModel by fragmentViewModel()
    /**
     * Inflated and attached to contentContainer on first access, which happens in onViewCreated,
     * so the base drawer's container must already exist by then.
     */
    private val binding: ViewShareBinding by lazy { ViewShareBinding.inflate(layoutInflater, contentContainer, true) }

    @Inject
    lateinit var facebookStorySharer: FacebookSharer
    @Inject
    lateinit var kakaoSharer: KakaoLinkSharer
    @Inject
    lateinit var facebookSharer: MessengerSharer
    @Inject
    lateinit var instagramSharer: InstagramSharer

    /**
     * A plain field rather than an argument, so it holds its default no-op again if the system
     * recreates the fragment.
     */
    var onDismissCallback: () -> Unit = {}

    /**
     * The view is driven by the selectSubscribe in onCreate instead, so a full state redraw has
     * nothing to do.
     */
    override fun invalidate() = Unit

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so coming back from a share target app logs another visit.
        TrackerHolder.eventTracker.post(VisitSharePageEvent(args.itemId, args.currentScreen))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // UniqueOnly delivers a given async value only once even if the subscription is set up
        // again, so a failure's toast or Play Store redirect is not repeated.
        viewModel.selectSubscribe(ShareState::async, UniqueOnly("async")) {
            when (it) {
                is Success -> progressBar.setGone()
                is Fail -> {
                    progressBar.setGone()
                    when (it.error) {
                        is AppNotInstalledException -> {
                            // Only reached for AppNotInstalledException, and the cast is there to
                            // read appType.
                            val error = it.error as SharerException
                            showFragmentTextToast(
                                "${getString(R.string.s_is_not_installed, error.appType.displayName)} ${getString(R.string.you_can_download_the_app_in_google_play)}"
                            )
                            // Maps the missing app's type to the package id handed to
                            // openGooglePlay; skipped if the fragment is no longer attached to an
                            // activity.
                            activity?.let { activity ->
                                activity.openGooglePlay(
                                    when (error.appType) {
                                        SharerAppType.FACEBOOK -> "com.facebook.katana"
                                        SharerAppType.FACEBOOK_MESSENGER -> "com.facebook.orca"
                                        SharerAppType.INSTAGRAM -> "com.instagram.android"
                                    }
                                )
                            }
                        }
                        is LoginInfoNotExistedException -> {

                            showFragmentTextToast(getString(R.string.please_check_that_s_is_installed_and_signed_in, (it.error as LoginInfoNotExistedException).appType.displayName))
                        }
                        else -> {
                            // Any other failure gets a generic message, and its stack trace is
                            // printed.
                            showFragmentTextToast("${getString(R.string.failed_to_share)} ${getString(R.string.please_try_again_later)}")
                            it.error.printStackTrace()
                        }
                    }
                }
                is Loading -> progressBar.setVisible()
                else -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.text = getString(R.string.share)
        progressBar.setGone()
        binding.kakaoShareButton.setOnClickListener {
            // Kakao sharing needs a Context, so the click is ignored when the fragment is
            // detached; the other platforms receive the fragment itself.
            context?.let {
                logShare("Kakao Talk")
                viewModel.shareToKakao(it)
            }
        }
        binding.facebookMessengerShareButton.setOnClickListener {
            logShare("Facebook Messenger")
            viewModel.shareToFacebookMessenger(this)
        }
        binding.instagramShareButton.setOnClickListener {
            logShare("Instagram")
            viewModel.shareToInstagram(this)
        }
        binding.facebookShareButton.setOnClickListener {
            // The logged label depends on the template subtype, so a Story template is tracked as
            // "Facebook Story" and any other template as plain "Facebook".
            logShare(
                if (args.facebookTemplate is FacebookTemplate.Story) {
                    "Facebook Story"
                } else {
                    "Facebook"
                }
            )
            viewModel.shareToFacebook(this)
        }
        binding.messageShareButton.setOnClickListener {
            logShare("Sms")
            viewModel.shareToSms(this)
        }
        binding.moreShareButton.setOnClickListener {
            logShare("System")
            viewModel.shareToChooser(this)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, so callers can react to the drawer closing.
        onDismissCallback()
    }

    private fun logShare(platform: String) {
        TrackerHolder.eventTracker.post(ClickSharePlatformButtonEvent(platform, args.itemId, args.currentScreen))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results of activities started from this fragment are pushed into the view model's
        // activityResults stream, where share flows started with this fragment as host can consume
        // them.
        viewModel.activityResults.onNext(ShareViewModel.OnActivityResult(requestCode, resultCode, data))
    }
}
