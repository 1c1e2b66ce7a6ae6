/*
 * Builds QuestionUploadViewModel from a caller-supplied QuestionUploadState alone, with no
 * injected dependencies. createFor delegates to the static newInstance, so each call constructs a
 * new view model.
 */
package com.tortefen.android.feature.upload.mvrx.qna;

public final class QuestionUploadStateFactory {
    public static QuestionUploadStateFactory create() {
        return new QuestionUploadStateFactory();
    }

    public static QuestionUploadViewModel newInstance(QuestionUploadState questionUploadState) {
        return new QuestionUploadViewModel(questionUploadState);
    }

    public QuestionUploadViewModel createFor(QuestionUploadState questionUploadState) {
        return newInstance(questionUploadState);
    }
}
