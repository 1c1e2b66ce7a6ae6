/*
 * Single-method contract for anything that can be dismissed.
 */
package com.tortefen.android.feature.shared

interface Dismissible {

  fun dismiss()
}
