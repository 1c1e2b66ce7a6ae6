/*
 * Opens the new-goods screen that hosts NewGoodsFragment, either from app code through start or
 * from a deep link through DeepLinkDispatcher.buildIntent. Both paths put the same NewGoodsArgs
 * into the intent with putSingleFragmentArgs. The fragment therefore gets its category id and
 * previous screen name the same way whichever path opened it.
 */
package com.tortefen.android.feature.shop.newgoods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.base.SingleFragmentActivity
import kotlin.jvm.JvmStatic

class NewGoodsActivity : SingleFragmentActivity() {

    companion object {

        fun start(context: Context, categoryId: Int?, previousScreen: String?) {
            Intent(context, NewGoodsActivity::class.java).apply {
                putSingleFragmentArgs(
                    NewGoodsFragment::class.java,
                    NewGoodsArgs(categoryId = categoryId, previousScreen = previousScreen)
                )
            }.also {
                context.startActivity(it)
            }
        }
    }

    @Suppress("unused")
    object DeepLinkDispatcher {

        @Suppress("unused")
        @DeepLink(NewGoodsDeepLinkSpec.PATH)
        @JvmStatic
        fun buildIntent(context: Context, extras: Bundle): Intent {

            // Deep link extras arrive as strings, so a missing or non-numeric category_id becomes
            // null rather than throwing; for example "12" gives 12 and "abc" gives null.
            val categoryId = extras.getString("category_id")?.toIntOrNull()
            val previousScreen = extras.getString("previous_screen")

            return Intent(context, NewGoodsActivity::class.java).apply {
                putSingleFragmentArgs(
                    NewGoodsFragment::class.java,
                    NewGoodsArgs(categoryId = categoryId, previousScreen = previousScreen)
                )
            }
        }
    }
}
