/*
 * Returns a new sign-in implementation for each RelatedService; the when has no else branch.
 */
package com.tortefen.android.feature.setting.sns

class SnsAuthFactory {

    companion object Factory {
        fun create(service: RelatedService): SnsSignIn = when(service) {
            RelatedService.FACEBOOK -> FacebookSnsLogin()
            RelatedService.GOOGLE_PLUS -> GooglePlusSignIn()
            RelatedService.TWITTER -> TwitterLoginHandler()
        }
    }
}
