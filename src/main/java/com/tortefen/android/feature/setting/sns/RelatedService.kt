/*
 * Lists the social services an account can be linked to. Each service carries a key string, a
 * circle background drawable, an icon drawable and a label string for display.
 */
package com.tortefen.android.feature.setting.sns

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.tortefen.android.R

enum class RelatedService(
        val key: String,
        @DrawableRes val circleBackgroundRes: Int,
        @DrawableRes val iconRes: Int,
        @StringRes val labelRes: Int
) {
    /**
     * The key, not the enum name, is what the view model passes to disconnectService when
     * unlinking this service.
     */
    FACEBOOK("facebook", R.drawable.shape_facebook_circle, R.drawable.ic_facebook, R.string.facebook),
    GOOGLE_PLUS("googlesignin", R.drawable.shape_google_plus_circle, R.drawable.ic_google, R.string.gplus),
    TWITTER("twitter", R.drawable.shape_twitter_circle, R.drawable.ic_twitter, R.string.twitter)
}
