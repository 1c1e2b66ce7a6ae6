/*
 * Kinds of secondhand notice: a guide notice or a verification notice.
 */
package com.tortefen.network.model.feed.secondhand

enum class NoticeType {
    GUIDE,      // 안내
    VERIFY      // 인증
}
