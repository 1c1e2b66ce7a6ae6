/*
 * An EditText that swaps its left or right compound drawable between an "empty" and a "filled"
 * icon as text appears and disappears, and can show an error icon instead. onTextChanged feeds
 * each edit into setIconState, marks dataChanged and notifies an optional TextChangeListener;
 * refreshIcons reapplies the icons on demand from the error flag or the full text length. Icon ids
 * default to -1, which means that side is not managed, so an icon setter must run before any icon
 * changes.
 */
package com.tortefen.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.tortefen.android.R;

public class LabelEditText extends EditText {
  /**
   * True while a filled icon is showing; the left and right branches share this one flag.
   */
  boolean iconShown = false;
  int leftEmptyIcon = -1;
  int leftIcon = -1;
  int rightEmptyIcon = -1;
  int rightIcon = -1;
  Context context;
  boolean dataChanged = false;

  boolean iconUpdateEnabled = true;
  int errorIcon;
  boolean error;
  TextChangeListener textChangeListener;

  public LabelEditText(Context context) {
    super(context);
    init(context);
  }

  public LabelEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public LabelEditText(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    this.context = context;
    setHintTextColor(this.context.getResources().getColor(R.color.edit_hint_text));
  }

  /**
   * textCount is the number of inserted characters from onTextChanged, so a deletion passes 0 and
   * the real length is then checked: deleting "b" from "ab" passes 0, the length is 1, so the
   * filled left icon stays and the return skips the right branch. Each drawable call sets the
   * other three sides to none.
   */
  private void setIconState(int textCount) {
    if (leftIcon != -1) {
      if ((!iconShown)) {
        if (textCount > 0) {
          setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0);
          iconShown = true;
        }
      } else if (textCount == 0) {
        if (getText().length() == 0) {
          setCompoundDrawablesWithIntrinsicBounds(leftEmptyIcon, 0, 0, 0);
          iconShown = false;
        } else {
          setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, 0, 0);
          iconShown = true;
          return;
        }
      }
    }

    if (rightIcon != -1) {
      if (!iconShown) {
        if (textCount > 0) {
          setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);
          iconShown = true;
        }
      } else if (textCount == 0) {
        if (getText().length() == 0) {
          setCompoundDrawablesWithIntrinsicBounds(0, 0, rightEmptyIcon, 0);
          iconShown = false;
        } else {
          setCompoundDrawablesWithIntrinsicBounds(0, 0, rightIcon, 0);
          iconShown = true;
        }
      }
    }
  }

  public void resetDataChanged() {
    dataChanged = false;
  }

  public void setLeftIcons(int leftEmptyIcon, int leftIcon) {
    this.leftEmptyIcon = leftEmptyIcon;
    this.leftIcon = leftIcon;
  }

  public void setLeftIconsWithError(int leftEmptyIcon, int leftIcon, int errorIcon) {
    this.leftEmptyIcon = leftEmptyIcon;
    this.leftIcon = leftIcon;
    this.errorIcon = errorIcon;
  }

  public void setIconsWithUpdate(int leftEmptyIcon, int leftIcon, int errorIcon, boolean enabled) {
    setLeftIconsWithError(leftEmptyIcon, leftIcon, errorIcon);
    this.iconUpdateEnabled = enabled;
  }

  public void setRightIconsWithListener(int defaultRight, int targetRight, boolean b, TextChangeListener listener) {
    setRightIcons(defaultRight, targetRight);
    this.textChangeListener = listener;
  }

  /**
   * setError only stores the flag; this call is what puts errorIcon on the left on screen, or goes
   * back to the normal icons.
   */
  public void refreshIcons() {
    if(error) {
      setCompoundDrawablesWithIntrinsicBounds(errorIcon, 0, 0, 0);
    } else {
      setIconState(getText().length());
    }
  }

  public void setRightIcons(int rightEmptyIcon, int rightIcon) {
    this.rightEmptyIcon = rightEmptyIcon;
    this.rightIcon = rightIcon;
  }

  public boolean getDataChanged() {
    return dataChanged;
  }

  @Override
  protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
    super.onTextChanged(text, start, lengthBefore, lengthAfter);
    // With updates off, edits change no icons, leave dataChanged as it is and skip the listener.
    if (iconUpdateEnabled) {
      setIconState(lengthAfter);
      dataChanged = true;
      if (textChangeListener != null) textChangeListener.onTextChanged();
    }
  }

  public void setError(boolean error) {
    this.error = error;
  }
}
