// Stand-in for Firebase Remote Config's info (firebase-config is not served): when the last fetch
// ran (-1 before any) and the settings in force.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigInfo(val fetchTimeMillis: Long, val configSettings: FirebaseRemoteConfigSettings)
