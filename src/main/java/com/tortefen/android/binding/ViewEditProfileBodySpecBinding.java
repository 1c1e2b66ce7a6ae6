/*
 * Binds the body-spec section of the edit-profile screen: an edit button, a TextView and a title
 * view, all found under a plain View root. inflate attaches R.layout.view_edit_profile_body_spec
 * to a required parent and then binds that parent. The caller's own container therefore serves as
 * the binding's root. bind checks each ID in turn and throws, naming the first one missing, so a
 * returned holder always has all three views.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.profile.editprofile.EditProfileTitle;
import com.tortefen.ui.component.button.ButtonH50SolidFixed;

import java.util.Objects;

public final class ViewEditProfileBodySpecBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind. Through inflate, that is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ButtonH50SolidFixed editBodySpecButton;

    @NonNull
    public final TextView specDetails;

    @NonNull
    public final EditProfileTitle title;

    private ViewEditProfileBodySpecBinding(
        @NonNull View rootView,
        @NonNull ButtonH50SolidFixed editBodySpecButton,
        @NonNull TextView specDetails,
        @NonNull EditProfileTitle title
    ) {
        this.rootView = rootView;
        this.editBodySpecButton = editBodySpecButton;
        this.specDetails = specDetails;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEditProfileBodySpecBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // A null parent is rejected here with a NullPointerException. The two-argument inflate
        // below would otherwise not attach anything, and bind would have no root.
        Objects.requireNonNull(parent, "parent");
        // The two-argument form attaches the layout's views to parent.
        inflater.inflate(R.layout.view_edit_profile_body_spec, parent);
        // Binds the container that now holds the inflated views. The IDs are searched under
        // parent, which includes any other children it already had.
        return bind(parent);
    }

    @NonNull
    public static ViewEditProfileBodySpecBinding bind(@NonNull View rootView) {
        // id is set before each lookup so a missing view can be reported by name.
        int id;
        // editBodySpecButton is looked up first, then specDetails, then title. The first miss
        // stops the sequence and leaves id pointing at that view.
        missingId: {
            id = R.id.editBodySpecButton;
            ButtonH50SolidFixed editBodySpecButton = rootView.findViewById(id);
            if (editBodySpecButton == null) {
                break missingId;
            }

            id = R.id.specDetails;
            TextView specDetails = rootView.findViewById(id);
            if (specDetails == null) {
                break missingId;
            }

            id = R.id.title;
            EditProfileTitle title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // No cast is applied to rootView, so this holder accepts a root of any view type.
            return new ViewEditProfileBodySpecBinding(rootView, editBodySpecButton, specDetails,
                    title);
        }
        // Resolves the ID to its resource name for the exception, for example a name of the form
        // package:id/specDetails when specDetails is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
