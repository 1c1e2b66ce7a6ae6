/*
 * Holds the cover, the create request's progress and the created collection. The secondary
 * constructor builds the first state from CollectionCreateArgs.
 */
package com.tortefen.android.feature.collection.create

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.network.model.collection.Collection

data class CollectionCreateState(
    val coverImage: CoverImage?,
    val createRequest: Async<Collection> = Uninitialized,
    val createdCollection: Collection? = null
) : MvRxState {

    constructor(args: CollectionCreateArgs) : this(
        coverImage = args.coverImage
    )
}
