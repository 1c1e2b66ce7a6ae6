/*
 * Shares Insets app-wide through one static BehaviorSubject, which replays the latest value to
 * each new subscriber.
 */
package com.tortefen.android.feature.main

import androidx.core.graphics.Insets
import io.reactivex.subjects.BehaviorSubject

class InsetsHolder {
    companion object {
        val insetsSubject: BehaviorSubject<Insets> = BehaviorSubject.create()
    }
}
