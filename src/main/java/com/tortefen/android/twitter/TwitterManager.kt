package com.tortefen.android.twitter

import android.content.Context
import android.util.Log
import com.tortefen.android.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import twitter4j.Twitter
import twitter4j.TwitterFactory
import twitter4j.User
import twitter4j.auth.AccessToken
import twitter4j.auth.RequestToken

/**
 * Twitter's OAuth sign-in through twitter4j for TwitterLoginActivity: login asks a request token
 * and hands on the page to authorize it; fetchAccessToken trades the token and verifier that the
 * callback URL carries for the access token and reads the signed-in user. The consumer key and
 * secret are the settings twitter_consumer_key and twitter_consumer_secret. One instance is shared.
 */
class TwitterManager private constructor(context: Context) {

    interface AuthCallback {
        fun onAuthUrlReceived(url: String)
    }

    interface UserCallback {
        fun onUserReceived(user: User)
    }

    private val twitter: Twitter = TwitterFactory().instance.apply {
        setOAuthConsumer(context.getString(R.string.twitter_consumer_key), context.getString(R.string.twitter_consumer_secret))
    }
    private var requestToken: RequestToken? = null
    private var accessToken: AccessToken? = null

    var oauthToken: String? = null
    var oauthVerifier: String? = null
    var user: User? = null
        private set

    val isAuthorized: Boolean
        get() = accessToken != null

    val token: String?
        get() = accessToken?.token

    val tokenSecret: String?
        get() = accessToken?.tokenSecret

    fun login(callback: AuthCallback) {
        Single.fromCallable { twitter.getOAuthRequestToken(CALLBACK_URL) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                requestToken = it
                callback.onAuthUrlReceived(it.authorizationURL)
            }, { Log.w(TAG, "request token failed", it) })
    }

    fun fetchAccessToken(callback: UserCallback) {
        val request = RequestToken(oauthToken, requestToken?.tokenSecret)
        Single.fromCallable {
            val newToken = twitter.getOAuthAccessToken(request, oauthVerifier)
            newToken to twitter.verifyCredentials()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (newToken, verified) ->
                accessToken = newToken
                user = verified
                callback.onUserReceived(verified)
            }, { Log.w(TAG, "access token failed", it) })
    }

    companion object {
        private const val TAG = "TwitterManager"
        private const val CALLBACK_URL = "android-example-app://connect"
        private var instance: TwitterManager? = null

        @JvmStatic
        fun getInstance(context: Context): TwitterManager =
            instance ?: TwitterManager(context.applicationContext).also { instance = it }
    }
}
