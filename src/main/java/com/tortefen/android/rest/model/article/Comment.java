/*
 * Plain holder for a comment counter, its on and off icons, text and type.
 */
package com.tortefen.android.rest.model.article;

public class Comment {
  public int count;

  public String offIcon;
  public String onIcon;
  public String text;
  public String type;

  public boolean mHasCommentedByMe;
}
