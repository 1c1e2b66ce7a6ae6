/*
 * Wraps the email login layout, whose root is a ConstraintLayout with no child views exposed, so
 * the binding only hands back that root. Callers either inflate a fresh layout through inflate,
 * which always ends in bind, or pass an already inflated root to bind.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ActivityEmailLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityEmailLoginBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmailLoginBinding bind(@NonNull View rootView) {
        // The explicit check makes a null root fail with the message rootView before the cast
        // below; a non-null root that is not a ConstraintLayout fails at the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivityEmailLoginBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply layout params while the
        // inflated root stays the returned view; with attachToParent true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_email_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
