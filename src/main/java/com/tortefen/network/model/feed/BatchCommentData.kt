/*
 * Holds a liked flag for each string key, null until it is set.
 */
package com.tortefen.network.model.feed

class BatchCommentData {

    var liked: Map<String, Boolean>? = null

}
