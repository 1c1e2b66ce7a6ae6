/*
 * Hosts the video cover picker screen. start launches it for a result from a fragment and packs
 * the arguments for VideoCoverSelectFragment into the intent. The activity paints both system bars
 * black and closes without an animation.
 */
package com.tortefen.android.feature.upload.video

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.tortefen.android.base.SingleFragmentActivity

class VideoCoverSelectActivity : SingleFragmentActivity() {

    companion object {

        fun start(
            fragment: Fragment,
            args: VideoCoverSelectArguments,
            requestCode: Int,
            options: Bundle?
        ) = fragment.run {
            startActivityForResult(
                Intent(requireContext(), VideoCoverSelectActivity::class.java).apply {
                    putSingleFragmentArgs(VideoCoverSelectFragment::class.java, args = args)
                },
                requestCode,
                options
            )
        }

    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations makes the screen disappear without the default closing
        // transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The bar colours are set on the window before super.onCreate runs.
        window.navigationBarColor = Color.BLACK
        window.statusBarColor = Color.BLACK
        super.onCreate(savedInstanceState)
    }

}
