/*
 * Hosts VideoPickFragment in a single-fragment activity. Both helpers wrap the optional
 * previousScreen in VideoPickFragment.Arguments and attach it to an explicit Intent. createIntent
 * also merges the extras into the Intent and returns it for the caller to start.
 */
package com.tortefen.android.feature.upload.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tortefen.android.base.SingleFragmentActivity

class VideoPickActivity : SingleFragmentActivity() {

    companion object {

        fun createIntent(context: Context,
                         previousScreen: String?,
                         extras: Bundle?): Intent {
            val intent = Intent(context, VideoPickActivity::class.java)
            intent.putSingleFragmentArgs(VideoPickFragment::class.java, VideoPickFragment.Arguments(previousScreen))
            extras?.let(intent::putExtras)
            return intent
        }

        fun launchForResult(fragment: Fragment,
                            requestCode: Int,
                            previousScreen: String?,
                            extras: Bundle?) {
            val context = fragment.requireContext()
            val intent = Intent(context, VideoPickActivity::class.java)
            intent.putSingleFragmentArgs(VideoPickFragment::class.java, VideoPickFragment.Arguments(previousScreen))
            // The extras go to startActivityForResult as launch options, not into the Intent, and
            // the result comes back to this fragment under requestCode.
            fragment.startActivityForResult(intent, requestCode, extras)
        }
    }
}
