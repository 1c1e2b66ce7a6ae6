/*
 * Hosts the cart screen in a layout whose toolbar navigation button acts as back. The screen can
 * be opened by a deep link or through start.
 */
package com.tortefen.android.feature.shop.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.binding.CartActivityBinding
import com.tortefen.android.di.BaseDiActivity

@DeepLink
class CartActivity : BaseDiActivity() {

    private val binding by lazy {
        // Inflated on first access in onCreate, which then sets its root as the content view.
        CartActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()
    }

    private fun setupToolbar() {
        binding.cartToolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    companion object {
        fun start(context: Context) {
            // Launches the screen with no extras or flags.
            context.startActivity(Intent(context, CartActivity::class.java))
        }
    }
}
