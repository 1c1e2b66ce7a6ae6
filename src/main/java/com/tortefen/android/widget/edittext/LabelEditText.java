/*
 * EditText with a gray200 hint that swaps a start or end compound icon between an empty and a
 * filled drawable as text appears and disappears. onTextChanged drives setIconState, sets
 * dataChanged and calls the TextChangeListener. Passing false to setIconsEnabled turns all three
 * off, and icon resources of -1 mean no icon.
 */
package com.tortefen.android.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.tortefen.android.R;

public class LabelEditText extends EditText {

    /**
     * Shared by the start and end branches: true while a filled icon is shown.
     */
    boolean iconShown = false;
    protected int emptyIconRes = -1;
    protected int iconRes = -1;
    protected int emptyEndIconRes = -1;
    protected int endIconRes = -1;
    protected int drawableRes;
    Context context;
    boolean error;
    TextChangeListener textListener;

    public LabelEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHint(context);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHint(context);
    }

    private void initHint(Context context) {
        this.context = context;

        setHintTextColor(context.getResources().getColor(R.color.gray200));
    }

    /**
     * textLength is the lengthAfter of the latest edit, not the total length, so a deletion passes
     * 0 and getText() decides. With "ab", deleting b leaves one character and keeps the filled
     * icon; deleting a then shows the empty icon.
     */
    private void setIconState(int textLength) {
        if (iconRes != -1) {
            if (!iconShown) {
                if (textLength > 0) {
                    setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                    iconShown = true;
                }
            } else {
                if (textLength == 0) {
                    if (getText().length() != 0) {
                        setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
                        iconShown = true;
                        // Returning here also skips the end-icon branch for this edit.
                        return;
                    }
                    setCompoundDrawablesWithIntrinsicBounds(emptyIconRes, 0, 0, 0);
                    iconShown = false;
                }
            }
        }

        if (endIconRes != -1) {
            if (!iconShown) {
                if (textLength > 0) {
                    // This call replaces all four compound drawables, so it also clears any start
                    // icon set above.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, endIconRes, 0);
                    iconShown = true;
                }
            } else {
                if (textLength == 0) {
                    if (getText().length() != 0) {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, endIconRes, 0);
                        iconShown = true;
                        return;
                    }
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, emptyEndIconRes, 0);
                    iconShown = false;
                }
            }
        }
    }

    public void setIcons(int emptyIconRes, int iconRes, int drawableRes) {
        this.emptyIconRes = emptyIconRes;
        this.iconRes = iconRes;
        this.drawableRes = drawableRes;
    }

    public void setIconsEnabled(int emptyIconRes, int iconRes, int drawableRes, boolean enabled) {
        setIcons(emptyIconRes, iconRes, drawableRes);
        // While disabled, onTextChanged returns before updating icons, setting dataChanged or
        // calling the listener.
        iconsEnabled = enabled;
    }

    boolean dataChanged = false;
    boolean iconsEnabled = true;

    public boolean getDataChanged() {
        return dataChanged;
    }

    @Override
    protected boolean getDefaultEditable() {
        return super.getDefaultEditable();
    }

    @Override
    public CharSequence getImeActionLabel() {
        return super.getImeActionLabel();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // If the base constructor sets text, field initializers have not run yet, so iconsEnabled
        // is still false and that text changes no icon and leaves dataChanged false.
        if (!iconsEnabled) { return; }

        setIconState(lengthAfter);
        // dataChanged is never reset in this class, so once any handled edit happens,
        // getDataChanged returns true from then on.
        dataChanged = true;
        if (textListener != null) {
            textListener.onTextChanged2();
        }
    }

    public void setError(boolean error) {
        // This overload only records the flag and changes nothing on screen.
        this.error = error;
    }

    @Override
    public void setImeActionLabel(CharSequence label, int actionId) {
        super.setImeActionLabel(label, actionId);
    }


    public interface TextChangeListener {
        public void onTextChanged2();
    }

    public void setTextListener(TextChangeListener listener) {
        this.textListener = listener;
    }

}
