/*
 * Keeps HTTP cookies in memory grouped by request host and mirrors them into a private
 * SharedPreferences file so they survive restarts. Each host has an entry holding a
 * comma-separated list of cookie keys, and each cookie sits under "cookie_" plus its key as
 * uppercase hex of a serialized SerializableHttpCookie. Construction loads every stored cookie,
 * then clears the file and writes back only what trimCookies re-adds. add, remove and removeAll
 * change memory and commit the file at once, while the companion's allCookies reads the same file
 * without an instance.
 */
package com.tortefen.android.cookie.store

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.rest.cookie.SerializableHttpCookie
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.net.URISyntaxException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The lint suppression covers the commit() calls, which write to disk synchronously rather than
 * queuing an apply().
 */
@SuppressLint("ApplySharedPref")
class PersistentCookieStore(context: Context, baseUrl: String) : CookieStore {
    private val prefs: SharedPreferences = context.getSharedPreferences(cookiePrefsName, Context.MODE_PRIVATE)
    private val cookies: LinkedHashMap<String, ConcurrentHashMap<String, HttpCookie>> = LinkedHashMap()

    companion object {
        val cookiePrefsName = "CookiePrefsFile"
        private val cookieKeyPrefix = "cookie_"
        private val TAG = "PersistentCookieStore"
        // Rebuilds the list from the preferences file on every read through the application
        // context, so it reflects what is persisted rather than any store's memory; a cookie key
        // listed under two hosts is returned once per host.
        val allCookies: ArrayList<HttpCookie>
            get() {
                val map = HashMap<String, ConcurrentHashMap<String, HttpCookie>>()

                val sharedPreferences = TorteFenApp.getInstance().applicationContext.getSharedPreferences(cookiePrefsName, Context.MODE_PRIVATE)

                val prefsMap = sharedPreferences.all
                for ((key, value) in prefsMap) {
                    // Each entry whose key doesn't start with the prefix is read as a
                    // comma-separated list of cookie keys; a key with no stored entry, or one that
                    // fails to decode, is skipped.
                    if (value != null && !key.startsWith(cookieKeyPrefix)) {
                        // The cast assumes every entry without the prefix holds a String.
                        val cookieNames = TextUtils.split(value as String, ",")
                        for (name in cookieNames) {
                            val encodedCookie = sharedPreferences.getString(cookieKeyPrefix + name, null)
                            if (encodedCookie != null) {
                                val decodedCookie = decodeCookie(encodedCookie)
                                if (decodedCookie != null) {
                                    if (!map.containsKey(key)) {
                                        map[key] = ConcurrentHashMap()
                                    }
                                    map[key]!![name] = decodedCookie
                                }
                            }
                        }
                    }
                }

                // Order follows HashMap iteration over hosts, not the order entries were stored.
                val allCookies = ArrayList<HttpCookie>()
                for (key in map.keys) {
                    allCookies.addAll(map[key]!!.values)
                }
                return allCookies
            }

        // The object read is cast to SerializableHttpCookie; only IOException and
        // ClassNotFoundException are caught and turned into null.
        private fun decodeCookie(cookieBytesString: String): HttpCookie? {
            val bytes = hexToBytes(cookieBytesString)
            val byteArrayInputStream = ByteArrayInputStream(bytes)
            try {
                return (ObjectInputStream(byteArrayInputStream).readObject() as SerializableHttpCookie).cookie
            } catch (e: IOException) {
                Log.d(TAG, "IOException in decodeCookie", e)
            } catch (e: ClassNotFoundException) {
                Log.d(TAG, "ClassNotFoundException in decodeCookie", e)
            }

            return null
        }

        // Reads two characters per byte, high nibble first: "0A" gives (0 shl 4) + 10 = 10, and
        // "FF" gives 240 + 15 = 255, stored as byte -1.
        private fun hexToBytes(hexString: String): ByteArray {
            val len = hexString.length
            val data = ByteArray(len / 2)
            var i = 0
            while (i < len) {
                data[i / 2] = ((Character.digit(hexString[i], 16) shl 4) + Character.digit(hexString[i + 1], 16)).toByte()
                i += 2
            }
            return data
        }
    }

    /**
     * Order matters: trimCookies reads the map filled by loadCookies and clears the file before
     * writing cookies back.
     */
    init {
        loadCookies()
        trimCookies(URI.create(baseUrl))
    }

    private fun bytesToHex(bytes: ByteArray): String {
        val hexBuilder = StringBuilder(2 * bytes.size)
        for (byte in bytes) {
            // Masking maps a signed byte to 0..255: byte -1 becomes 255 and prints "ff", while 5
            // is below 0x10 and gets a leading zero, giving "05".
            val hexString = 0xFF and byte.toInt()
            if (hexString < 0x10) {
                hexBuilder.append('0')
            }
            hexBuilder.append(Integer.toHexString(hexString))
        }
        return hexBuilder.toString().uppercase(Locale.US)
    }

    /**
     * Hex-encodes the serialized wrapper so it fits in a string preference; null input or a write
     * failure gives null.
     */
    private fun encodeCookie(cookie: SerializableHttpCookie?): String? {
        if (cookie == null) return null
        val os = ByteArrayOutputStream()
        try {
            val outputStream = ObjectOutputStream(os)
            outputStream.writeObject(cookie)
        } catch (e: IOException) {
            Log.d(TAG, "IOException in encodeCookie", e)
            return null
        }

        return bytesToHex(os.toByteArray())
    }

    private fun decodeCookie(cookieBytesString: String): HttpCookie? {
        val bytes = hexToBytes(cookieBytesString)
        val byteArrayInputStream = ByteArrayInputStream(bytes)
        try {
            return (ObjectInputStream(byteArrayInputStream).readObject() as SerializableHttpCookie).cookie
        } catch (e: IOException) {
            Log.d(TAG, "IOException in decodeCookie", e)
        } catch (e: ClassNotFoundException) {
            Log.d(TAG, "ClassNotFoundException in decodeCookie", e)
        }

        return null
    }

    /**
     * Name and domain are joined with no separator, so equal names on different domains get
     * different keys.
     */
    private fun cookieKey(cookie: HttpCookie): String {
        return cookie.name + cookie.domain
    }

    private fun hexToBytes(hexString: String): ByteArray {
        val len = hexString.length
        val data = ByteArray(len / 2)
        var i = 0
        while (i < len) {
            data[i / 2] = ((Character.digit(hexString[i], 16) shl 4) + Character.digit(hexString[i + 1], 16)).toByte()
            i += 2
        }
        return data
    }

    /**
     * Same parsing as allCookies, but fills this instance's map; host entries are told apart from
     * cookie entries only by the "cookie_" prefix.
     */
    private fun loadCookies() {
        val allHosts = prefs.all
        for ((key, value) in allHosts) {
            if (value != null && !key.startsWith(cookieKeyPrefix)) {
                val cookieNames = TextUtils.split(value as String, ",")
                for (name in cookieNames) {
                    val encodedCookie = prefs.getString(cookieKeyPrefix + name, null)
                    if (encodedCookie != null) {
                        val decodedCookie = decodeCookie(encodedCookie)
                        if (decodedCookie != null) {
                            if (!cookies.containsKey(key)) {
                                cookies[key] = ConcurrentHashMap()
                            }
                            cookies[key]!![name] = decodedCookie
                        }
                    }
                }
            }
        }
    }

    // Keeps at most one auth session cookie for the base host and persists it again.
    private fun trimCookies(uri: URI) {
        val editor = prefs.edit()
        // Wipes every stored entry first; entries are written back only through the add and remove
        // calls below.
        editor.clear().commit()

        // The filter yields a separate list, so the removes below don't change what is being
        // iterated.
        val loginCookies = cookies[uri.host]?.values?.filter { it.value.contains("ssu") }
        // With no entry for the base host the file stays empty while the loaded cookies remain in
        // memory.
        if (loginCookies == null) return
        when {
            // Cookies exist for the host but none match, so memory and file are both emptied.
            loginCookies.isEmpty() -> {
                removeAll()
            }
            // Exactly one match: it is persisted again, and other cookies named "session" under
            // the host are removed.
            loginCookies.size == 1 -> {
                val loginCookie = loginCookies.first()
                add(uri, loginCookie)
                cookies[uri.host]?.values?.filter { !it.value.contains("ssu") }?.filter { it.name == "session" }?.forEach {
                    remove(uri, it)
                }
            }
            else -> {
                // Two or more matches: all are removed, then the first whose domain is
                // ".shopping.example" is re-added, so at most one survives.
                loginCookies.forEach {
                    remove(uri, it)
                }
                loginCookies.firstOrNull { it.domain == ".shopping.example" }?.let { add(uri, it) }
            }
        }
    }

    /**
     * The first argument receives a cookie key from remove: its "cookie_" entry is dropped and the
     * host's index is rewritten from the in-memory keys, which requires the host entry to exist.
     */
    private fun saveHostIndex(hostname: String, host: String) {
        val editor = prefs.edit()

        if (prefs.contains(cookieKeyPrefix + hostname)) {
            editor.remove(cookieKeyPrefix + hostname)
        }

        editor.putString(host, TextUtils.join(",", cookies[host]!!.keys))
        editor.commit()
    }

    /**
     * Mutates and returns the same cookie: "example.com" becomes ".example.com", while
     * ".example.com" is unchanged.
     */
    private fun withDottedDomain(cookie: HttpCookie): HttpCookie {
        if (!cookie.domain.startsWith(".")) {
            cookie.domain = "." + cookie.domain
        }
        return cookie
    }

    /**
     * An already expired cookie is removed instead of stored, so resending a cookie with a past
     * expiry deletes it.
     */
    @Synchronized
    @SuppressLint("ApplySharedPref")
    override fun add(uri: URI, cookie: HttpCookie) {
        val dotCookie = withDottedDomain(cookie)
        val host = uri.host
        val name = cookieKey(dotCookie)
        if (dotCookie.hasExpired()) {
            remove(uri, dotCookie)
            return
        }

        if (!cookies.containsKey(host)) {
            cookies[host] = ConcurrentHashMap()
        }
        cookies[host]?.put(name, dotCookie)

        val editor = prefs.edit()
        // Index and cookie entry go out in one commit, replacing any earlier cookie with the same
        // key.
        editor.putString(host, cookies[host]?.keys?.joinToString(","))
        editor.putString(cookieKeyPrefix + name, encodeCookie(SerializableHttpCookie(dotCookie)))
        editor.commit()
    }

    @Synchronized
    override fun get(uri: URI): MutableList<HttpCookie> {
        val result = mutableListOf<HttpCookie>()
        if (cookies.containsKey(uri.host)) {
            result.addAll(cookies[uri.host]!!.values)
        }
        return result
    }

    @Synchronized
    override fun getCookies(): MutableList<HttpCookie> {
        val result = mutableListOf<HttpCookie>()

        // A cookie key stored under two hosts appears twice, in host insertion order.
        cookies.keys.map { cookies[it]!!.values }.forEach {
            result.addAll(it)
        }

        return result
    }

    @Synchronized
    override fun getURIs(): MutableList<URI> {
        val uris = mutableListOf<URI>()

        // Each host key is parsed back into a URI; one that fails to parse is logged and skipped.
        cookies.keys.forEach {
            try {
                uris.add(URI(it))
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }

        }

        return uris
    }

    @Synchronized
    override fun remove(uri: URI, cookie: HttpCookie): Boolean {
        val name = cookieKey(cookie)
        if (cookies.containsKey(uri.host) && cookies[uri.host]!!.containsKey(name)) {
            cookies[uri.host]!!.remove(name)

            saveHostIndex(name, uri.host)
            return true
        }
        return false
    }

    @Synchronized
    override fun removeAll(): Boolean {
        val editor = prefs.edit()
        editor.clear()
        editor.commit()
        cookies.clear()
        return true
    }
}
