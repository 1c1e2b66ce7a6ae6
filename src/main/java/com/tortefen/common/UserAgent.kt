package com.tortefen.common

import android.os.Build

class UserAgent {
    companion object {
    
        /**
         * Built once, when the class loads, from the OS release and device model.
         */
        private val userAgent = "ExampleApp-Android/4.3.1 (${Build.VERSION.RELEASE}; ${Build.MODEL})"
    
        /**
         * Returns the user agent used for media network requests.
         */
        fun getUserAgent(): String {
            return userAgent
        }
    }
}
