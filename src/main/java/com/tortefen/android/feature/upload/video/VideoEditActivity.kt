/*
 * Hosts VideoEditFragment in a single-fragment activity with black status and navigation bars.
 * Both companion helpers build an explicit Intent and attach VideoEditArguments for the fragment.
 * They differ in where the optional extras Bundle goes.
 */
package com.tortefen.android.feature.upload.video

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tortefen.android.base.SingleFragmentActivity

class VideoEditActivity : SingleFragmentActivity() {

    companion object {

        fun createIntent(context: Context, args: VideoEditArguments, extras: Bundle?): Intent {
            val intent = Intent(context, VideoEditActivity::class.java)
            intent.putSingleFragmentArgs(VideoEditFragment::class.java, args)
            // The extras are merged into the Intent itself, so the started activity can read them
            // alongside the fragment arguments.
            extras?.let(intent::putExtras)
            return intent
        }

        fun launchForResult(fragment: Fragment, args: VideoEditArguments, requestCode: Int, extras: Bundle?) {
            val context = fragment.requireContext()
            val intent = Intent(context, VideoEditActivity::class.java)
            intent.putSingleFragmentArgs(VideoEditFragment::class.java, args)
            // Here the extras are passed as the options Bundle of startActivityForResult and are
            // not merged into the Intent. The result returns to this fragment under requestCode.
            fragment.startActivityForResult(intent, requestCode, extras)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bar colors are set before super.onCreate runs.
        window.navigationBarColor = Color.BLACK
        window.statusBarColor = Color.BLACK
        super.onCreate(savedInstanceState)
    }
}
