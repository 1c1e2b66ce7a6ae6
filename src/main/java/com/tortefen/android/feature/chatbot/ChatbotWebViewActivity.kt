/*
 * A chatbot WebView screen. Its companion builds the start intents, which carry a URL and fixed
 * display extras. The URL is a caller-given one, the last URL saved by onPause, or a fresh one
 * from ChatbotUrlProvider. onPause stores the page currently shown so the next open can resume
 * there. Closing the screen when it is the task root starts SplashActivity so the user lands in
 * the app.
 */
package com.tortefen.android.feature.chatbot

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.config.FeatureFlags
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.util.AccountUtils

class ChatbotWebViewActivity : WebViewActivity() {

    companion object {

        /**
         * Returns true only when the feature flag is on and the saved flag is false. For example,
         * with saved false and enabled true, launch builds a fresh URL and then saves true, so
         * later launches prefer the stored URL.
         */
        private fun shouldUseChatbot(): Boolean {
            val savedFlag = AccountUtils.getSavedChatbotFlag()
            val enabled = FeatureFlags().isChatbotEnabled()
            return !savedFlag && enabled
        }

        fun launch(activity: Activity, url: String? = null) {
            val intent = Intent(activity, ChatbotWebViewActivity::class.java)
            // A non-blank URL from the caller always wins over the saved or generated one.
            if (url.isNullOrBlank()) {
                if (shouldUseChatbot()) {
                    intent.putExtra("EXTRA_URL", ChatbotUrlProvider(activity, TorteFenApp.AppInstance.get().getCurrentUser()).createUrl())
                } else {
                    // With no stored URL, a fresh one is generated instead.
                    val prevUrl = AccountUtils.getChatbotUrl()
                    intent.putExtra("EXTRA_URL", prevUrl
                        ?: ChatbotUrlProvider(activity, TorteFenApp.AppInstance.get().getCurrentUser()).createUrl()
                    )
                }
            } else {
                intent.putExtra("EXTRA_URL", url)
            }

            intent.putExtra("EXTRA_USE_ZOOM", false)
            intent.putExtra("EXTRA_ENABLE_EXTERNAL_BROWSER", false)
            intent.putExtra("EXTRA_HIDE_TOOLBAR", true)
            intent.putExtra("EXTRA_SUPPORT_RENDERING_PERFORMANCE", true)

            ContextCompat.startActivity(activity, intent, null)

            // The flag is saved after starting the screen, so shouldUseChatbot answers true once
            // per flag change from off to on.
            AccountUtils.saveChatbotFlag(FeatureFlags().isChatbotEnabled())

            activity.overridePendingTransition(R.anim.slide_in_up, R.anim.holding)
        }

        fun createIntent(context: Context): Intent {
            val intent = Intent(context, ChatbotWebViewActivity::class.java)
            // NEW_TASK allows starting from a non-Activity context. CLEAR_TOP drops any activities
            // above an existing instance in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            // Unlike launch, this path never checks the flags and prefers the saved URL.
            val prevUrl = AccountUtils.getChatbotUrl()
            intent.putExtra("EXTRA_URL", prevUrl
                ?: ChatbotUrlProvider(context, TorteFenApp.AppInstance.get().getCurrentUser()).createUrl()
            )
            intent.putExtra("EXTRA_USE_ZOOM", false)
            intent.putExtra("EXTRA_ENABLE_EXTERNAL_BROWSER", false)
            intent.putExtra("EXTRA_HIDE_TOOLBAR", true)
            intent.putExtra("EXTRA_SUPPORT_RENDERING_PERFORMANCE", true)

            return intent
        }
    }

    override fun finish() {
        // When opened as the first screen of its own task, a splash screen is started so that
        // closing does not leave the app.
        if (isTaskRoot) {
            val intent = Intent(this, SplashActivity::class.java)
            startActivity(intent)
        }

        super.finish()
        overridePendingTransition(0, R.anim.slide_out_down)
    }

    override fun onPause() {
        // The URL is stored on every pause. A page whose URL contains "not-found" is stored as
        // null, so the next open builds a fresh URL instead of restoring that page. The value is
        // also null when no fragment or WebView is present.
        val url = getWebViewFragment()?.getWebView()?.url
        AccountUtils.setChatbotUrl(if (url?.contains("not-found") == true)
            null
        else
            url
        )
        super.onPause()
    }

}
