/*
 * Mutable content model for a quote style, tagged "Style", holding its picture, author, quote text
 * and optional Old_Goods list, with every other field starting as null.
 */
package com.tortefen.network.model.content

import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.Picture
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.user.User

class QuotesStyleContent : BaseContent {

    override var __type__: String = "Style"

    var id :String? = null
    var createdAt :String? = null
    var picture : Picture? = null
    var permalink :String? = null
    var author : User? = null
    var quote :String? = null
    var goods :ArrayList<Old_Goods>? = null
}
