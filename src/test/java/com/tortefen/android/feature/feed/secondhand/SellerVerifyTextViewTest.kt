/*
 * Checks that a badge bound as verified and then as unverified loses its check drawable, as
 * happens when a list row is recycled for another seller.
 */
package com.tortefen.android.feature.feed.secondhand

import android.app.Application
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The seller's phone-verification badge on a secondhand style, rebound as lists recycle it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SellerVerifyTextViewTest {

    @Test
    fun aVerifiedBadgeReboundToAnUnverifiedSellerLosesItsCheck() {
        val badge = SellerVerifyTextView(RuntimeEnvironment.getApplication())

        badge.setVerify(true)
        badge.setVerify(false)

        // compoundDrawables is ordered left, top, right, bottom, so index 2 is the end-side check.
        assertNull(badge.compoundDrawables[2])
    }
}
