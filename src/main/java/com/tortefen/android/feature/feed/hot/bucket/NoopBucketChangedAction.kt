/*
 * Default bucketChanged action: it accepts a bucket value and does nothing with it.
 */
package com.tortefen.android.feature.feed.hot.bucket

object NoopBucketChangedAction : (String) -> Unit {

    override fun invoke(value: String) {
        onBucketChanged(value)
    }

    private fun onBucketChanged(it: String) = Unit
}
