package com.tortefen.android.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The host's part that Robolectric leaves out: Android creates the manifest's content providers (the libraries'
 * initializers among them) before Application.onCreate, where Robolectric 4.18 creates none, and gives every
 * process a default handler for uncaught exceptions, to which Crashlytics hands each one on (here it prints the
 * exception, as the JVM does without one; the handler outlives the test). Robolectric runs a
 * Test<Application> class in the manifest Application's place wherever a test names no other.
 */
class TestTorteFenApp : TorteFenApp() {

    override fun onCreate() {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        super.onCreate()
    }
}
