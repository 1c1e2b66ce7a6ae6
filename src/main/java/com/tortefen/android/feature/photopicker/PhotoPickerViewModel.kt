/*
 * Turns photo-picker actions into immutable ViewData snapshots: each action returns a copy of the
 * previous ViewData with a new State and, as needed, refreshed albums, photos, selected positions
 * or sticker list. Album and photo lists come from imageDataManager, and the selection cap reads
 * the image count held by uploadManager, so both lateinit fields must be assigned before any
 * action that uses them is reduced, or Kotlin throws UninitializedPropertyAccessException.
 * LoadStickers starts a repository fetch whose results come back as StickerListLoadComplete
 * actions.
 */
package com.tortefen.android.feature.photopicker

import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.state.SelectedMediaStore
import java.util.Collections

class PhotoPickerViewModel(
    private val getStickers: PhotoPickerRepository
) : ActionViewModel<PhotoPickerViewModel.PhotoPickerAction, PhotoPickerViewModel.ViewData>() {

    /**
     * Source of album groups and photo lists, read by Start, SelectAlbum, ResetAlbum and
     * AddEditedPhoto.
     */
    lateinit var imageDataManager: PhotoPickerSource

    /**
     * Its image count is subtracted from the selection cap of 10; a null list counts as zero.
     */
    lateinit var uploadManager: SelectedMediaStore

    override fun createInitialViewData(): ViewData {
        return ViewData()
    }

    override fun createReducer(): (ViewData, PhotoPickerAction) -> ViewData {
        return { old, action ->
            when (action) {
                is PhotoPickerAction.Start -> {
                    old.copy(
                        state = State.START,
                        albums = imageDataManager.getGroups(),
                        photos = imageDataManager.getStickers()
                    )
                }
                is PhotoPickerAction.SelectPhoto -> {
                    val uploadCount = uploadManager.getImages()?.size ?: 0
                    // Selected plus already-held images may not exceed 10; with 3 held, the eighth
                    // SelectPhoto sees 7 >= 7 and returns LIMIT_SELECTED_PHOTO with the selection
                    // unchanged.
                    if (old.selectedPositions.size >= 10 - uploadCount) {
                        old.copy(state = State.LIMIT_SELECTED_PHOTO)
                    } else {
                        old.copy(
                            state = State.SELECTED_PHOTO_CHANGED,
                            selectedPositions = old.selectedPositions.toMutableList().apply {
                                add(action.position)
                            }
                        )
                    }
                }
                is PhotoPickerAction.DeselectPhoto -> {
                    old.copy(
                        state = State.SELECTED_PHOTO_CHANGED,
                        selectedPositions = old.selectedPositions.toMutableList().apply {
                            // On a List<Int> this removes the first entry equal to the position
                            // value, not the entry at that index; an absent value leaves the list
                            // unchanged.
                            remove(action.position)
                        }
                    )
                }
                is PhotoPickerAction.SelectAlbum -> {
                    // The position indexes the current albums list, so an out-of-range value
                    // throws IndexOutOfBoundsException.
                    val id = old.albums[action.position].mBucketId
                    old.copy(
                        state = State.ALBUM_CHANGED,
                        photos = imageDataManager.getStickersAt(id),
                        selectedPositions = emptyList()
                    )
                }
                is PhotoPickerAction.ResetAlbum -> {
                    old.copy(
                        state = State.ALBUM_CHANGED,
                        photos = imageDataManager.getStickers(),
                        selectedPositions = emptyList()
                    )
                }
                is PhotoPickerAction.AddEditedPhoto -> {
                    // The edited photo goes to position 0, so earlier selections shift by one.
                    // It is selected only while the same cap as SelectPhoto allows it.
                    val uploadCount = uploadManager.getImages()?.size ?: 0
                    val atLimit = old.selectedPositions.size >= 10 - uploadCount
                    // Example: selectedPositions [2, 5] with room left becomes [0, 3, 6]; at the
                    // limit it becomes [3, 6], so no earlier selection is lost.
                    old.copy(
                        state = State.EDITED_PHOTO_ADDED,
                        albums = imageDataManager.getGroups(),
                        photos = imageDataManager.getStickers(),
                        selectedPositions = (if (atLimit) emptyList() else listOf(0))
                            .plus(old.selectedPositions.map { position -> position + 1 })
                    )
                }
                is PhotoPickerAction.LoadStickers -> {
                    // The fetch result is mapped into StickerListLoadComplete actions passed to
                    // bindStream, while this call returns the loading state at once.
                    bindStream(
                        getStickers.fetchStickers().map { PhotoPickerAction.StickerListLoadComplete(it.data) }
                    )
                    old.copy(state = State.STICKER_LIST_LOADING)
                }
                is PhotoPickerAction.StickerListLoadComplete -> {
                    old.copy(
                        state = State.STICKER_LIST_LOAD_COMPLETE,
                        stickerList = action.stickerList
                    )
                }
            }
        }
    }

    /**
     * Actions without arguments are plain classes, so two instances never compare equal; the
     * position-carrying ones default to 0.
     */
    sealed class PhotoPickerAction {
        class Start : PhotoPickerAction()
        class ResetAlbum : PhotoPickerAction()
        class AddEditedPhoto : PhotoPickerAction()
        class LoadStickers : PhotoPickerAction()
        data class SelectAlbum(val position: Int = 0) : PhotoPickerAction()
        data class SelectPhoto(val position: Int = 0) : PhotoPickerAction()
        data class DeselectPhoto(val position: Int = 0) : PhotoPickerAction()
        data class StickerListLoadComplete(val stickerList: List<String>): PhotoPickerAction()
    }

    /**
     * Names the change that produced each snapshot; LIMIT_SELECTED_PHOTO means the selection was
     * left as it was.
     */
    enum class State {
        START,
        SELECTED_PHOTO_CHANGED,
        LIMIT_SELECTED_PHOTO,
        ALBUM_CHANGED,
        EDITED_PHOTO_ADDED,
        STICKER_LIST_LOADING,
        STICKER_LIST_LOAD_COMPLETE
    }

    /**
     * Every list starts empty, so a view reading it before Start has nothing to show.
     */
    data class ViewData(
        val state: State = State.START,
        val albums: List<PhotoPickerEntry.BucketEntry> = Collections.emptyList(),
        val photos: List<PhotoPickerEntry.AlbumDetailEntry> = Collections.emptyList(),
        val selectedPositions: List<Int> = Collections.emptyList(),
        val stickerList: List<String> = listOf()
    ) : SharedFeatureMarker

}
