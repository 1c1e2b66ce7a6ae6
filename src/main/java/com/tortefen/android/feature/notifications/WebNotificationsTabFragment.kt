package com.tortefen.android.feature.notifications

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.braze.enums.NotificationSubscriptionType
import com.braze.Braze
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.binding.WebNotificationsTabBinding as FragmentWebNotificationsTabBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.feature.main.InsetsHolder
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.search.SearchActivity
import com.tortefen.android.feature.shared.Dismissible
import com.tortefen.android.feature.shared.webview.NotificationStateInterface
import com.tortefen.android.feature.shop.cart.CartActivity
import com.tortefen.common.util.scrollToTop
import app.config.Feature
import app.config.FeatureChecker
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class WebNotificationsTabFragment :
    BaseDi2Fragment<FragmentWebNotificationsTabBinding>(FragmentWebNotificationsTabBinding::inflate),
    Dismissible {

    @Inject
    lateinit var preferenceManager: AppPreferences

    @Inject
    lateinit var cartCountManager: CartCountManager

    @Inject
    lateinit var featureFlagManager: FeatureChecker

    private fun createStateInterface(): NotificationStateInterface {
        // Forwards state messages to the page as a window message event
        return NotificationStateInterface(context) { message ->
            if (hasBinding()) {
                // The message is inserted as-is as the first postMessage argument, so it must
                // already be a JavaScript expression. For example, {"n":1} becomes
                // javascript:window.postMessage({"n":1}, location.origin);
                val url = "javascript:" + String.format("window.postMessage(%s, location.origin);", message)
                binding.webView.loadUrl(url)
            }
        }
    }

    /**
     * Dismissing this tab scrolls the page back to the top. It does nothing once the view is gone.
     */
    override fun dismiss() {
        if (hasBinding()) {
            binding.webView.scrollToTop()
        }
    }

    override fun onResume() {
        super.onResume()

        // The light status bar applies only under the same flag that shows the toolbar and
        // top-inset margin in setupViews.
        if (featureFlagManager.isEnabled(Feature.FIRST_TAB_RENEWAL_1)) {
            (activity as? MainActivity)?.setLightStatusBars(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun notificationsUrl(): String {
        // The staging preference picks the stage host. Both hosts serve the same me/notifications
        // path.
        return if (preferenceManager.isUsingStagingServer()) "https://webview-stage.fashion-app.example/me/notifications"
        else "https://webview.fashion-app.example/me/notifications"
    }

    private fun setupViews() {
        binding.toolbar.isVisible = featureFlagManager.isEnabled(Feature.FIRST_TAB_RENEWAL_1)

        binding.searchButton.setOnClickListener {
            SearchActivity.startFromContext(
                context = requireContext(),
                previousScreen = ScreenType.NOTIFICATION_LIST.screenName
            )
        }

        binding.cartButton.setOnClickListener { CartActivity.start(requireContext()) }
        // A failed count is only logged, so the badge keeps its last value.
        cartCountManager.stream
            .onEach { state ->
                if (state.async is Success) {
                    binding.cartButton.count = state.async.invoke()
                } else if (state.async is Fail) {
                    state.async.error.printStackTrace()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        if (featureFlagManager.isEnabled(Feature.FIRST_TAB_RENEWAL_1)) {
            // The top margin follows each new inset so content sits below the status bar. The
            // subscription ends with the view.
            InsetsHolder.insetsSubject.subscribeBy { insets ->
                val layoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = insets.top
                binding.root.layoutParams = layoutParams
            }.disposeOnDestroyView()
        }

        // Pull-to-refresh reloads the whole page. The title-change or page-finished callback below
        // stops the spinner.
        binding.refreshLayout.setOnRefreshListener {
            binding.webView.loadUrl(notificationsUrl())
        }

        binding.webView.run {
            lifecycleOwner = viewLifecycleOwner
            loadUrl(notificationsUrl())
            webPageTitleChanged = {
                if (hasBinding()) {
                    binding.refreshLayout.isRefreshing = false
                }
            }
            onPageFinished = {
                if (hasBinding()) {
                    binding.refreshLayout.isRefreshing = false
                }
            }
            // These names are the JavaScript globals the page calls, so renaming either one breaks
            // those calls.
            addJavascriptInterface(JsBridge(), "NotificationInterface")
            addJavascriptInterface(createStateInterface(), "NotificationStateInterface")
            webChromeClient = object : WebChromeClient() {

                // Returning true means this client shows the dialog and must resolve result. The
                // dialog cannot be cancelled, so a button always resolves it. Without an activity
                // or view, or while the fragment is being removed, false hands the alert back to
                // the WebView.
                override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                    return activity?.let { activity ->
                        return if (view != null && isRemoving.not()) {
                            AlertDialog.Builder(activity)
                                .setMessage(message)
                                .setPositiveButton(R.string.confirm, AlertOkListener(result))
                                .setCancelable(false)
                                .create()
                                .show()
                            true
                        } else {
                            false
                        }
                    } ?: false
                }

                // This follows the same rules as onJsAlert. OK confirms the result and Cancel
                // cancels it.
                override fun onJsConfirm(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                    return activity?.let { activity ->
                        return if (view != null && isRemoving.not()) {
                            AlertDialog.Builder(activity)
                                .setMessage(message)
                                .setPositiveButton(R.string.confirm, ConfirmOkListener(result))
                                .setNegativeButton(R.string.cancel, ConfirmCancelListener(result))
                                .setCancelable(false)
                                .create()
                                .show()
                            true
                        } else {
                            false
                        }
                    } ?: false
                }
            }
        }
    }

    companion object {

        fun create(): WebNotificationsTabFragment {
            return WebNotificationsTabFragment()
        }
    }

    /**
     * Page JavaScript calls these methods through the NotificationInterface global.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun setNotificationCount(count: Int) {
            (activity as? MainActivity)?.setUnreadNotificationCount(count)
        }

        @JavascriptInterface
        fun setBrazePushNotification(enabled: Boolean) {
            // This does nothing when the fragment has no context or Braze has no current user.
            context
                ?.applicationContext
                ?.let { appContext -> Braze.getInstance(appContext) }
                ?.currentUser
                ?.setPushNotificationSubscriptionType(
                    if (enabled) NotificationSubscriptionType.SUBSCRIBED else NotificationSubscriptionType.UNSUBSCRIBED
                )
        }
    }
}
