/*
 * Card types, each tied to a string value ("style" or "qna") that getValue returns.
 */
package com.tortefen.android.rest.model;

public enum StyleCard$TYPE {
    DEFAULT("style"),
    QNA("qna");
  //instance fields
  String mType;

  private StyleCard$TYPE(String type){
    this.mType = type;
  }
    public String getValue() {
        return mType;
    }
}
