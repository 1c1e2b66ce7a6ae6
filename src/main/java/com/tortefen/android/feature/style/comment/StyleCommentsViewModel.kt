/*
 * Holds StyleCommentsState with nothing beyond its initial state; the companion object serves as
 * its Mavericks factory.
 */
package com.tortefen.android.feature.style.comment

import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory

class StyleCommentsViewModel(
        initialState: StyleCommentsState
) : MvRxViewModel<StyleCommentsState>(initialState){
    companion object : MvRxViewModelFactory<StyleCommentsViewModel, StyleCommentsState>(StyleCommentsViewModel::class)
}
