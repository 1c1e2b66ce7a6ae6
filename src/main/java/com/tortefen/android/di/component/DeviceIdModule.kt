/*
 * Derives one device identifier per component by hashing ANDROID_ID joined with Build.SERIAL. The
 * module also exposes the application's ContentResolver as a singleton.
 */
package com.tortefen.android.di.component

import android.content.ContentResolver
import android.os.Build
import android.provider.Settings
import com.tortefen.android.app.TorteFenApp
import dagger.Module
import dagger.Provides
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Singleton

@Module
abstract class DeviceIdModule {

    @Module
    companion object Factory {
        @Provides @Singleton
        fun provideDeviceId(application: TorteFenApp): String {
            // @Singleton means the hash is computed only once per component. The same inputs
            // always produce the same id.
            return sha1Hash(
                Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) + Build.SERIAL
            )
        }

        @Provides @Singleton
        fun provideContentResolver(application: TorteFenApp): ContentResolver = application.contentResolver

        // Falls back to MD5 when SHA-1 is unavailable
        private fun sha1Hash(input: String) = try {
            MessageDigest.getInstance("SHA-1").run {
                update(input.toByteArray(Charset.forName("UTF-8")))
                // BigInteger with signum 1 treats the digest as positive, and toString(16) drops
                // leading zeros. So a digest whose first byte is 0x0a gives a string starting with
                // "a", and the id can be shorter than 40 hex characters.
                BigInteger(1, digest()).toString(16)
            }
        } catch (e: NoSuchAlgorithmException) {
            md5Hash(input)
        } catch (e: Exception) {
            ""
        }

        /**
         * Uses the same hex encoding as sha1Hash, so an MD5-based id has at most 32 characters;
         * any exception here also yields an empty string.
         */
        private fun md5Hash(input: String) = try {
            MessageDigest.getInstance("MD5").run {
                update(input.toByteArray(Charset.forName("UTF-8")))
                BigInteger(1, digest()).toString(16)
            }
        } catch (e: Exception) {
            ""
        }
    }
}
