/*
 * Builds a device fingerprint: computeDeviceHash SHA-1 hashes the ANDROID_ID setting joined with
 * Build.SERIAL, and getHashedDeviceId MD5-hashes that digest again. The context for reading the
 * setting comes from the TorteFenApp singleton.
 */
package com.tortefen.android.shared.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.tortefen.android.app.TorteFenApp
import com.tortefen.common.utils.HashUtils

class DeviceIdentifier {
    companion object DeviceIdentifierHelper {
        fun getHashedDeviceId(): String{
            return HashUtils.md5(this.computeDeviceHash())
        }
        @SuppressLint("HardwareIds")
        fun computeDeviceHash(): String {
            val context: Context = TorteFenApp.getInstance().applicationContext
            val androidID = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            return HashUtils.sha1(androidID + Build.SERIAL)
        }
    }
}
