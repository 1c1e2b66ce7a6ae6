package com.tortefen.common

import com.google.gson.Gson

object GsonProvider {
    /**
     * One Gson is shared by all callers; Gson instances can be used from several threads.
     */
    private val gson: Gson = Gson()

    fun getGson(): Gson {
        return gson
    }
}
