/*
 * Moves a file by copying the first file of a pair over the second, then deleting the source and
 * returning the destination.
 */
package com.tortefen.common.image

import io.reactivex.functions.Function
import java.io.File

internal object CacheFileMover : Function<Pair<File, File>, File> {

    override fun apply(t: Pair<File, File>): File {
        val (srcFile, dstFile) = t

        // If the copy throws, the source is left in place and nothing is returned.
        srcFile.copyTo(dstFile, overwrite = true)

        if (srcFile.exists()) {
            srcFile.delete()
        }

        return dstFile
    }
}
