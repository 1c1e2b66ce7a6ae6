/*
 * Thrown when a share dialog cannot show or the story activity cannot be found.
 */
package com.tortefen.android.sharer

class LoginInfoNotExistedException(appType: SharerAppType): SharerException(appType)
