/*
 * A TextView that installs the shared LinkMovementMethod in every constructor, so clickable spans
 * in its text, such as URL spans, react to taps and can be moved between with arrow keys.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class LinkTextView extends TextView {

  public LinkTextView(Context context) {
    super(context);
    setLinkMovement();
  }

  public LinkTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setLinkMovement();
  }

  public LinkTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setLinkMovement();
  }

  private void setLinkMovement() {
    setMovementMethod(LinkMovementMethod.getInstance());
  }

}
