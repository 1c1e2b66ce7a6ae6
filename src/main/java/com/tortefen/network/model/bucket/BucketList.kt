/*
 * Holds a list of Bucket entries, empty when none is supplied.
 */
package com.tortefen.network.model.bucket

data class BucketList(
        var items: List<Bucket> = listOf()
)
