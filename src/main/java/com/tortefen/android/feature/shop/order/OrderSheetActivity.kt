/*
 * Opens a single-fragment screen that shows OrderSheetFragment with an OrderSheetArgs holding an
 * optional mode and a gift-request flag. The three entry points are two deep links, which
 * deeplinkdispatch calls with the link's extras, and launch() for in-app navigation. All three
 * attach those args to the intent through putSingleFragmentArgs.
 */
package com.tortefen.android.feature.shop.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity

class OrderSheetActivity : SingleFragmentActivity() {

    object DeepLinkDispatcher {

        @JvmStatic
        @DeepLink("shopapp://shop/checkout")
        @Suppress("unused")
        fun buildIntentForOrder(context: Context, extras: Bundle): Intent {
            // A missing "mode" extra gives null here, and forGiftRequest keeps its default of
            // false.
            val mode = extras.getString("mode")
            return Intent(context, OrderSheetActivity::class.java).apply {
                putSingleFragmentArgs(OrderSheetFragment::class.java, OrderSheetArgs(mode))
            }
        }

        @JvmStatic
        @DeepLink("shopapp://shop-with-caption/checkout")
        @Suppress("unused")
        fun buildIntentForGiftRequest(context: Context, extras: Bundle): Intent {
            // This link ignores its extras, so mode is always null and forGiftRequest is always
            // true.
            return Intent(context, OrderSheetActivity::class.java).apply {
                putSingleFragmentArgs(OrderSheetFragment::class.java, OrderSheetArgs(null, true))
            }
        }
    }

    companion object {

        /**
         * With the defaults this yields OrderSheetArgs(null, false), the same args as a checkout
         * link with no mode.
         */
        fun launch(context: Context, mode: String? = null, forGiftRequest: Boolean = false) {
            val intent = Intent(context, OrderSheetActivity::class.java).apply {
                putSingleFragmentArgs(OrderSheetFragment::class.java, OrderSheetArgs(mode, forGiftRequest))
            }
            context.startActivity(intent)
        }
    }

}
