/*
 * Hosts LoginHistoryFragment and offers two ways to launch it, both attaching the same email and
 * credential list as LoginHistoryArgs. start launches without expecting a result. startForResult
 * needs an Activity so that the outcome returns to the caller's onActivityResult. Results arriving
 * here are passed on to the hosted fragment.
 */
package com.tortefen.android.feature.intro.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity
import com.tortefen.network.model.auth.Credential

class LoginHistoryActivity : SingleFragmentActivity() {
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called after super so that the hosted fragment also receives results for requests made
        // through this activity.
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        fun start(context: Context, email: String, credentials: List<Credential>) {
            val intent = Intent(context, LoginHistoryActivity::class.java)
            intent.putSingleFragmentArgs(
                LoginHistoryFragment::class.java,
                LoginHistoryArgs(email, credentials)
            )
            context.startActivity(intent)
        }

        fun startForResult(
            context: Context,
            email: String,
            credentials: List<Credential>,
            requestCode: Int
        ) {
            // A non-Activity context throws ClassCastException here, because only an Activity can
            // start another activity for a result.
            val activity = context as Activity
            val intent = Intent(context, LoginHistoryActivity::class.java)
            intent.putSingleFragmentArgs(
                LoginHistoryFragment::class.java,
                LoginHistoryArgs(email, credentials)
            )
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
