package com.tortefen.android

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The start as its users take it: from the launcher, a signed-out user reaches StartActivity.
 * (Kept in src/test/start, outside the build, until TorteFenApp and the screens compile; then it
 * moves to src/test/java, with the signed-in case: MainActivity on its FEED tab.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun signedOutStartReachesStartActivity() {
        val app = RuntimeEnvironment.getApplication()
        val shown = AppStart().startFrom(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertEquals("com.tortefen.android.feature.intro.StartActivity", shown.javaClass.name)
    }
}
