/*
 * Runs the app from its launcher intent through the real start screen and email login activity,
 * with a LocalServer answering the calls. tap clicks a view, lets the main looper and background
 * work run for a while, and starts whatever activity was launched, so each step sees the next
 * screen. The login handler accepts only password=good. The tests check the form's errors, the
 * requests sent, the activity result and the hand-off to MainActivity. They also check that the
 * social buttons launch their SDKs' own activities.
 */
package com.tortefen.android.feature.intro

import android.app.Activity
import android.os.Looper
import android.view.View
import com.tortefen.android.AppStart
import com.tortefen.android.LocalServer
import com.tortefen.android.R
import com.tortefen.android.feature.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import java.time.Duration

/**
 * Signing in from the start screen (StartActivity, signed out, after the start from the launcher), with the
 * server answered on this machine: email sign-in with a good password, an empty one and one the server refuses,
 * and the Facebook and Google buttons, which open their SDKs' sign-in screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignInScreensTest {

    private val server = LocalServer { call ->
        when {
            // Calls other than a POST to /login get null from this handler. Among logins, a call
            // containing password=good succeeds, and any other is refused with 403 and a password
            // message.
            !call.startsWith("POST /login ") -> null
            "password=good" in call -> 200 to """{"id":"1","username":"kim","nickname":"Kim"}"""
            else -> 403 to """{"password":"wrong password"}"""
        }
    }.apply { pointAppHere() }
    private val start = AppStart()
    /**
     * Lazy, so the application is only fetched inside a test, under LazyApplication.
     */
    private val app by lazy { RuntimeEnvironment.getApplication() }

    @After
    fun stop() = server.close()

    private fun startScreen() = start.startFrom(app.packageManager.getLaunchIntentForPackage(app.packageName)!!) as StartActivity

    /**
     * Thirty rounds of 100 ms looper time plus 20 ms of real sleep (3 s and 0.6 s in all) give
     * posted work and server replies time to finish. After that, the next started activity, if
     * any, is launched; otherwise tap returns null.
     */
    private fun tap(view: View): Activity? {
        view.performClick()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return shadowOf(app).nextStartedActivity?.let { start.startFrom(it) }
    }

    @Test
    fun emailSignInRefusesAnEmptyPasswordShowsTheServersRefusalAndSignsInWithAGoodOne() {
        val startScreen = startScreen()
        val login = tap(startScreen.findViewById<View>(R.id.signInWithEmail)!!) as EmailLoginActivity
        val form = login.supportFragmentManager.fragments.single { it is LoginFragment }.requireView()
        val password = form.findViewById<TextFormLayout>(R.id.passwordForm)!!
        fun signIn(typed: String) {
            form.findViewById<TextFormLayout>(R.id.emailForm)!!.binding.formField.setText("kim")
            password.binding.formField.setText(typed)
            tap(form.findViewById<View>(R.id.nextButton)!!)
        }

        // An empty password is rejected on the device with the string enter_a_password, and no
        // login request is made.
        signIn("")
        val logins = { server.calls.filter { it.startsWith("POST /login ") } }
        assertEquals(app.getString(R.string.enter_a_password) to emptyList<String>(), password.binding.errorMessage.text.toString() to logins())
        signIn("bad")
        // The server's 403 message for the password field is shown under that field.
        assertEquals("wrong password", password.binding.errorMessage.text.toString())
        signIn("good")
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        // Hands the login's OK result back to the start screen, which is expected to start
        // MainActivity.
        shadowOf(startScreen).receiveResult(shadowOf(startScreen).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Only the bad and good attempts reached the server; the regex pulls the password field
        // from each recorded call.
        assertEquals(listOf("password=bad", "password=good"), logins().map { Regex("password=\\w*").find(it)?.value })
    }

    @Test
    fun facebookAndGoogleOpenTheirSignInScreens() {
        val startScreen = startScreen()
        for ((button, screen) in listOf(
            R.id.signInWithFacebook to "com.facebook.FacebookActivity",
            R.id.signInWithGoogle to "com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
        )) {
            startScreen.findViewById<View>(button)!!.performClick()
            // The intent the button started is used to build and set up the named SDK activity,
            // and the class name check confirms which one opened.
            val opened = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity::class.java), shadowOf(app).nextStartedActivity).setup().get()
            assertEquals(screen, opened.javaClass.name)
        }
    }
}
