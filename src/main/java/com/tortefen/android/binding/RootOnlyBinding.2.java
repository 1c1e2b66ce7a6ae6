/*
 * Wraps a layout root that has no child views to look up, so bind only checks the root for null
 * and stores it.
 */
package com.tortefen.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootOnlyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private RootOnlyBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RootOnlyBinding bind(@NonNull View rootView) {
        // @NonNull is only an annotation, so a null argument still reaches this check and is
        // rejected with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new RootOnlyBinding(rootView);
    }
}
