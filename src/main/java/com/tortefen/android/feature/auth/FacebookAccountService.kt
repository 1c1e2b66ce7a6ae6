/*
 * Signs a user in through the Facebook SDK and turns the result into an AccountUserResult.
 * loginWithFacebook launches the login screen at once. On subscription it waits for the SDK
 * callback on the caller's CallbackManager, then flatMaps the access token into a Graph "me"
 * request. The JSON from that request is bound through Gson to a FacebookUserEntity, and the
 * birthday is normalised to yyyyMMdd. The caller must pass the activity result to the
 * CallbackManager, or the callback never fires.
 */
package com.tortefen.android.feature.auth

import android.app.Activity
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tortefen.common.utils.DateUtils
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.FacebookUserEntity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import java.util.Locale

class FacebookAccountService {
    private fun getFaceBookLoginResult(
        activity: Activity,
        manager: CallbackManager,
    ): Single<LoginResult> {
        // A null instance returns an error Single without launching any login UI.
        val instance = LoginManager.getInstance()
        return when (instance) {
            null -> {
                Single.error(RuntimeException("LoginManager init failed"))
            }
            else -> {
                // The login screen is launched when this method is called, not when the returned
                // Single is subscribed; the callback below is registered only on subscription.
                instance.logInWithReadPermissions(
                    activity,
                    listOf("public_profile", "email", "user_birthday"),
                )
                Single.create<LoginResult> { subscriber ->
                    instance.registerCallback(
                        manager,
                        object : FacebookCallback<LoginResult> {
                            // A null result emits nothing and leaves the Single pending; a cancel
                            // emits an error.
                            override fun onSuccess(result: LoginResult) {
                                if (result != null) {
                                    subscriber.onSuccess(result)
                                }
                            }

                            override fun onCancel() {
                                subscriber.onError(RuntimeException("Login cancelled"))
                            }

                            override fun onError(e: FacebookException) {
                                if (e != null) {
                                    subscriber.onError(e)
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Runs one Graph "me" request for the token and emits the mapped user. It emits an error when
     * the response reports a Graph error; a null response counts as no error.
     */
    private fun fetchGraphMe(accessToken: AccessToken): Single<AccountUserResult> {
        return Single.create<AccountUserResult> { subscriber ->
            GraphRequest.newMeRequest(accessToken) { jsonObject, response ->
                when (response?.error) {
                    null -> {
                        val gson = Gson()

                        // The org.json object is turned into text, parsed by Gson and serialised
                        // again so that Gson can bind it to FacebookUserEntity.
                        val userEntity =
                            gson.fromJson(
                                gson.toJson(JsonParser.parseString(jsonObject.toString())),
                                FacebookUserEntity::class.java,
                            )

                        // profileUrl comes from picture.data.url, which the picture.type(large)
                        // field requests; a missing gender becomes "female".
                        subscriber.onSuccess(
                            AccountUserResult(
                                type = AccountUserResult.Type.Facebook,
                                id = userEntity.id,
                                name = userEntity.getName(),
                                email = userEntity.email,
                                profileUrl = userEntity.picture?.data?.url,
                                birthday =
                                    parseBirthday(
                                        birthday = userEntity.birthday,
                                        averageAge = userEntity.averageAge(),
                                    ),
                                gender = userEntity.gender ?: "female",
                                accessToken = accessToken.token,
                            ),
                        )
                    }

                    else -> {
                        subscriber.onError(Throwable())
                    }
                }
            }.apply {
                // Only the fields in meFields are requested; executeAsync returns at once and the
                // callback above completes the Single later.
                parameters = Bundle().apply { putString("fields", meFields) }
                executeAsync()
            }
        }
    }

    /**
     * @return yyyyMMdd.
     */
    private fun parseBirthday(
        birthday: String?,
        averageAge: Int,
    ): String {
        try {
            if (birthday != null) {
                // Input is split on slashes after trailing empty parts are dropped. "03/15/1990"
                // gives ["03","15","1990"] and returns "19900315"; "1990" or "1990/" returns
                // "19900101"; a two-part value falls through to the age estimate.
                val split = birthday.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size == 3) return split[2] + split[0] + split[1]
                if (split.size == 1) return split[0] + "0101"
            }

            // With no usable birthday, an averageAge of 30 yields the current year minus 30
            // followed by "0101"; an averageAge of 0 goes straight to the fixed default.
            if (averageAge != 0) {
                val year = DateUtils.getCurrentYear() - averageAge
                return String.format(Locale.getDefault(), "%s0101", year.toString())
            }
        } catch (e: JSONException) {
            // Fall back to the default birthday below.
        }

        return "19900101"
    }

    /**
     * The login Single is subscribed on the io scheduler, and only a successful login reaches the
     * Graph request through flatMap.
     */
    fun loginWithFacebook(
        activity: Activity,
        callbackManager: CallbackManager,
    ): Single<AccountUserResult> {
        return getFaceBookLoginResult(activity, callbackManager)
            .subscribeOn(Schedulers.io())
            .flatMap { loginResult -> fetchGraphMe(accessToken = loginResult.accessToken) }
    }

    companion object {
        /**
         * Comma-separated Graph field list sent as the "fields" parameter.
         */
        private const val meFields = "id, first_name, last_name, email, gender, birthday, picture.type(large)"
    }
}
