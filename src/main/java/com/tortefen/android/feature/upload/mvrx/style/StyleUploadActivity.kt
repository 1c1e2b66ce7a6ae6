/*
 * Hosts the style upload screen as a single fragment and offers two ways to open it. launch builds
 * the intent from a calling fragment and starts it for a result. The deep-link builder reads the
 * upload type and the other values from the link extras. Both paths pack the same
 * StyleUploadState.Arguments for StyleUploadFragment, so the screen's initial state is built the
 * same way.
 */
package com.tortefen.android.feature.upload.mvrx.style

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.android.feature.upload.mvrx.UploadType
import java.util.Locale

class StyleUploadActivity : SingleFragmentActivity() {
    companion object {
        /**
         * requestCode defaults to 0; the result comes back to the given fragment.
         */
        fun launch(
            fragment: Fragment,
            type: String,
            description: String? = null,
            previousScreen: String? = null,
            medium: String? = null,
            requestCode: Int = 0
        ) {
            val intent = Intent(fragment.requireContext(), StyleUploadActivity::class.java)
            // Packs the fragment class and its arguments into the intent through the
            // SingleFragmentActivity helper.
            putSingleFragmentArgs(
                intent, StyleUploadFragment::class.java, StyleUploadState.Arguments(
                    type = type,
                    previousScreen = previousScreen,
                    medium = medium,
                    description = description
                )
            )

            // Started from the fragment rather than its activity, so the result is delivered to
            // that fragment.
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    object DeepLinkDispatcher {

        /**
         * JvmStatic makes buildIntent a static method, which deep-link dispatch needs in order to
         * call it on this object.
         */
        @JvmStatic
        @DeepLink(value = [
            "sampleapp://closet/upload",
            "sampleapp://closet/upload/{EXTRA_STRING_UPLOAD_TYPE}",
            "sampleapp://upload",
            "sampleapp://upload/{EXTRA_STRING_UPLOAD_TYPE}",
            "uhttp://mobile.sampleapp.example/closet/upload",
            "uhttps://mobile.sampleapp.example/closet/upload",
            "uhttp://mobile.sampleapp.example/closet/upload/{EXTRA_STRING_UPLOAD_TYPE}",
            "uhttps://mobile.sampleapp.example/closet/upload/{EXTRA_STRING_UPLOAD_TYPE}"
        ])
        fun buildIntent(context: Context, extras: Bundle): Intent {
            // Links without an upload type open the fashion upload.
            val type = extras.getString("EXTRA_STRING_UPLOAD_TYPE") ?: UploadType.FASHION.name.lowercase(
                Locale.getDefault()
            )
            // Missing keys read as null, which the nullable Arguments fields accept.
            val previousScreen = extras.getString("EXTRA_STRING_PREVIOUS_SCREEN")
            val medium = extras.getString("EXTRA_STRING_MEDIUM")
            val description = extras.getString("description")

            // Unlike launch, this only returns the intent for the dispatcher to start, so no
            // request code or result is involved.
            return Intent(context, StyleUploadActivity::class.java).apply {
                putSingleFragmentArgs(
                    this, StyleUploadFragment::class.java, StyleUploadState.Arguments(
                        type = type,
                        previousScreen = previousScreen,
                        medium = medium,
                        description = description
                    )
                )
            }
        }
    }
}
