/*
 * Turns a deep link's extras into an intent for CatalogDetailActivity that hosts
 * CatalogDetailFragment. The catalog id, UTM source and previous screen are packed into
 * CatalogDetailArgs through BaseActivity.putArgs.
 */
package com.tortefen.android.feature.shop.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.BaseActivity
import com.tortefen.common.emptyString

class CatalogDetailActivity : BaseActivity() {

    object DeepLinkDispatcher {
        @DeepLink
        @JvmStatic
        fun buildIntent(context: Context, extras: Bundle): Intent {
            // A missing catalogId becomes emptyString() so the non-null args field is still
            // filled. The other two extras stay null when absent.
            val catalogId = extras.getString("catalogId") ?: emptyString()
            val utmSource = extras.getString("utm_source")
            val previousScreen = extras.getString("previous_screen")

            return Intent(context, CatalogDetailActivity::class.java).apply {
                BaseActivity.putArgs(
                    this,
                    CatalogDetailFragment::class.java,
                    CatalogDetailArgs(catalogId, utmSource, previousScreen)
                )
            }
        }
    }

    companion object
}
