/*
 * Exposes the sticker list by forwarding to the StickersRepository, returning its Single unchanged
 * for callers to subscribe to.
 */
package com.tortefen.android.feature.photopicker

import com.tortefen.android.repository.StickersRepository
import com.tortefen.network.model.upload.StickersResponse
import io.reactivex.Single

class PhotoPickerRepository(
  private val stickerRepository: StickersRepository
) {
  fun fetchStickers(): Single<StickersResponse> = stickerRepository.getStickers()
}
