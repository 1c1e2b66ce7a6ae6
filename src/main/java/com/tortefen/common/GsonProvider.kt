/*
 * One shared Gson for the whole process; instance hands back the same object to Java callers.
 */
package com.tortefen.common

import com.google.gson.Gson

object GsonProvider {
    val gson: Gson = Gson()

    val instance: GsonProvider
        get() = this
}
