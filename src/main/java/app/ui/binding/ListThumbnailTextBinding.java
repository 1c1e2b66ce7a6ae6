/*
 * Binds six views of a list row layout: a dot, a label, two sub texts, a profile image of type
 * ThumbnailSingle and a right-hand icon, each found by id under a root view. bind looks them up in
 * that order and throws naming the first id not found. inflate attaches the layout to a parent and
 * binds against that parent, which getRoot then returns.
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

import com.tortefen.ui.designsystem.thumbnail.ThumbnailSingle;

import java.util.Objects;

public final class ListThumbnailTextBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Typed as plain View, so a view of any class with this id is accepted.
     */
    @NonNull
    public final View dot;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView primarySubText;

    /**
     * Held as ThumbnailSingle; the lookup in bind casts to that type, so a view with this id of
     * another class fails there.
     */
    @NonNull
    public final ThumbnailSingle profileImage;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView secondarySubText;

    /**
     * Called only from bind after all six lookups succeeded. label, primarySubText and
     * secondarySubText share a type, so the argument order in bind must match this list or texts
     * would be silently swapped.
     */
    private ListThumbnailTextBinding(@NonNull View rootView, @NonNull View dot,
            @NonNull AppCompatTextView label, @NonNull AppCompatTextView primarySubText,
            @NonNull ThumbnailSingle profileImage, @NonNull AppCompatImageView rightIcon,
            @NonNull AppCompatTextView secondarySubText) {
        this.rootView = rootView;
        this.dot = dot;
        this.label = label;
        this.primarySubText = primarySubText;
        this.profileImage = profileImage;
        this.rightIcon = rightIcon;
        this.secondarySubText = secondarySubText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Tries dot, label, primarySubText, profileImage, rightIcon, then secondarySubText, and stops
     * at the first null. For example, if only rightIcon is absent, the first four lookups pass, id
     * then holds the rightIcon id, and the message names that view.
     */
    @NonNull
    public static ListThumbnailTextBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        missingId: {
            id = ViewIds.dot;

            View dot = rootView.findViewById(id);
            if (dot == null) {
                break missingId;
            }

            id = ViewIds.label;

            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.primarySubText;

            AppCompatTextView primarySubText = rootView.findViewById(id);
            if (primarySubText == null) {
                break missingId;
            }

            id = ViewIds.profileImage;

            // findViewById infers ThumbnailSingle from the local's type and casts to it here.
            ThumbnailSingle profileImage = rootView.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }

            id = ViewIds.rightIcon;

            AppCompatImageView rightIcon = rootView.findViewById(id);
            if (rightIcon == null) {
                break missingId;
            }

            id = ViewIds.secondarySubText;

            AppCompatTextView secondarySubText = rootView.findViewById(id);
            if (secondarySubText == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null.
            return new ListThumbnailTextBinding(rootView, dot, label, primarySubText,
                    profileImage, rightIcon, secondarySubText);
        }
        // Resolves the id stored before the failed lookup into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListThumbnailTextBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws with the message parent if parent is null, before inflating.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.list_h80_thumbnail_text_dot_subtext, parent);
        // Binds against parent, which now contains the inflated views, so parent is the root.
        return bind(parent);
    }
}
