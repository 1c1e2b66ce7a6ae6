/*
 * Asks the repository whether the user's phone number is verified, and turns any error into false
 * so callers never see it.
 */
package com.tortefen.android.feature.feed.secondhand.v

import com.tortefen.android.feature.feed.secondhand.SecondhandContentsRepository
import io.reactivex.Single

class CheckVerifiedPhoneNumber(private val repository: SecondhandContentsRepository) {
    fun isPhoneNumberVerified(): Single<Boolean> {
        return repository.getPhoneNumberVerified().onErrorReturn { false }
    }
}
