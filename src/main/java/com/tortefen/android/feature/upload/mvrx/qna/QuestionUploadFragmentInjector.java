/*
 * Writes dependencies directly into QuestionUploadFragment fields, one static method per field:
 * eventTracker, appPreferences, and uploadManager, which receives a SelectedMediaStore. Each
 * method is a plain assignment, so the fragment holds exactly the instance passed, null included.
 */
package com.tortefen.android.feature.upload.mvrx.qna;

import app.event.EventTracker;
import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.state.SelectedMediaStore;

public final class QuestionUploadFragmentInjector {
    public static void injectUploadState(QuestionUploadFragment questionUploadFragment, EventTracker eventTracker) {
        questionUploadFragment.eventTracker = eventTracker;
    }

    public static void injectDeps(QuestionUploadFragment questionUploadFragment, AppPreferences appPreferences) {
        questionUploadFragment.appPreferences = appPreferences;
    }

    public static void injectTracker(QuestionUploadFragment questionUploadFragment, SelectedMediaStore selectedMediaStore) {
        questionUploadFragment.uploadManager = selectedMediaStore;
    }
}
