/*
 * A base single-line EditText for login fields: each subclass supplies its input filters, and
 * setError switches between a failure background and a normal one.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.tortefen.android.R;

public abstract class LoginEditText  extends EditText {
  public LoginEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  public LoginEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public LoginEditText(Context context) {
    super(context);
    init();
  }

  /**
   * Called from the constructor through init, before any subclass constructor body or field
   * initializer runs, so an override must not rely on subclass fields.
   */
  abstract void setupFilters();

  protected void init() {
    this.setSingleLine(true);
    this.setMaxLines(1);
    this.setLines(1);
    setupFilters();
    this.setHintTextColor(getResources().getColor(R.color.dialog_label_text));
  }

  public void setError(boolean isError) {
    if(isError) {
      setBackgroundResource(R.drawable.input_bg_fail);
    } else {

      setBackgroundResource(R.drawable.registration_input_bg);
    }

    invalidate();
  }
}
