// Stand-in for Firebase Remote Config's settings (firebase-config is not served).
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(
    val minimumFetchIntervalInSeconds: Long,
    val isDeveloperModeEnabled: Boolean
) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        /**
         * A negative interval is kept here, while Firebase's builder throws
         * IllegalArgumentException for one.
         */
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds, false)
    }
}
