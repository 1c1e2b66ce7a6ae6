/*
 * Declares two request methods bound to fixed user paths, each taking annotated arguments and
 * returning a y of a user model.
 */
package app.user.api

import com.kakao.sdk.user.model.User
import com.kakao.sdk.user.model.UserServiceTerms

import e.b.y

import retrofit2.z.f_2
import retrofit2.z.t

interface UserApi {
    /**
     * The defaults let callers invoke me() with no arguments.
     */
    @f_2("/v2/user/me")
    fun me(
        @t("secure_resource") secureResource: Boolean = true,
        @t("property_keys") propertyKeys: String? = null
    ): y<User>

    @f_2("/v1/user/service/terms")
    fun getServiceTerms(@t("extra") extra: String): y<UserServiceTerms>
}
