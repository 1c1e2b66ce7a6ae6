package com.tortefen.android.feature.upload.mvrx.shared

/**
 * The review filter (all, picture or text reviews) under the name the review lists and
 * ReviewRepository ask for.
 */
typealias UploadType = ReviewType
