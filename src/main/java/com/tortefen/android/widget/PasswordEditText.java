/*
 * A LoginEditText that masks its input as a password and passes it through PasswordInputFilter2.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

public class PasswordEditText extends LoginEditText {

  public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setPasswordInputType();
  }

  public PasswordEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setPasswordInputType();
  }

  public PasswordEditText(Context context) {
    super(context);
    setPasswordInputType();
  }

  /**
   * Runs after the superclass constructor, so the input type is applied after init and
   * setupFilters.
   */
  private void setPasswordInputType() {
    this.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
  }

  @Override
  void setupFilters() {
    // setFilters replaces the whole filter array, so this is the only filter left on the field.
    InputFilter[] filters = new InputFilter[1];
    filters[0] = new PasswordInputFilter2(this);
    setFilters(filters);
  }
}
