/*
 * Turns a bucket list response into its plain list of buckets, so it can be passed straight to an
 * Rx map.
 */
package com.tortefen.android.feature.feed.hot.bucket

import io.reactivex.functions.Function
import com.tortefen.network.model.bucket.Bucket
import com.tortefen.network.model.bucket.BucketList

object BucketListItemsMapper : Function<BucketList, List<Bucket>> {

    override fun apply(it: BucketList): List<Bucket> {
        return it.items
    }
}
