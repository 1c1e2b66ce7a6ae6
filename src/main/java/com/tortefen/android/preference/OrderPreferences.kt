package com.tortefen.android.preference

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager

private const val KEY_ORDER_COMPLETED = "order_completed"

/** Notes in the default preferences that the user has completed an order (the receipt screen sets it). */
fun setOrderCompleted(context: Context, completed: Boolean) {
    PreferenceManager.getDefaultSharedPreferences(context).edit { putBoolean(KEY_ORDER_COMPLETED, completed) }
}
