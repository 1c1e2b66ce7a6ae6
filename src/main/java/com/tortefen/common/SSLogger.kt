/*
 * One shared logger that writes to Android Log under a tag derived from the caller and joins the
 * message parts with commas.
 */
package com.tortefen.common

import android.util.Log

object SSLogger {
    private var tag = "SSLog"
    private var subTag: String = ""

    /**
     * An object of class Foo gives SSLog:Foo. A null tag1 gives SSLog, or SSLog:subTag when subTag
     * is set, and any exception gives an empty tag.
     */
    private fun tagFor(tag1: Any?): String {
        return try {
            if (tag1 != null) {
                // A Class passed as the tag source is named by itself, not by java.lang.Class
                return "$tag:${if (tag1.javaClass == Class::class.java) (tag1 as Class<*>).simpleName else tag1.javaClass.simpleName}"
            }
            "$tag${if (subTag.isNotEmpty()) ":" else ""}$subTag"
        } catch (ex: Exception) {
            ""
        }
    }

    fun error(tag1: Any?, vararg message: Any?): SSLogger {
        // The lock keeps tag building and log writes from interleaving between threads; null
        // message parts print as null.
        synchronized(this) {
            val t = tagFor(tag1)
            val text = message.joinToString(", ") { it.toString() }
            Log.e(t, text)
        }

        return this
    }

    fun info(tag1: Any?, vararg message: Any?): SSLogger {
        synchronized(this) {
            val t = tagFor(tag1)
            val text = message.joinToString(", ") { it.toString() }
            Log.i(t, text)
        }

        return this
    }

    /**
     * Writes nothing; it only returns the logger so calls chain like the others.
     */
    fun verbose(tag1: Any?, vararg message: Any?): SSLogger {
        return this
    }
}
