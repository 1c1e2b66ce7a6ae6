// Stand-in for the Kakao SDK, which is not served: sign-in and KakaoLink sharing are not rebuilt.
package com.kakao.sdk.user.model

data class User(val id: Long? = null, val kakaoAccount: Account? = null)

data class Account(
    val profile: Profile? = null,
    val email: String? = null,
    val ageRange: AgeRange? = null,
    val birthyear: String? = null,
    val birthday: String? = null,
    val gender: Gender? = null
)

data class Profile(val nickname: String? = null, val thumbnailImageUrl: String? = null)

enum class Gender { FEMALE, MALE, UNKNOWN }

enum class AgeRange {
    AGE_0_9, AGE_10_14, AGE_15_19, AGE_20_29, AGE_30_39, AGE_40_49, AGE_50_59, AGE_60_69,
    AGE_70_79, AGE_80_89, AGE_90_ABOVE, UNKNOWN
}

data class UserServiceTerms(val userId: Long? = null, val allowedServiceTerms: List<ServiceTerms>? = null)

data class ServiceTerms(val tag: String)
