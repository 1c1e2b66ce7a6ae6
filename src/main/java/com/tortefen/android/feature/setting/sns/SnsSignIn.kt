/*
 * Common sign-in contract: launch from an activity, read its result stream, emit one credential
 * triple.
 */
package com.tortefen.android.feature.setting.sns

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.Observable
import io.reactivex.Single

interface SnsSignIn {

    fun signIn(activity: AppCompatActivity, onActivityResults: Observable<Triple<Int, Int, Intent?>>): Single<Triple<String?, String?, String?>>
}
