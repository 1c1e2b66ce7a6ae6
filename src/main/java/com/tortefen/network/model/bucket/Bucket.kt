/*
 * A mutable model holding __type__, title and value, each of which may be null.
 */
package com.tortefen.network.model.bucket

data class Bucket(
        var __type__: String?,
        var title: String?,
        var value: String?
)
