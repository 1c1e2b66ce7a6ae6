// Stand-in for the Tracker of gms analytics-impl (not served): keeps the fields set on it, read back
// through get; with no analytics service to reach, a hit sent goes nowhere.
package com.google.android.gms.analytics

class Tracker {

    private val fields = mutableMapOf<String, String>()

    fun get(key: String): String? = fields[key]

    fun set(key: String, value: String?) {
        if (value == null) fields.remove(key) else fields[key] = value
    }

    fun setScreenName(screenName: String?) = set("&cd", screenName)

    fun send(hit: Map<String, String>) = Unit
}
