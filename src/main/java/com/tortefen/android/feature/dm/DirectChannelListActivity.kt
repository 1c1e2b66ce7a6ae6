/*
 * Declares an activity built on SingleFragmentActivity that adds only an empty companion object.
 */
package com.tortefen.android.feature.dm

import com.tortefen.android.base.SingleFragmentActivity

class DirectChannelListActivity : SingleFragmentActivity() {
    companion object
}
