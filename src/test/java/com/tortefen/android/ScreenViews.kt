package com.tortefen.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The texts of this view and of every view under it, in tree order. */
fun View.texts(): List<String> =
    listOfNotNull((this as? TextView)?.text?.toString()) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).texts() } } ?: emptyList())

/** Lets the main looper run, in 100 ms steps for up to 15 s, until [done]. */
fun waitFor(done: () -> Boolean) {
    for (step in 1..150) {
        if (done()) break
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
