/*
 * Chains the download callable and the file mover into a Single that runs both steps on the IO
 * scheduler and emits the final file.
 */
package com.tortefen.common.image

import android.content.Context
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File

class ImageFileLoader {

    fun loadImageFile(context: Context, imageUrl: String): Single<File> {
        return Single.fromCallable(ImageDownloadCallable(context, imageUrl))
                .map(CacheFileMover)
                .subscribeOn(Schedulers.io())
    }
}
