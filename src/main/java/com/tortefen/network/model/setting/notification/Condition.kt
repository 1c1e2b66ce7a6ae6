/*
 * Holds one notification condition whose fields all have defaults, so it can be built with no
 * arguments; identifier starts as whatever IdUtils.empty() returns.
 */
package com.tortefen.network.model.setting.notification

import com.tortefen.common.IdUtils
import org.joda.time.LocalDateTime

data class Condition(
    val identifier: String = IdUtils.empty(),
    val icon: String? = null,
    val verbose: String? = null,
    val configurable: Boolean = false,
    val direct: Boolean = false,
    val subscribingState: Boolean = false,
    val updatedAt: LocalDateTime? = null
)
