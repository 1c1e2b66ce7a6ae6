// Stand-in for Firebase Remote Config (firebase-config is not served): the config is the in-app
// defaults, set from a map or from a defaults XML resource of <entry><key/><value/></entry> items.
// With no config server to reach, a fetch brings the values set on this machine as JVM system
// properties named remoteconfig.<key> (so a run points the server base URLs the app reads, such as
// remoteconfig.api_base_url, at this machine); activating puts them over the defaults. As on a device,
// where each launch after the first reads the config an earlier fetch activated, those values stand
// activated from the process's start, so clients built before the first fetch read them too.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {

    private val defaults = mutableMapOf<String, String>()
    private val fetched = mutableMapOf<String, String>()
    private val activated = mutableMapOf<String, String>()

    init {
        activated.putAll(systemProperties())
    }
    private var settings = FirebaseRemoteConfigSettings.Builder().build()
    private var fetchTimeMillis = -1L

    val info: FirebaseRemoteConfigInfo
        get() = FirebaseRemoteConfigInfo(fetchTimeMillis, settings)

    fun getString(key: String): String = activated[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).trim().lowercase() in TRUE_VALUES

    fun getLong(key: String): Long = getString(key).trim().toLongOrNull() ?: 0L

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults.clear()
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        val values = mutableMapOf<String, Any>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) values[key!!] = value ?: ""
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        return setDefaultsAsync(values)
    }

    fun fetch(): Task<Void> = fetch(settings.minimumFetchIntervalInSeconds)

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> {
        fetchTimeMillis = System.currentTimeMillis()
        fetched.clear()
        fetched.putAll(systemProperties())
        return Tasks.forResult(null)
    }

    fun activate(): Task<Boolean> {
        val changed = fetched != activated
        activated.clear()
        activated.putAll(fetched)
        return Tasks.forResult(changed)
    }

    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        return activate()
    }

    private fun systemProperties(): Map<String, String> =
        System.getProperties().stringPropertyNames().filter { it.startsWith(PROPERTY_PREFIX) }
            .associate { it.removePrefix(PROPERTY_PREFIX) to System.getProperty(it) }

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private const val PROPERTY_PREFIX = "remoteconfig."
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
