/*
 * A CheckBox that carries a public userId field and a uiPosition read and written through
 * getUIPosition and setUIPosition; both are 0 until set.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class UserCheckBox extends CheckBox {

  public UserCheckBox(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public UserCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UserCheckBox(Context context) {
    super(context);
  }

  public int userId;
  private int uiPosition;

  public int getUIPosition() {
    return uiPosition;
  }

  public void setUIPosition(int uiPosition) {
    this.uiPosition = uiPosition;
  }

}
