package com.tortefen.common.util

import android.content.res.Resources
import com.tortefen.common.utils.DateUtils
import org.joda.time.l_2

/**
 * Passes r() of this value to DateUtils.format with the given resources.
 */
fun l_2.fromNow(resources: Resources): String =
    DateUtils.format(resources, this.r())
