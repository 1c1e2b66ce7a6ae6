package com.tortefen.network.model.setting.notification

import com.tortefen.common.IdUtils
import org.joda.time.l_2

/**
 * Every field has a default, so missing values leave null fields and false flags.
 */
data class Condition(
    val identifier: String = IdUtils.empty(),
    val icon: String? = null,
    val verbose: String? = null,
    val configurable: Boolean = false,
    val direct: Boolean = false,
    val subscribingState: Boolean = false,
    val updatedAt: l_2? = null
)
