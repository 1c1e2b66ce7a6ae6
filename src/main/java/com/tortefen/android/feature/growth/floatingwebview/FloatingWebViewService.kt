/*
 * Shows a web page in a floating WebView laid over the current activity's decor view, driven by
 * start commands sent to a Service. newIntent packs the URL, size and margins into extras, and
 * onStartCommand reads them back. It rejects requests without a URL or with a non-positive size,
 * then finds the current AppCompatActivity and its visible fragment and adds a new view to the
 * decor view. The service then observes both lifecycles; an ON_PAUSE stops it, and onDestroy
 * removes the view from the stored container. The activity, fragment, webView and container fields
 * carry that state between these callbacks.
 */
package com.tortefen.android.feature.growth.floatingwebview

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.Px
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.webview.BaseWebView
import com.tortefen.common.util.dipIntToPixels

/**
 * Each key is written by newIntent and read back by onStartCommand, so both sides must use the
 * same constant.
 */
private const val EXTRA_STRING_URL = "EXTRA_STRING_URL"
private const val EXTRA_STRING_WIDTH = "EXTRA_STRING_WIDTH"
private const val EXTRA_STRING_HEIGHT = "EXTRA_STRING_HEIGHT"
private const val EXTRA_STRING_LEFT_MARGIN = "EXTRA_STRING_LEFT_MARGIN"
private const val EXTRA_STRING_TOP_MARGIN = "EXTRA_STRING_TOP_MARGIN"
private const val EXTRA_INT_RIGHT_MARGIN = "EXTRA_INT_RIGHT_MARGIN"
private const val EXTRA_INT_BOTTOM_MARGIN = "EXTRA_INT_BOTTOM_MARGIN"

class FloatingWebViewService : Service(), LifecycleObserver {

    /**
     * Set after a start command gets past the activity check, and cleared again in the ON_PAUSE
     * callback together with the lifecycle observers.
     */
    private var activity: AppCompatActivity? = null
    private var fragment: Fragment? = null

    /**
     * The view currently shown and the decor view it was added to; the next start command and
     * onDestroy use them to detach it.
     */
    private var webView: WebView? = null
    private var container: ViewGroup? = null

    companion object {

        /**
         * A null argument is stored as a null extra, which onStartCommand reads as null or 0, so
         * leaving out url, width or height makes the request invalid.
         */
        fun newIntent(context: Context, url: String? = null, width: Int? = null, height: Int? = null, @Px leftMargin: Int? = null, @Px topMargin: Int? = null, @Px rightMargin: Int? = null, @Px bottomMargin: Int? = null): Intent = Intent(context, FloatingWebViewService::class.java)
            .putExtra(EXTRA_STRING_URL, url)
            .putExtra(EXTRA_STRING_WIDTH, width)
            .putExtra(EXTRA_STRING_HEIGHT, height)
            .putExtra(EXTRA_STRING_LEFT_MARGIN, leftMargin)
            .putExtra(EXTRA_STRING_TOP_MARGIN, topMargin)
            .putExtra(EXTRA_INT_RIGHT_MARGIN, rightMargin)
            .putExtra(EXTRA_INT_BOTTOM_MARGIN, bottomMargin)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val url = intent?.getStringExtra(EXTRA_STRING_URL)
        // A missing intent or extra falls back to 0, which isValidRequest rejects for width and
        // height; margins of 0 are accepted.
        val width = intent?.getIntExtra(EXTRA_STRING_WIDTH, 0) ?: 0
        val height = intent?.getIntExtra(EXTRA_STRING_HEIGHT, 0) ?: 0
        val leftMargin = intent?.getIntExtra(EXTRA_STRING_LEFT_MARGIN, 0) ?: 0
        val topMargin = intent?.getIntExtra(EXTRA_STRING_TOP_MARGIN, 0) ?: 0
        val rightMargin = intent?.getIntExtra(EXTRA_INT_RIGHT_MARGIN, 0) ?: 0
        val bottomMargin = intent?.getIntExtra(EXTRA_INT_BOTTOM_MARGIN, 0) ?: 0

        // An invalid request returns here without touching any view or field.
        if (!isValidRequest(url, width, height)) {
            return super.onStartCommand(intent, flags, startId)
        }

        val activity = findActivity()
        val fragment = findVisibleFragment(activity)
        // fragment is looked up through activity, so this stops the service whenever no current
        // AppCompatActivity is found.
        if (activity == null && fragment == null) {
            stopSelf()
            return super.onStartCommand(intent, flags, startId)
        }

        val decorView = activity?.window?.decorView

        // Attach the web view only when the decor view is a ViewGroup.
        (decorView as? ViewGroup)?.let { containerView ->
            container = containerView

            // createWebView needs a non-null activity; it is non-null here because decorView was
            // read from it.
            val aActivity = activity
            createWebView(aActivity).apply view@{
                layoutParams = FrameLayout.LayoutParams(dipIntToPixels(width), dipIntToPixels(height)).apply {
                    // Each axis anchors to the side with the larger margin, and ties go to START
                    // or TOP; e.g. left 16, right 0, top 0, bottom 24 gives START or BOTTOM, so
                    // the left and bottom margins place the view.
                    gravity = when(leftMargin >= rightMargin) {
                        true -> Gravity.START
                        false -> Gravity.END
                    }
                    gravity = when(topMargin >= bottomMargin) {
                        true -> gravity or Gravity.TOP
                        false -> gravity or Gravity.BOTTOM
                    }
                    // The margins, like the width and height above, pass through dipIntToPixels
                    // before they are applied.
                    this.leftMargin = this@view.dipIntToPixels(leftMargin)
                    this.topMargin = this@view.dipIntToPixels(topMargin)
                    this.rightMargin = this@view.dipIntToPixels(rightMargin)
                    this.bottomMargin = this@view.dipIntToPixels(bottomMargin)
                }
                // url is non-null here because isValidRequest has already rejected null.
                loadUrl(url!!)
            }.also {
                // A view from an earlier start command is detached first, so repeated starts
                // replace the overlay instead of stacking views.
                webView?.let { old -> (old.parent as? ViewGroup)?.removeView(old) }
                webView = it
                containerView.addView(it)
            }
        }

        // Observing both lifecycles lets an ON_PAUSE from either one call
        // onFloatingWebViewInvisible and end the service.
        activity?.lifecycle?.addObserver(this)
        fragment?.lifecycle?.addObserver(this)

        this.activity = activity
        this.fragment = fragment

        return super.onStartCommand(intent, flags, startId)
    }

    private fun isValidRequest(url: String?, width: Int, height: Int) = (url != null) && (width > 0) && (height > 0)

    /**
     * Starts fully transparent; PageFinishedAnimator fades it in once the page has finished
     * loading.
     */
    private fun createWebView(activity: Activity?) =
        BaseWebView(activity!!).apply {
            alpha = 0F
            settings.apply {
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            onPageFinished = PageFinishedAnimator(this)
        }

    override fun onBind(intent: Intent?): IBinder? = null

    private fun findActivity() = TorteFenApp.instance.currentActivity as? AppCompatActivity

    /**
     * Picks the last top-level fragment that is visible, not hidden and RESUMED, then one level
     * down the last child that matches, falling back to the parent; e.g. fragments [A, B] with
     * only A resumed and no children in A returns A. Returns null when nothing matches.
     */
    private fun findVisibleFragment(activity: AppCompatActivity?): Fragment? {
        val fragmentsInSupportManager = activity?.supportFragmentManager?.fragments
        if (fragmentsInSupportManager.isNullOrEmpty()) {
            return null
        }

        return fragmentsInSupportManager.lastOrNull { it.isVisible && !it.isHidden && it.lifecycle.currentState == Lifecycle.State.RESUMED }?.run {
            childFragmentManager.fragments.let { fragmentsInChildManager ->
                if (fragmentsInChildManager.isEmpty()) {
                    this
                } else {
                    fragmentsInChildManager.lastOrNull { it.isVisible && !it.isHidden && it.lifecycle.currentState == Lifecycle.State.RESUMED } ?: this
                }
            }
        }
    }

    /**
     * Removing the view from the stored container means stopSelf, from ON_PAUSE or the no-activity
     * path, also clears the overlay.
     */
    override fun onDestroy() {
        webView?.let { web ->
            container?.apply {
                removeView(web)
            }
        }
        super.onDestroy()
    }

    /**
     * Unregisters from both lifecycles and drops the references before stopping, so the service no
     * longer holds the paused activity or fragment.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onFloatingWebViewInvisible() {
        fragment?.lifecycle?.removeObserver(this)
        activity?.lifecycle?.removeObserver(this)

        fragment = null
        activity = null

        stopSelf()
    }
}
