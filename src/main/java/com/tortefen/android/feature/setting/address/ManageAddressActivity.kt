/*
 * Hosts ManageAddressFragment in a single-fragment activity that can be reached in two ways, by
 * deep link or by a direct start call. Both paths build the same intent with null fragment
 * arguments.
 */
package com.tortefen.android.feature.setting.address

import android.content.Context
import android.content.Intent
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity

class ManageAddressActivity : SingleFragmentActivity() {

    object DeepLinkDispatcher {
        /**
         * DeepLinkDispatch calls this static builder for either annotated URI.
         */
        @DeepLink("https://www.fashion.example/setting/addresses", "fashionapp://app.fashion.example/setting/addresses")
        @JvmStatic
        fun buildIntent(context: Context): Intent {
            return Intent(context, ManageAddressActivity::class.java).putSingleFragmentArgs(ManageAddressFragment::class.java, null)
        }
    }

    companion object Launcher {

        fun start(context: Context) {
            context.startActivity(Intent(context, ManageAddressActivity::class.java).putSingleFragmentArgs(ManageAddressFragment::class.java, null))
        }
    }
}
