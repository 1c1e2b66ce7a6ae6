/*
 * Base exception for share failures, which records the target app that failed.
 */
package com.tortefen.android.sharer

abstract class SharerException(
    val appType: SharerAppType
): Exception()
