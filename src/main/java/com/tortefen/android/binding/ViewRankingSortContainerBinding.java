/*
 * Binds a ranking sort container of four TextViews: daily, monthly and weekly buttons plus a sort
 * button. inflate merges the layout into a required parent and binds that parent. bind looks the
 * four ids up in the order daily, monthly, sort, weekly and throws on the first absent one, so a
 * returned binding holds all four.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class ViewRankingSortContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView dailyButton;

    @NonNull
    public final TextView monthlyButton;

    @NonNull
    public final TextView sortButton;

    @NonNull
    public final TextView weeklyButton;

    /**
     * Parameters come in the order daily, monthly, sort, weekly. All four share the TextView type,
     * so swapping two arguments still compiles and would bind the wrong buttons.
     */
    private ViewRankingSortContainerBinding(@NonNull View rootView, @NonNull TextView dailyButton,
            @NonNull TextView monthlyButton, @NonNull TextView sortButton,
            @NonNull TextView weeklyButton) {
        this.rootView = rootView;
        this.dailyButton = dailyButton;
        this.monthlyButton = monthlyButton;
        this.sortButton = sortButton;
        this.weeklyButton = weeklyButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRankingSortContainerBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // Example: with dailyButton and monthlyButton present but sortButton and weeklyButton
        // absent, id is R.id.sortButton at the break, so only sortButton is named in the error.
        missingId: {
            id = R.id.dailyButton;
            TextView dailyButton = rootView.findViewById(id);
            if (dailyButton == null) {
                break missingId;
            }

            id = R.id.monthlyButton;
            TextView monthlyButton = rootView.findViewById(id);
            if (monthlyButton == null) {
                break missingId;
            }

            id = R.id.sortButton;
            TextView sortButton = rootView.findViewById(id);
            if (sortButton == null) {
                break missingId;
            }

            id = R.id.weeklyButton;
            TextView weeklyButton = rootView.findViewById(id);
            if (weeklyButton == null) {
                break missingId;
            }

            // All four views are non-null here because each null result left the block before this
            // return.
            return new ViewRankingSortContainerBinding(rootView, dailyButton, monthlyButton,
                    sortButton, weeklyButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewRankingSortContainerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The layout is attached into parent and the return value dropped, so bind searches all of
        // parent for the four buttons.
        inflater.inflate(R.layout.view_ranking_sort_container, parent);
        return bind(parent);
    }
}
