package app.util.install.check

import android.content.Context
import android.content.pm.PackageManager

/**
 * Asks the package manager whether another app (a payment or card app the order sheet hands over
 * to) is on the device. Without a context nothing counts as installed.
 */
class AppInstallChecker(private val context: Context?) {

    fun isInstalled(packageName: String): Boolean = try {
        context?.packageManager?.getPackageInfo(packageName, 0) != null
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** Installed and not disabled by the user. */
    fun isAvailable(packageName: String): Boolean = try {
        context?.packageManager?.getApplicationInfo(packageName, 0)?.enabled == true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
