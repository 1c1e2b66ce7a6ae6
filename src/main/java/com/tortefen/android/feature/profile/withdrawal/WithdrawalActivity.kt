/*
 * Hosts WithdrawalFragment in a SingleFragmentActivity; start launches it from any Context,
 * passing the fragment class and no arguments.
 */
package com.tortefen.android.feature.profile.withdrawal

import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity

class WithdrawalActivity : SingleFragmentActivity() {

  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, WithdrawalActivity::class.java).apply {
        putSingleFragmentArgs(WithdrawalFragment::class.java, null)
      })
    }
  }

}
