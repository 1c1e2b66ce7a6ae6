/*
 * Hex-encodes MD5 or SHA-1 digests of a string's UTF-8 bytes. If SHA-1 is unavailable, sha1 falls
 * back to md5. Any other exception yields IdUtils.emptyString().
 */
package com.tortefen.common.utils

import android.util.Base64
import com.tortefen.common.IdUtils
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class HashUtils {

    companion object {

        fun md5(stringValue: String): String {
            return try {
                val bytes = MessageDigest.getInstance("MD5").run {
                    update(stringValue.toByteArray(Charset.forName("UTF-8")))
                    digest()
                }
                // Signum 1 reads the digest as an unsigned number, so the hex text never has a
                // minus sign.
                BigInteger(1, bytes).toString(16)
            } catch (e: NoSuchAlgorithmException) {
                // When MD5 is unavailable, the result is the Base64 of the input in the platform
                // default charset, not a digest.
                Base64.encodeToString(stringValue.toByteArray(), Base64.DEFAULT)
            } catch (e: Exception) {
                IdUtils.emptyString()
            }
        }

        fun sha1(stringValue: String): String {
            return try {
                val bytes = MessageDigest.getInstance("SHA-1").run {
                    update(stringValue.toByteArray(Charset.forName("UTF-8")))
                    digest()
                }
                BigInteger(1, bytes).toString(16)
            } catch (e: NoSuchAlgorithmException) {
                md5(stringValue)
            } catch (e: Exception) {
                IdUtils.emptyString()
            }
        }

    }

}
