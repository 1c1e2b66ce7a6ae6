/*
 * Wraps a comment row's eight views: author name, comment text, creation time, like button and
 * count, menu button, profile image and reply text, each held in a public final field. bind looks
 * the eight ids up in a fixed order beneath a root view and stops at the first one absent. inflate
 * attaches the layout to a parent supplied by the caller and binds that parent. The constructor is
 * private, so instances come only from these two factories.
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

public final class CommentItemBinding implements ViewBinding {
    /**
     * The view passed to bind. After inflate this is the parent the layout was added to, not a
     * child of it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView authorName;

    @NonNull
    public final AppCompatTextView comment;

    @NonNull
    public final AppCompatTextView createAt;

    @NonNull
    public final AppCompatImageView likeButton;

    @NonNull
    public final AppCompatTextView likeCount;

    @NonNull
    public final AppCompatImageView menuButton;

    @NonNull
    public final AppCompatImageView profileImage;

    @NonNull
    public final AppCompatTextView reply;

    private CommentItemBinding(@NonNull View rootView, @NonNull AppCompatTextView authorName,
            @NonNull AppCompatTextView comment, @NonNull AppCompatTextView createAt,
            @NonNull AppCompatImageView likeButton, @NonNull AppCompatTextView likeCount,
            @NonNull AppCompatImageView menuButton, @NonNull AppCompatImageView profileImage,
            @NonNull AppCompatTextView reply) {
        this.rootView = rootView;
        this.authorName = authorName;
        this.comment = comment;
        this.createAt = createAt;
        this.likeButton = likeButton;
        this.likeCount = likeCount;
        this.menuButton = menuButton;
        this.profileImage = profileImage;
        this.reply = reply;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentItemBinding bind(@NonNull View view) {
        // Declared outside the labeled block so that its last value survives a break. At the throw
        // it always names the id that failed.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing the exception reports
            // only the earliest, here authorName.
            id = ViewIds.authorName;
            AppCompatTextView authorName = view.findViewById(id);
            if (authorName == null) {
                break missingId;
            }

            id = ViewIds.comment;
            AppCompatTextView comment = view.findViewById(id);
            if (comment == null) {
                break missingId;
            }

            id = ViewIds.createAt;
            AppCompatTextView createAt = view.findViewById(id);
            if (createAt == null) {
                break missingId;
            }

            id = ViewIds.likeButton;
            AppCompatImageView likeButton = view.findViewById(id);
            if (likeButton == null) {
                break missingId;
            }

            id = ViewIds.likeCount;
            AppCompatTextView likeCount = view.findViewById(id);
            if (likeCount == null) {
                break missingId;
            }

            id = ViewIds.menuButton;
            AppCompatImageView menuButton = view.findViewById(id);
            if (menuButton == null) {
                break missingId;
            }

            id = ViewIds.profileImage;
            AppCompatImageView profileImage = view.findViewById(id);
            if (profileImage == null) {
                break missingId;
            }

            id = ViewIds.reply;
            AppCompatTextView reply = view.findViewById(id);
            if (reply == null) {
                break missingId;
            }

            return new CommentItemBinding(view, authorName, comment, createAt, likeButton, likeCount, menuButton, profileImage, reply);
        }
        // getResourceName turns the numeric id into its resource name for the message. A missing
        // view is raised as NullPointerException and never returned as a null field.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails here with the message "parent", before any inflation is attempted.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.list_h56_etc_comment, parent);
        // findViewById searches parent and all its descendants, so another view under parent with
        // one of these ids may be bound in place of the one just inflated.
        return bind(parent);
    }
}
