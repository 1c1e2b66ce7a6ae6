/*
 * Bundles the secondhand contents, recommended keywords, notice banner and phone-verification
 * flag; only contents may be null.
 */
package com.tortefen.network.model.feed.secondhand

data class SecondhandFeeds (
        val contents: SecondhandContents? = null,
        val recommendedKeywords: List<String> = listOf(),
        val notice: SecondhandComponent = SecondhandComponent(),
        val isPhoneNumberVerified :Boolean = false

)
