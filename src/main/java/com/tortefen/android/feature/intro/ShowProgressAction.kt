/*
 * Shows the progress view when the Twitter login is subscribed; the disposable is ignored.
 */
package com.tortefen.android.feature.intro

import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable

internal class ShowProgressAction(
    private val helper: IntroLoginHelper
) : Consumer<Disposable> {

    override fun accept(t: Disposable?) {
        helper.showProgress()
    }

}
