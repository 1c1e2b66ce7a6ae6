package com.tortefen.android.app

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric

/**
 * The host's part that Robolectric leaves out: Android creates the manifest's content providers (the libraries'
 * initializers among them) before Application.onCreate, where Robolectric 4.18 creates none, and gives every
 * process a default handler for uncaught exceptions, which ends it (here: the test fails). Robolectric runs a
 * Test<Application> class in the manifest Application's place wherever a test names no other.
 */
class TestTorteFenApp : TorteFenApp() {

    override fun onCreate() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> throw e }
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        super.onCreate()
    }
}
