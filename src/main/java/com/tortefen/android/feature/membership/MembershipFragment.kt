/*
 * Shows the membership page inside a web view and ties a progress bar to its loading events.
 * onViewCreated wires the page callbacks first. onResume then records the visit time, reports
 * RESULT_OK to the host activity, and loads the page only while the web view has no URL.
 */
package com.tortefen.android.feature.membership

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.binding.MembershipFragmentBinding as FragmentMembershipBinding
import com.tortefen.android.di.BaseDi2Fragment
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import javax.inject.Inject

class MembershipFragment : BaseDi2Fragment<FragmentMembershipBinding>(FragmentMembershipBinding::inflate) {

    @Inject
    lateinit var sharedPreferenceManager: AppPreferences

    private fun setupWebView() {
        binding.webView.run {
            setLifecycleOwner(viewLifecycleOwner)
            setOnPageStarted {
                // Page events may fire when no binding exists, so each callback returns early
                // rather than touching views.
                if (hasBinding().not()) return@setOnPageStarted
                binding.progressBar.setVisible()
            }
            setOnPageFinished {
                if (hasBinding().not()) return@setOnPageFinished
                binding.progressBar.setGone()
            }
            setOnProgressChanged { progress ->
                if (hasBinding().not()) return@setOnProgressChanged
                binding.progressBar.progress = progress
            }
        }
    }

    override fun onResume() {
        super.onResume()
        sharedPreferenceManager.setMembershipVisitMillis()
        requireActivity().setResult(Activity.RESULT_OK)
        // Later resumes skip the reload, which keeps whatever page the user has navigated to.
        if (binding.webView.url.isNullOrBlank()) {
            // If remoteUrls or apiBaseUrl is null, a fixed base is used before the path is
            // appended.
            binding.webView.loadUrl((application.remoteUrls?.apiBaseUrl ?: "https://www.fashion-app.example/") + "me/membership")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    companion object {

        fun create(): MembershipFragment {
            return MembershipFragment()
        }
    }
}
