/*
 * Holds comment lists keyed by string, parsed by Gson from a JsonObject. Its lookups return null
 * for absent keys instead of throwing.
 */
package com.tortefen.android.rest.model.batch;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tortefen.android.rest.model.Comment;

import java.util.ArrayList;
import java.util.HashMap;

public class CommentPreview {
  HashMap<String, ArrayList<Comment>> mComments;

  public CommentPreview(JsonObject comments) {
    mComments =
        new Gson()
            .fromJson(comments, new TypeToken<HashMap<String, ArrayList<Comment>>>() {}.getType());
  }

  /**
   * Incoming lists replace the lists under existing keys rather than merging with them.
   */
  public void add(HashMap<String, ArrayList<Comment>> comments) {
    if (comments != null) {
      mComments.putAll(comments);
    }
  }

  /**
   * Returns null for an unknown key or a null or empty list; a position outside a non-empty list
   * throws IndexOutOfBoundsException.
   */
  public Comment get(String key, int position) {
    Comment comment = null;
    if (mComments != null && mComments.containsKey(key)) {
      ArrayList<Comment> commentList = mComments.get(key);
      if (commentList == null || commentList.size() == 0) {
        return null;
      }
      comment = commentList.get(position);
    }
    return comment;
  }

  public ArrayList<Comment> get(String key) {
    if (mComments != null) {
      if (mComments.containsKey(key)) {
        return mComments.get(key);
      }
    }
    return null;
  }

  public HashMap<String, ArrayList<Comment>> getComments() {
    return mComments;
  }

  /**
   * Counts keys, not individual comments.
   */
  public int size() {
    return mComments == null ? 0 : mComments.size();
  }
}
