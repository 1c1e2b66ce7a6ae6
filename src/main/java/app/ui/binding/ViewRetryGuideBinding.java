/*
 * Binds a retry prompt layout with a text button, a caption and an icon to typed final fields.
 * bind searches an existing tree in a fixed order and stops at the first missing child with an
 * exception naming its resource. inflate attaches the layout to a parent and then binds that
 * parent, so the parent becomes the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class ViewRetryGuideBinding implements ViewBinding {

    /**
     * The tree that was searched; with inflate it is the caller's parent rather than a view from
     * the layout.
     */
    @NonNull
    private final View rootView;
    /**
     * A text view serving as the button, so the lookup requires AppCompatTextView, not a button
     * class.
     */
    @NonNull
    public final AppCompatTextView retryButton;
    @NonNull
    public final AppCompatTextView retryCaption;
    @NonNull
    public final AppCompatImageView retryIcon;

    private ViewRetryGuideBinding(@NonNull View rootView, @NonNull AppCompatTextView retryButton,
            @NonNull AppCompatTextView retryCaption, @NonNull AppCompatImageView retryIcon) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.retryCaption = retryCaption;
        this.retryIcon = retryIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRetryGuideBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so the error path can name the missing view.
        int id;
        // A null at any step leaves the block early. For example, a missing retryCaption stops the
        // search with id equal to ViewIds.retryCaption, and retryIcon is never looked up.
        missingId: {
            id = ViewIds.retryButton;
            AppCompatTextView retryButton = rootView.findViewById(id);
            if (retryButton == null) {
                break missingId;
            }

            id = ViewIds.retryCaption;
            AppCompatTextView retryCaption = rootView.findViewById(id);
            if (retryCaption == null) {
                break missingId;
            }

            id = ViewIds.retryIcon;
            AppCompatImageView retryIcon = rootView.findViewById(id);
            if (retryIcon == null) {
                break missingId;
            }

            return new ViewRetryGuideBinding(rootView, retryButton, retryCaption, retryIcon);
        }
        // Converts the id to its resource name; getResourceName throws Resources.NotFoundException
        // for an id these resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewRetryGuideBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.view_retry_guide, parent);
        // Binding parent means its earlier children with these ids may be matched before the views
        // just attached.
        return bind(parent);
    }
}
