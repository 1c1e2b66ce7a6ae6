/*
 * Keeps the images picked for upload in one mutable list that callers append to, empty, trim by
 * position, and read only through copies.
 */
package com.tortefen.android.media;

import com.tortefen.android.feature.upload.UploadSelectMedia;

import java.util.ArrayList;
import java.util.List;

public class SelectedImageStore {
  ArrayList<UploadSelectMedia.Image> images = new ArrayList<>();

  public void addAll(List<UploadSelectMedia.Image> list) {
    images.addAll(list);
  }

  public void clear() {
    images.clear();
  }

  // Returns a copy so callers cannot change the stored list.
  public List<UploadSelectMedia.Image> getImages() {
    return new ArrayList<>(images);
  }

  /**
   * Removes by position, not by value, because the argument is an int; an index outside 0 to size
   * minus one throws IndexOutOfBoundsException.
   */
  public void remove(int index) {
    images.remove(index);
  }
}
