/*
 * Maps a quote-style content item onto a mutable view-data holder. convert fills a new holder
 * field by field through safe calls, so passing null returns a holder whose fields all stay null.
 * The author is the only field that is changed rather than passed through.
 */
package com.tortefen.network.model.mapper

import com.tortefen.network.model.Picture
import com.tortefen.network.model.content.QuotesStyleContent
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.user.User

class QuoteStyleViewData {

    var id: String? = null
    var createdAt: String? = null
    var permalink: String? = null
    var picture: Picture? = null
    var author: User? = null
    var goods: ArrayList<Old_Goods>? = null
    var quote: String? = null

    companion object {
        fun convert(content: QuotesStyleContent?): QuoteStyleViewData {
            // A new instance is built on every call, so holders are never shared between calls.
            val quoteStyle = QuoteStyleViewData()
            quoteStyle.id = content?.id
            quoteStyle.createdAt = content?.createdAt
            quoteStyle.permalink = content?.permalink
            quoteStyle.permalink = content?.permalink
            quoteStyle.picture = content?.picture
            // The author's styleCreatedAt is replaced by the content's createdAt.
            quoteStyle.author = content?.author?.copy(styleCreatedAt = content.createdAt)
            quoteStyle.goods = content?.goods
            quoteStyle.quote = content?.quote

            return quoteStyle;
        }
    }


}
