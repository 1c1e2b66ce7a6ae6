/*
 * Thrown when a share target's app package is not installed on the device.
 */
package com.tortefen.android.sharer

class AppNotInstalledException(appType: SharerAppType): SharerException(appType)
