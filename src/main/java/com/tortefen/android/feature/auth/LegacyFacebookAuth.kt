/*
 * Runs the same Facebook login and Graph profile lookup as a stateful helper bound to one
 * Activity, split into steps that the caller chains. The helper owns its CallbackManager, so the
 * Activity must forward onActivityResult through handleActivityResult for requestLogin's callback
 * to fire. The caller then passes the LoginResult's token to fetchAccountUser. This version takes
 * Gson from the app-wide instance and adds the app's client id as deviceToken.
 */
package com.tortefen.android.feature.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.gson.JsonParser
import com.tortefen.android.app.TorteFenApp
import com.tortefen.common.utils.DateUtils
import com.tortefen.network.model.auth.AccountUserResult
import com.tortefen.network.model.auth.FacebookUserEntity
import io.reactivex.Single
import org.json.JSONException
import java.util.Locale

class LegacyFacebookAuth(private val activity: Activity) {
    /**
     * Created on first use with no locking, so it must first be accessed from a single thread.
     */
    private val callbackManager: CallbackManager by lazy(LazyThreadSafetyMode.NONE, CallbackManager.Factory::create)
    private val fieldsKey = "fields"

    private val meFields =
        "id, first_name, last_name, email, gender, birthday, picture.type(large)"

    /**
     * Hands the activity result to the SDK, which then invokes the callback registered in
     * requestLogin.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun requestLogin(): Single<LoginResult> {
        val instance = LoginManager.getInstance()
        return when (instance) {
            null -> {
                Single.error(RuntimeException("LoginManager init failed"))
            }
            else -> {
                // Launches the login screen immediately when called; the callback is attached only
                // when the returned Single is subscribed.
                instance.logInWithReadPermissions(
                    activity, listOf("public_profile", "email", "user_birthday"),
                )

                Single.create<LoginResult> { subscriber ->
                    instance.registerCallback(
                        callbackManager,
                        object : FacebookCallback<LoginResult> {
                            override fun onSuccess(result: LoginResult) {
                                if (result != null) {
                                    subscriber.onSuccess(result)
                                }
                            }

                            // A cancel emits neither a value nor an error, so the Single stays
                            // pending.
                            override fun onCancel() {}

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
     * Emits one AccountUserResult from the Graph "me" response, or an error if the response
     * reports one.
     */
    fun fetchAccountUser(accessToken: AccessToken): Single<AccountUserResult> {
        return Single.create<AccountUserResult> { subscriber ->
            GraphRequest.newMeRequest(accessToken) { jsonObject, response ->
                when (response?.error) {
                    null -> {
                        val gson = TorteFenApp.getInstance().getGson()

                        // Round-trips the org.json text through Gson's tree so that Gson can bind
                        // it to FacebookUserEntity.
                        val userEntity = gson.fromJson(
                            gson.toJson(JsonParser().parse(jsonObject.toString())),
                            FacebookUserEntity::class.java
                        )

                        // deviceToken requires the application context to be a TorteFenApp; any
                        // other Application type makes the cast throw inside the callback.
                        subscriber.onSuccess(AccountUserResult(
                            type = AccountUserResult.Type.Facebook,
                            id = userEntity.id,
                            name = userEntity.getName(),
                            email = userEntity.email,
                            profileUrl = userEntity.picture?.data?.url,
                            birthday = parseBirthday(
                                userEntity.birthday,
                                userEntity.averageAge()
                            ),
                            gender = userEntity.gender ?: "female",
                            deviceToken = (activity.applicationContext as TorteFenApp).getClientId(),
                            accessToken = accessToken.token
                        ))
                    }
                    else -> {
                        subscriber.onError(Throwable())
                    }
                }
            }.apply {
                // Limits the request to the fields in meFields; the result arrives asynchronously
                // in the callback above.
                parameters = Bundle().apply { putString(fieldsKey, meFields) }
                executeAsync()
            }
        }
    }

    /**
     * @return "yyyyMMdd"
     */
    @Suppress("SameParameterValue")
    private fun parseBirthday(birthday: String?, averageAge: Int): String {
        try {
            if (birthday != null) {
                // Month/day/year input is reordered, so "12/01/1985" becomes "19851201" and a lone
                // "1985" becomes "19850101". Any other number of parts falls through to the age
                // estimate or the fixed default.
                val split = birthday.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (split.size == 3) return split[2] + split[0] + split[1]
                if (split.size == 1) return split[0] + "0101"
            }

            if (averageAge != 0) {
                val year = DateUtils.getCurrentYear() - averageAge
                return String.format(Locale.getDefault(), "%s0101", year.toString())
            }
        } catch (e: JSONException) {
            // Fall back to the default birthday below.
        }

        return "19900101"
    }
}
