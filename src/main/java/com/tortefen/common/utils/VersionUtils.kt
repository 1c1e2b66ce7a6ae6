/*
 * Reports whether the device's Android API level is Lollipop or later.
 */
package com.tortefen.common.utils

import android.os.Build

val isLollipopOrLater: Boolean
    get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
