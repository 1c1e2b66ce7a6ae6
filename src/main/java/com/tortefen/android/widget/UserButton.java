/*
 * A Button that carries a public userId; there is no setter, so callers assign the field directly
 * and read it back with getUserId.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class UserButton extends Button {

  public UserButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public UserButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UserButton(Context context) {
    super(context);
  }

  public int userId;

  public int getUserId() {
    return userId;
  }
}
