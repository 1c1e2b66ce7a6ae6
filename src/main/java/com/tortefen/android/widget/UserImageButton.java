/*
 * Declares only the three standard constructors, each passing straight to ImageButton, so it
 * behaves exactly as an ImageButton; its separate type is all it adds.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class UserImageButton extends ImageButton {

  public UserImageButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public UserImageButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UserImageButton(Context context) {
    super(context);
  }
}
