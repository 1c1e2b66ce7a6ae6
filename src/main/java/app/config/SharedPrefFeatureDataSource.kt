/*
 * Keeps per-feature boolean overrides in one private SharedPreferences file, with one key per
 * feature. A key that is absent means the feature has no override.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPrefFeatureDataSource(context: Context) : FeatureLocalDataSource {

    /**
     * The file is opened on first access, not when the object is built.
     */
    private val preferences : SharedPreferences by lazy {
        context.getSharedPreferences(PREF_FEATURE_SWITCH, Context.MODE_PRIVATE)
    }

    /**
     * For example, the key fashion_feed is stored as preference_fashion_feed.
     */
    private fun Feature.toPrefKey() = "$PREFIX_KEY_PREFERENCE$key"

    override fun setOverride(feature: Feature, value: Boolean?) {
        preferences.edit {
            if (value != null) putBoolean(feature.toPrefKey(), value)
            else remove(feature.toPrefKey())
        }
    }

    override fun getOverride(feature: Feature): Boolean? {
        // contains is checked first because getBoolean cannot tell a stored false from an absent
        // key, so the false default is never actually returned.
        return if (preferences.contains(feature.toPrefKey())) {
            preferences.getBoolean(feature.toPrefKey(), false)
        } else {
            null
        }
    }

    private companion object {
        const val PREF_FEATURE_SWITCH = "feature_flag"
        const val PREFIX_KEY_PREFERENCE = "preference_"
    }
}
