/*
 * Error consumer for the Google and Twitter logins that hides the progress view and prints the
 * stack trace.
 */
package com.tortefen.android.feature.intro

import android.content.Intent
import com.tortefen.android.di.component.TorteFenComponent
import io.reactivex.functions.Consumer

internal class LoginErrorListener(
    val component: TorteFenComponent,
    val helper: IntroLoginHelper,
    val intent: Intent
) : Consumer<Throwable> {

    override fun accept(it : Throwable) {
        helper.hideProgress()
        it.printStackTrace()
    }

}
