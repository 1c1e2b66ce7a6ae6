/*
 * Holds a list of StyleCard entries in its data field.
 */
package com.tortefen.android.rest.model.article;

import com.tortefen.android.rest.model.StyleCard;

import java.util.ArrayList;

public class Outro {
  public ArrayList<StyleCard> data;
}
