package com.tortefen.android.feature.feed.beauty

import android.view.View

import com.airbnb.epoxy.preload.i_2

/**
 * Stateless single instance; each call passes the view to i_2.a_4.a and returns that result.
 */
private object ViewToPreloadHolder : (View) -> i_2 {

    override fun invoke(it: View): i_2 = i_2.a_4.a(it)

}
