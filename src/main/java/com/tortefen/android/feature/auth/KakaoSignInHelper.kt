package com.tortefen.android.feature.auth

import android.app.Activity
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.user.model.AgeRange
import com.kakao.sdk.user.model.Gender
import com.kakao.sdk.user.model.User
import com.tortefen.network.model.auth.AccountUserResult
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import org.joda.time.DateTime

class KakaoSignInHelper {
    /**
     * Returns the birth year followed by month-day, or null when neither a birth year nor an age
     * range is known. Example: "1990" with no month-day gives "19900101".
     */
    private fun computeBirthday(birthYear: String?, birthMonthDay: String?, ageRange: AgeRange?): String? {
        return when {
            birthYear != null -> {
                // A missing month-day defaults to "0101".
                val monthDay = birthMonthDay ?: "0101"
                birthYear + monthDay
            }
            // Used only when there is no birth year. The range's lower bound is subtracted from
            // now.m(), 1 is added, and "0101" is appended. A range not listed gives null.
            ageRange != null -> {
                val now = DateTime.now()
                when (ageRange) {
                    AgeRange.AGE_0_9 -> now.m() - 0 + 1
                    AgeRange.AGE_10_14 -> now.m() - 10 + 1
                    AgeRange.AGE_15_19 -> now.m() - 15 + 1
                    AgeRange.AGE_20_29 -> now.m() - 20 + 1
                    AgeRange.AGE_30_39 -> now.m() - 30 + 1
                    AgeRange.AGE_40_49 -> now.m() - 40 + 1
                    AgeRange.AGE_50_59 -> now.m() - 50 + 1
                    AgeRange.AGE_60_69 -> now.m() - 60 + 1
                    AgeRange.AGE_70_79 -> now.m() - 70 + 1
                    AgeRange.AGE_80_89 -> now.m() - 80 + 1
                    AgeRange.AGE_90_ABOVE -> now.m() - 90 + 1
                    else -> null
                }?.let { year -> "$year" + "0101" }
            }
            else -> null
        }
    }

    /**
     * Single.just evaluates its argument right away on the calling thread, before any scheduler
     * applies. The Boolean it yields picks the login call in KakaoLoginFunction. The token is then
     * paired with the user and mapped. An error at any step ends the Single.
     */
    fun loginWithKakao(activity: Activity): Single<AccountUserResult> {
        return Single.just(b.d.e.b.d_2.b_4.a().b(activity))
            .G(e.b.n0.a.b())
            .o(
                KakaoLoginFunction(
                    activity
                )
            )
            .o(
                KakaoUserFunction.instance
            )
            .v { pair ->
                val (user, token) = pair

                // The arguments are positional, so their order, including the null fifth argument,
                // must match the AccountUserResult constructor.
                AccountUserResult(
                    AccountUserResult.Type.Kakao,
                    user.b().toString(),
                    user.d()?.h()?.b(),
                    user.d()?.f(),
                    null,
                    computeBirthday(
                        user.d()?.e(),
                        user.d()?.d(),
                        user.d()?.b()
                    ),
                    user.d()?.h()?.d(),
                    when (user.d()?.g()) {
                        Gender.MALE -> "male"
                        else -> "female"
                    },
                    token.b()
                )
            }
    }

    /**
     * Shared stateless instance. It pairs the fetched user with the incoming token so the mapping
     * step gets both.
     */
    private class KakaoUserFunction : Function<OAuthToken, SingleSource<out Pair<User, OAuthToken>>> {
        override fun apply(token: OAuthToken): SingleSource<out Pair<User, OAuthToken>> =
            e.b.m0.e_2.a(
                b.d.e.b.b_2.f(
                    b.d.e.b.e_2.a(b.d.e.b.d_2.b_4),
                    false, 1, null
                ),
                Single.just(token)
            )

        companion object {
            val instance =
                KakaoUserFunction()
        }
    }

    /**
     * Picks one of two login calls from the Boolean. It holds the activity only for the life of
     * one chain.
     */
    private class KakaoLoginFunction(private val activity: Activity) : Function<Boolean, SingleSource<out OAuthToken>> {
        override fun apply(talkAvailable: Boolean): SingleSource<out OAuthToken> {
            return when (talkAvailable) {
                true -> b.d.e.b.b_2.d(
                    b.d.e.b.e_2.a(b.d.e.b.d_2.b_4),
                    activity, 0, null, null, 14, null
                )
                else -> b.d.e.b.b_2.b(
                    b.d.e.b.e_2.a(b.d.e.b.d_2.b_4),
                    activity, null, null, null, 14, null
                )
            }
        }
    }
}
