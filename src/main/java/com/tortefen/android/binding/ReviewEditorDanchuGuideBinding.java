/*
 * Binds the layout view_review_editor_danchu_guide, a ConstraintLayout root with a header and
 * twelve TextViews in four numbered groups: caution1 to caution3, cautionNumber1 to
 * cautionNumber3, description1 to description3 and descriptionNumber1 to descriptionNumber3.
 * inflate builds the tree, optionally adds it to a parent and hands the root to bind. bind looks
 * up all thirteen views one by one. The binding is built only when every lookup succeeds;
 * otherwise the first absent id is reported in a NullPointerException.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ReviewEditorDanchuGuideBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    /**
     * Each of the four groups has one member for each suffix 1, 2 and 3. The fields are all plain
     * TextView, so a lookup succeeds for any TextView subclass found at that id.
     */
    @NonNull public final TextView caution1;

    @NonNull public final TextView caution2;

    @NonNull public final TextView caution3;

    @NonNull public final TextView cautionNumber1;

    @NonNull public final TextView cautionNumber2;

    @NonNull public final TextView cautionNumber3;

    @NonNull public final TextView description1;

    @NonNull public final TextView description2;

    @NonNull public final TextView description3;

    @NonNull public final TextView descriptionNumber1;

    @NonNull public final TextView descriptionNumber2;

    @NonNull public final TextView descriptionNumber3;

    @NonNull public final TextView header;

    /**
     * Parameters are in the same alphabetical order as the fields and the lookups in bind, and the
     * call at the end of bind passes them by position. Because every argument but the root is a
     * TextView, swapped arguments would still compile and bind the wrong views.
     */
    private ReviewEditorDanchuGuideBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView caution1, @NonNull TextView caution2, @NonNull TextView caution3,
            @NonNull TextView cautionNumber1, @NonNull TextView cautionNumber2,
            @NonNull TextView cautionNumber3, @NonNull TextView description1,
            @NonNull TextView description2, @NonNull TextView description3,
            @NonNull TextView descriptionNumber1, @NonNull TextView descriptionNumber2,
            @NonNull TextView descriptionNumber3, @NonNull TextView header) {
        this.rootView = rootView;
        this.caution1 = caution1;
        this.caution2 = caution2;
        this.caution3 = caution3;
        this.cautionNumber1 = cautionNumber1;
        this.cautionNumber2 = cautionNumber2;
        this.cautionNumber3 = cautionNumber3;
        this.description1 = description1;
        this.description2 = description2;
        this.description3 = description3;
        this.descriptionNumber1 = descriptionNumber1;
        this.descriptionNumber2 = descriptionNumber2;
        this.descriptionNumber3 = descriptionNumber3;
        this.header = header;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReviewEditorDanchuGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root; parent, if given, only
        // provides layout params.
        View root = inflater.inflate(R.layout.view_review_editor_danchu_guide, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, so that flag needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReviewEditorDanchuGuideBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, leaving its id in id.
        int id;
        // Example: if cautionNumber2 is absent, the first four lookups succeed and id is left at
        // R.id.cautionNumber2. The remaining eight lookups are skipped, and the exception names
        // cautionNumber2 even if later views are also absent.
        missingId: {
            id = R.id.caution1;
            TextView caution1 = rootView.findViewById(id);
            if (caution1 == null) {
                break missingId;
            }

            id = R.id.caution2;
            TextView caution2 = rootView.findViewById(id);
            if (caution2 == null) {
                break missingId;
            }

            id = R.id.caution3;
            TextView caution3 = rootView.findViewById(id);
            if (caution3 == null) {
                break missingId;
            }

            id = R.id.cautionNumber1;
            TextView cautionNumber1 = rootView.findViewById(id);
            if (cautionNumber1 == null) {
                break missingId;
            }

            id = R.id.cautionNumber2;
            TextView cautionNumber2 = rootView.findViewById(id);
            if (cautionNumber2 == null) {
                break missingId;
            }

            id = R.id.cautionNumber3;
            TextView cautionNumber3 = rootView.findViewById(id);
            if (cautionNumber3 == null) {
                break missingId;
            }

            id = R.id.description1;
            TextView description1 = rootView.findViewById(id);
            if (description1 == null) {
                break missingId;
            }

            id = R.id.description2;
            TextView description2 = rootView.findViewById(id);
            if (description2 == null) {
                break missingId;
            }

            id = R.id.description3;
            TextView description3 = rootView.findViewById(id);
            if (description3 == null) {
                break missingId;
            }

            id = R.id.descriptionNumber1;
            TextView descriptionNumber1 = rootView.findViewById(id);
            if (descriptionNumber1 == null) {
                break missingId;
            }

            id = R.id.descriptionNumber2;
            TextView descriptionNumber2 = rootView.findViewById(id);
            if (descriptionNumber2 == null) {
                break missingId;
            }

            id = R.id.descriptionNumber3;
            TextView descriptionNumber3 = rootView.findViewById(id);
            if (descriptionNumber3 == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException at
            // this cast.
            return new ReviewEditorDanchuGuideBinding((ConstraintLayout) rootView, caution1,
                    caution2, caution3, cautionNumber1, cautionNumber2, cautionNumber3, description1,
                    description2, description3, descriptionNumber1, descriptionNumber2,
                    descriptionNumber3, header);
        }
        // getResourceName returns the full package:type/entry form, so the message ends with id/
        // followed by the missing entry name. The String and the block label can both be called
        // missingId because Java keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
