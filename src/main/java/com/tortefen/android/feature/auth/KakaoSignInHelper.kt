/*
 * Signs the user in with Kakao and returns the account as an AccountUserResult inside an Rx
 * Single. The chain first checks whether KakaoTalk login is available and logs in through
 * KakaoTalk or a Kakao account accordingly. It then fetches the user and pairs it with the token.
 * Finally it maps that pair, deriving a birthday string from the birth year, the month-day or the
 * age range.
 */
package com.tortefen.android.feature.auth

import android.app.Activity
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.AgeRange
import com.kakao.sdk.user.model.Gender
import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.UserApiClient
import com.kakao.sdk.user.rx
import com.tortefen.network.model.auth.AccountUserResult
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class KakaoSignInHelper {
    /**
     * Returns the year followed by the month-day, with "0101" used when the month-day is missing.
     * A missing year falls back to the age range, and with neither the result is null.
     */
    private fun computeBirthday(birthYear: String?, birthMonthDay: String?, ageRange: AgeRange?): String? {
        return when {
            birthYear != null -> {
                val monthDay = birthMonthDay ?: "0101"
                birthYear + monthDay
            }
            // Used only when there is no birth year. The range's lower bound is subtracted from
            // now.year, 1 is added, and "0101" is appended. A range not listed gives null.
            ageRange != null -> {
                // Example for the branch below: with now.year at Y, AGE_30_39 gives Y - 30 + 1 = Y
                // - 29, and "0101" is appended to that year.
                val now = DateTime.now()
                when (ageRange) {
                    AgeRange.AGE_0_9 -> now.year - 0 + 1
                    AgeRange.AGE_10_14 -> now.year - 10 + 1
                    AgeRange.AGE_15_19 -> now.year - 15 + 1
                    AgeRange.AGE_20_29 -> now.year - 20 + 1
                    AgeRange.AGE_30_39 -> now.year - 30 + 1
                    AgeRange.AGE_40_49 -> now.year - 40 + 1
                    AgeRange.AGE_50_59 -> now.year - 50 + 1
                    AgeRange.AGE_60_69 -> now.year - 60 + 1
                    AgeRange.AGE_70_79 -> now.year - 70 + 1
                    AgeRange.AGE_80_89 -> now.year - 80 + 1
                    AgeRange.AGE_90_ABOVE -> now.year - 90 + 1
                    else -> null
                }?.let { year -> "$year" + "0101" }
            }
            else -> null
        }
    }

    fun loginWithKakao(activity: Activity): Single<AccountUserResult> {
        // Single.just evaluates the availability check at once on the calling thread, before
        // subscribeOn takes effect. The rest of the chain is subscribed on the io scheduler.
        return Single.just(UserApiClient.instance.isKakaoTalkLoginAvailable(activity))
            .subscribeOn(Schedulers.io())
            .flatMap(
                KakaoLoginFunction(
                    activity
                )
            )
            .flatMap(
                KakaoUserFunction.instance
            )
            .map { pair ->
                val (user, token) = pair

                // Fields are passed by position. The id is the numeric Kakao user ID turned into
                // text, and the last argument is the access token.
                AccountUserResult(
                    AccountUserResult.Type.Kakao,
                    user.id.toString(),
                    user.kakaoAccount?.profile?.nickname,
                    user.kakaoAccount?.email,
                    null,
                    computeBirthday(
                        user.kakaoAccount?.birthyear,
                        user.kakaoAccount?.birthday,
                        user.kakaoAccount?.ageRange
                    ),
                    user.kakaoAccount?.profile?.thumbnailImageUrl,
                    when (user.kakaoAccount?.gender) {
                        Gender.MALE -> "male"
                        else -> "female"
                    },
                    token.accessToken
                )
            }
    }

    /**
     * Requests the current user and zips it with the token already obtained, so the token reaches
     * the final map alongside the user.
     */
    private class KakaoUserFunction : Function<OAuthToken, SingleSource<out Pair<User, OAuthToken>>> {
        override fun apply(token: OAuthToken): SingleSource<out Pair<User, OAuthToken>> =
            UserApiClient.rx.me(false).zipWith(Single.just(token))

        companion object {
            val instance =
                KakaoUserFunction()
        }
    }

    /**
     * true picks KakaoTalk login; false uses Kakao account login in the activity.
     */
    private class KakaoLoginFunction(private val activity: Activity) : Function<Boolean, SingleSource<out OAuthToken>> {
        override fun apply(talkAvailable: Boolean): SingleSource<out OAuthToken> {
            return when (talkAvailable) {
                true -> UserApiClient.rx.loginWithKakaoTalk(activity)
                else -> UserApiClient.rx.loginWithKakaoAccount(activity)
            }
        }
    }
}
