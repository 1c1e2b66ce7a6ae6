/*
 * Wraps one named SharedPreferences file, storing booleans directly and arbitrary objects as Gson
 * JSON strings. Reads catch type and parse failures and return a default value instead of
 * throwing. Every write goes through applyEdit, which saves asynchronously with apply().
 */
package com.tortefen.common.preference

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type

class PreferenceStore private constructor(private val preferences: SharedPreferences){

    companion object {
        /**
         * This is the only way to build a store, since the constructor is private; mode defaults
         * to private access.
         */
        fun create(context: Context, preferenceName: String, mode: Int = Context.MODE_PRIVATE): PreferenceStore = PreferenceStore(context.getSharedPreferences(preferenceName, mode))
    }

    private fun SharedPreferences.applyEdit(action: SharedPreferences.Editor.() -> SharedPreferences.Editor) {
        preferences.edit().action().apply()
    }

    fun remove(key: String) {
        preferences.applyEdit {
            remove(key)
        }
    }

    fun getBoolean(key: String): Boolean {
        // A key holding a non-boolean value makes getBoolean throw ClassCastException, which is
        // reported here as false.
        return try {
            preferences.getBoolean(key, false)
        } catch (e: ClassCastException) {
            e.printStackTrace()
            false
        }
    }

    fun <T> getObject(key: String, typeOfT: Type): T? {
        return try {
            // A missing key gives a null string, which Gson turns into a null result; malformed
            // JSON or a non-string value lands in the catch and also gives null.
            Gson().fromJson(preferences.getString(key, null), typeOfT)
        }catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun putBoolean(key: String, value: Boolean) = preferences.applyEdit{
        putBoolean(key, value)
    }

    fun putObject(key: String, value: Any) = preferences.applyEdit {
        putString(key, Gson().toJson(value))
    }

}
