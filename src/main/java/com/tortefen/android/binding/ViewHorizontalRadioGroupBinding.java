/*
 * Binds a layout exposing a single LinearLayout, rg_radio_group, as rgRadioGroup. inflate attaches
 * the layout's contents into a required parent and binds that parent. bind throws a
 * NullPointerException naming the id when the LinearLayout is not found under the root it is
 * given.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ViewHorizontalRadioGroupBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout rgRadioGroup;

    private ViewHorizontalRadioGroupBinding(@NonNull View rootView,
            @NonNull LinearLayout rgRadioGroup) {
        this.rootView = rootView;
        this.rgRadioGroup = rgRadioGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHorizontalRadioGroupBinding bind(@NonNull View rootView) {
        // If rg_radio_group is absent, the message reads "Missing required view with ID: "
        // followed by a name of the form package:id/rg_radio_group.
        int id = R.id.rg_radio_group;
        LinearLayout rgRadioGroup = rootView.findViewById(id);
        if (rgRadioGroup == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ViewHorizontalRadioGroupBinding(rootView, rgRadioGroup);
    }

    @NonNull
    public static ViewHorizontalRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is mandatory because it becomes the binding's root; a null parent fails here with
        // the message parent rather than inside the inflater.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_horizontal_radio_group, parent);
        return bind(parent);
    }
}
