/*
 * Hosts the cart screen: a toolbar whose back arrow and the system back button both leave through
 * exitActivity, and a teardown in onDestroy of the WebView inside the fragment tagged
 * "cart_detail_fragment".
 */
package com.tortefen.android.feature.shop

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView

import androidx.core.content.ContextCompat

import com.tortefen.android.R
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.uicommon.BaseActivity
import com.tortefen.android.widget.SSToolbar

import org.jetbrains.anko.intentFor

class CartActivity : BaseActivity() {
    companion object {
        fun start(activity: Activity) {
            ContextCompat.startActivity(activity, activity.intentFor<CartActivity>(), null)
        }
    }

    // Returns to the splash screen when the cart was the only screen in the task
    private fun exitActivity() {
        // If the cart is the task root, nothing lies beneath it, so the splash screen is started
        // to keep the app open.
        if (isTaskRoot) {
            startActivity(Intent(this, SplashActivity::class.java))
        }
        // The transition override is applied just before finish so that the screen closes without
        // animation.
        overridePendingTransition(0, 0)
        finish()
    }

    fun setupToolbar() {
        setSupportActionBar(findViewById<SSToolbar>(R.id.cartToolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(true)
            title = getString(R.string.cart)
            setHomeAsUpIndicator(R.drawable.ic_arrow_left_black)
        }

        findViewById<SSToolbar>(R.id.cartToolbar)?.setNavigationOnClickListener {
            exitActivity()
        }
    }

    override fun onBackPressed() {
        exitActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cart_activity)
        setupToolbar()
    }

    override fun onDestroy() {

        supportFragmentManager.findFragmentByTag("cart_detail_fragment")?.apply {
            view?.apply {
                // The WebView is detached from its parent and its history and cache are cleared
                // before destroy, which runs before super.onDestroy tears down the fragment.
                findViewById<WebView>(R.id.webView)?.apply {
                    (parent as ViewGroup).removeAllViews()
                    clearHistory()
                    clearCache(true)
                    // freeMemory is called only on KitKat and older releases.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                        freeMemory()
                    }
                    destroy()
                }
            }

        }

        super.onDestroy()
    }
}
