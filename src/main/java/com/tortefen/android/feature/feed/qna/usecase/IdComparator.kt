package com.tortefen.android.feature.feed.qna.usecase

// Orders numeric string ids by their integer value.
class IdComparator : Comparator<String> {
    /**
     * Both ids must parse as Int, or toInt throws NumberFormatException.
     */
    override fun compare(a: String, b: String): Int {
        return a.toInt().compareTo(b.toInt())
    }
}
