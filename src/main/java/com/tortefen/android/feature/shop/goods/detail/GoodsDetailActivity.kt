/*
 * Opens the goods detail screen by packing a GoodsDetailArgs into an intent whose single-fragment
 * host shows GoodsDetailFragment. Both entry points build the same kind of intent with
 * putSingleFragmentArgs. launch is called from app code and starts the activity at once. The
 * deep-link builder reads Bundle extras and returns the intent.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.common.emptyString
import com.tortefen.common.preference.PreferenceStore

class GoodsDetailActivity : SingleFragmentActivity() {

    lateinit var tracker: RemoteConfigManager

    lateinit var prefs: PreferenceStore

    companion object {
        /**
         * Passes the style media type and style id, which the deep-link path never sets, and
         * leaves utmSource and source null.
         */
        fun launch(
            context: Context,
            goodsId: String,
            previousScreen: String? = null,
            previousMedium: String? = null,
            previousStyleMediaType: String? = null,
            previousStyleId: String? = null
        ) {
            val intent = Intent(context, GoodsDetailActivity::class.java)
            intent.putSingleFragmentArgs(GoodsDetailFragment::class.java, GoodsDetailArgs(
                goodsId = goodsId,
                previousScreen = previousScreen,
                previousMedium = previousMedium,
                previousStyleMediaType = previousStyleMediaType,
                previousStyleId = previousStyleId
            ))
            context.startActivity(intent)
        }
    }

    object DeepLinkDispatcher {

        @Suppress("unused")
        @JvmStatic
        @DeepLink
        fun buildIntent(context: Context, extras: Bundle): Intent {
            // GoodsDetailArgs needs a non-null goodsId, so a missing extra falls back to
            // emptyString() instead of null.
            val goodsId = extras.getString("goodsId") ?: emptyString()
            val previousScreen = extras.getString("previous_screen")
            val previousMedium = extras.getString("previous_medium")
            val utmSource = extras.getString("utm_source")
            val source = extras.getString("source")
            val intent = Intent(context, GoodsDetailActivity::class.java)
            val args = GoodsDetailArgs(
                goodsId = goodsId,
                previousScreen = previousScreen,
                previousMedium = previousMedium,
                utmSource = utmSource,
                source = source
            )
            intent.putSingleFragmentArgs(GoodsDetailFragment::class.java, args)
            // Returns the intent without starting it; starting it is left to whoever called the
            // builder.
            return intent
        }
    }


}
