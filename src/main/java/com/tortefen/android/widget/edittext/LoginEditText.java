/*
 * Base for single-line login fields: configure forces one line, installs the subclass's input
 * filters through the abstract setupFilters and sets a gray400 hint color. setError switches
 * between a failure background and the normal registration input background.
 */
package com.tortefen.android.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.tortefen.android.R;

public abstract class LoginEditText extends EditText {
    //*****************************************************************************
    // Constructors
    //*****************************************************************************

    public LoginEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // configure runs from the constructor before subclass field initializers, so a subclass's
        // setupFilters must not depend on its own instance fields.
        configure();
    }

    //*****************************************************************************
    // Initialization methods
    //*****************************************************************************
    protected void configure() {
        setSingleLine(true);
        setMaxLines(1);
        setLines(1);
        setupFilters();

        setHintTextColor(getResources().getColor(R.color.gray400));
    }

    public abstract void setupFilters();

    //********
    //error setter
    //********
    public void setError(boolean error) {
        if (error) {
            setBackgroundResource(R.drawable.input_bg_fail);
        } else {
            setBackgroundResource(R.drawable.registration_input_bg);
        }

        invalidate();
    }


}
