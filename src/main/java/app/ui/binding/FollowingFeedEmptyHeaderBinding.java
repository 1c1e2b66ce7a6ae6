/*
 * Binds the single title text of a header layout, found by id under a root view. bind throws with
 * the resource name if the title id is absent. inflate attaches the layout to a non-null parent
 * and binds against that parent, which becomes the root returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class FollowingFeedEmptyHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView title;

    private FollowingFeedEmptyHeaderBinding(@NonNull View rootView, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Only one lookup is made, so the failure path can only ever name the title id.
     */
    @NonNull
    public static FollowingFeedEmptyHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        missingId: {
            id = ViewIds.title;

            // The generic findViewById casts the result, so a view with this id that is not an
            // AppCompatTextView throws ClassCastException here.
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new FollowingFeedEmptyHeaderBinding(rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FollowingFeedEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent with the message parent before inflating.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.view_following_feed_empty_header, parent);
        return bind(parent);
    }
}
