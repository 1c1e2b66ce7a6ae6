/*
 * Click listener for the keypad's clear button; it posts a KeypadInputEvent with "x" on EventBus.
 */
package com.tortefen.android.feature.tutorial.birthday

import android.view.View
import com.tortefen.android.bus.EventBus
import com.tortefen.android.feature.shared.event.KeypadInputEvent

object ClearButtonClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        EventBus.get().post(KeypadInputEvent("x"))
    }
}
