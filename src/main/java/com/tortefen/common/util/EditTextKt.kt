/*
 * Extensions for AppCompatEditText that cover the soft keyboard, IME actions and text changes. The
 * keyboard helpers go through the system InputMethodManager. The listener helpers wrap TextWatcher
 * and OnEditorActionListener so that callers pass a single lambda. Each call to onTextChanged or
 * afterTextChanged adds another watcher, and earlier ones stay in place. setOnActionListener
 * instead replaces any editor-action listener set before.
 */
package com.tortefen.common.util

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.tortefen.common.IdUtils

fun AppCompatEditText.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The window token identifies the window, so the keyboard is hidden whichever view in that
    // window has focus.
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun AppCompatEditText.showKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // The input method usually shows the keyboard only for a focused view, so callers may need to
    // request focus first.
    imm.showSoftInput(this, 0)
}

fun getTextOrNull(text: AppCompatEditText?): String? {
    return text?.text?.toString()
}

fun AppCompatEditText.setOnActionListener(id: Int, onActionTriggered: () -> Unit) {
    setOnEditorActionListener(object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // id is an EditorInfo action code such as IME_ACTION_DONE. Returning true consumes the
            // action, while false leaves other codes to the default handling.
            if (actionId == id) {
                onActionTriggered()
                return true
            }
            return false
        }
    })
}

fun AppCompatEditText.onTextChanged(onTextChange: (text: CharSequence, start: Int, before: Int, count: Int) -> Unit) {
    addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                onTextChange(s, start, before, count)
            }
        }
    )
}

fun AppCompatEditText.afterTextChanged(onChanged: (text: CharSequence) -> Unit) {
    addTextChangedListener(
        object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable is reported as IdUtils.empty(), so the callback always receives
                // a non-null value.
                val text = s?.toString() ?: IdUtils.empty()
                onChanged(text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
    )
}

fun AppCompatEditText.clear() {
    // setText runs every watcher added through onTextChanged or afterTextChanged.
    setText(IdUtils.empty())
}
