package com.tortefen.android.state;

import com.tortefen.android.media.SelectedImageStore;

/**
 * The media picked for an upload, shared by the photo picker and the upload screens: the selected
 * image store under the name those screens inject.
 */
public class SelectedMediaStore extends SelectedImageStore {
}
