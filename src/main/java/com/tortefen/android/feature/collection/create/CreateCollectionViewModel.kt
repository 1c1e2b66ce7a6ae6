/*
 * Creates a collection: setCoverImagePath stores a local cover file in state, then
 * submitCollection turns the cover into a File or an image id and runs the use case through
 * execute, tracking its progress in createRequest.
 */
package com.tortefen.android.feature.collection.create

import com.airbnb.mvrx.Loading
import com.tortefen.android.feature.usecase.collection.CollectionUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import java.io.File

class CreateCollectionViewModel(
    initialState: CollectionCreateState,
    private val createCollection: CollectionUseCase
) : MvRxViewModel<CollectionCreateState>(initialState) {

    fun submitCollection(title: String, description: String?) {
        withState { state ->
            if (state.createRequest !is Loading) {
                // A File cover yields imageFile and an Id cover yields imageId; at most one of
                // them is non-null.
                val imageFile = state.coverImage.let { (it as? CoverImage.File)?.imagePath?.let { f -> File(f) } }
                val imageId = (state.coverImage as? CoverImage.Id)?.imageId
                execute(
                    createCollection.createCollection(title, imageFile, imageId, description)
                ) { result ->
                    result()?.let {
                        // createdCollection is set only when the result holds a value; loading or
                        // failure changes only createRequest.
                        copy(
                            createRequest = result,
                            createdCollection = it
                        )
                    } ?: copy(
                        createRequest = result
                    )
                }
            }
        }
    }

    fun setCoverImagePath(imageFilePath: String) {
        setState { copy(coverImage = CoverImage.File(imageFilePath)) }
    }

    companion object : MvRxViewModelFactory<CreateCollectionViewModel, CollectionCreateState>(
        CreateCollectionViewModel::class
    )
}
