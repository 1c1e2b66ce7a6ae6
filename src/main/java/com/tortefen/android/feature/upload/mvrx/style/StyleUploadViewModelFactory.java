/*
 * Builds a StyleUploadViewModel from a given state. createViewModel delegates to the static
 * newInstance, and the factory holds no state or dependencies of its own.
 */
package com.tortefen.android.feature.upload.mvrx.style;

public final class StyleUploadViewModelFactory {

  public static StyleUploadViewModelFactory create() {
    return new StyleUploadViewModelFactory();
  }

  public static StyleUploadViewModel newInstance(StyleUploadState styleUploadState) {
    return new StyleUploadViewModel(styleUploadState);
  }

  public StyleUploadViewModel createViewModel(StyleUploadState uploadState) {
    return newInstance(uploadState);
  }
}
