/*
 * Shows the store catalog in a WebView, using a URL taken from remote config. The page is loaded
 * in onResume, but only if the WebView has no URL yet. Pull-to-refresh reloads the page;
 * page-start shows the progress bar, and page-finish hides it and stops the refresh spinner. Each
 * resume also sends a catalog view event built from the URL's second path segment and the
 * configured catalog name.
 */
package com.tortefen.android.feature.shop

import android.net.Uri
import android.os.Bundle
import android.view.View
import analytics.event.tracker.EventTracker
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.databinding.FragmentStoreTabCatalogBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.android.event.StoreCatalogViewEvent
import com.tortefen.android.feature.feed.ArgumentsReceiver
import com.tortefen.android.feature.shared.RefreshableFragment
import com.tortefen.common.util.gone
import com.tortefen.common.util.show
import javax.inject.Inject

internal class StoreCatalogWebViewFragment : BaseDi2Fragment<FragmentStoreTabCatalogBinding>(FragmentStoreTabCatalogBinding::inflate), RefreshableFragment {

    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager

    @Inject
    lateinit var eventTracker: EventTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setOnRefreshListener {
            binding.webView.reload()
        }
        binding.webView.run {
            // Passes the parent's ViewPager when the parent implements ArgumentsReceiver, and null
            // otherwise.
            setupViewPager((parentFragment as? ArgumentsReceiver)?.getViewPager())
            setLifecycleOwner(viewLifecycleOwner)
            setOnPageStarted {
                // Page callbacks can arrive when the binding is no longer available, so they
                // return early then.
                if (!hasBinding()) return@setOnPageStarted
                binding.progressBar.show()
            }
            setOnPageFinished {
                if (!hasBinding()) return@setOnPageFinished
                binding.progressBar.gone()
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    override fun onResume() {
        super.onResume()

        val webView = binding.webView
        // Loading only when there is no URL keeps the current page when the fragment resumes,
        // rather than reloading it.
        if (webView.url.isNullOrBlank()) {
            webView.loadUrl(firebaseRemoteConfigManager.getStoreCatalogUrl())
        }

        // Tracking runs on every resume, including resumes that do not load the page.
        trackCatalogView()
    }

    override fun scrollToTop() {
        if (!hasBinding()) return

        binding.webView.scrollTo(0, 0)
    }

    fun trackCatalogView() {
        val catalogPath = getCatalogPath()
        val catalogName = firebaseRemoteConfigManager.getStoreCatalogName()
        // The event is sent only when both the path and the name are non-blank.
        if (!catalogPath.isNullOrBlank() && catalogName.isNotBlank()) {
            eventTracker.track(StoreCatalogViewEvent(catalogPath, catalogName))
        }
    }

    /**
     * Returns the second path segment of the configured URL. For example, a path of
     * /store/summer/list gives "summer". It returns null when the URL is blank, has fewer than two
     * segments, has a blank segment at that position, or fails to parse.
     */
    private fun getCatalogPath(): String? {
        val catalogUrl = firebaseRemoteConfigManager.getStoreCatalogUrl()
        if (catalogUrl.isNotBlank()) {
            try {
                val uri = Uri.parse(catalogUrl)
                val path = uri.pathSegments?.getOrNull(1)
                if (!path.isNullOrBlank()) {
                    return path
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    companion object {
        fun newInstance(): StoreCatalogWebViewFragment {
            return StoreCatalogWebViewFragment()
        }
    }
}
