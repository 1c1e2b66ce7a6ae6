package com.tortefen.common

import com.tortefen.android.R

/**
 * View tag keys TextTruncator keeps its layout listener and the original text under.
 */
object TruncateTagIds {
    val truncate_layout_listener = R.id.truncate_layout_listener

    val origin_text = R.id.origin_text
}
