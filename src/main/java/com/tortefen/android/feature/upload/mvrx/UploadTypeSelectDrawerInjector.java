/*
 * Sets the eventTracker field of an UploadTypeSelectDrawer from outside the class, by direct
 * assignment for member injection.
 */
package com.tortefen.android.feature.upload.mvrx;

import app.event.EventTracker;

public final class UploadTypeSelectDrawerInjector {
    public static void injectUploadState(UploadTypeSelectDrawer uploadTypeSelectDrawer, EventTracker eventTracker) {
        uploadTypeSelectDrawer.eventTracker = eventTracker;
    }
}
