/*
 * Tags a content item as a review; it adds no fields of its own.
 */
package com.tortefen.network.model.content.review

import com.tortefen.network.model.BaseContent

class ReviewContent: BaseContent {
    override var __type__: String = "Review"
}
