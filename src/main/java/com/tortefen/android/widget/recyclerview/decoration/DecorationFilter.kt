package com.tortefen.android.widget.recyclerview.decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * Chooses the adapter positions that get no decoration.
 */
fun interface DecorationFilter {
    fun isExcluded(position: Int, parent: RecyclerView): Boolean
}
