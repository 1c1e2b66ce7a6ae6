package com.tortefen.android.feature.photopicker

import com.tortefen.android.repository.StickersRepository
import com.tortefen.network.model.upload.StickersResponse
import e.b.y

class PhotoPickerRepository(
  private val stickerRepository: StickersRepository
) {
  /**
   * Passes straight through to StickersRepository.stickers.
   */
  fun fetchStickers(): y<StickersResponse> = stickerRepository.stickers
}
