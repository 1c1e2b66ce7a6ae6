package com.tortefen.network.model.content.style

import com.tortefen.common.IdUtils

/**
 *
 * 스타일 (Out-of-Date) 좋아요 API
 *
 */
data class LikeStyleOutOfDate(
        val styleId: String = IdUtils.empty(),
        val liked: Boolean = false
)
