/*
 * Collects the eleven views of a feedback bar: collect, comment, like and share buttons, their
 * counts, a view count with an information icon, and a guide tooltip with its text. bind resolves
 * each id beneath a root view in field order and throws, naming the first one missing. inflate
 * attaches the layout to a parent and binds that parent. All fields are final and non-null once an
 * instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class FeedbackBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView collectButton;

    @NonNull
    public final AppCompatTextView collectCount;

    @NonNull
    public final ConstraintLayout collectGuideTooltip;

    @NonNull
    public final AppCompatTextView collectGuideTooltipText;

    @NonNull
    public final AppCompatImageView commentButton;

    @NonNull
    public final AppCompatTextView commentCount;

    @NonNull
    public final AppCompatImageView likeButton;

    @NonNull
    public final AppCompatTextView likeCount;

    @NonNull
    public final AppCompatImageView shareButton;

    @NonNull
    public final AppCompatTextView viewCount;

    /**
     * Declared as a plain ImageView rather than an AppCompat type, so any ImageView subclass at
     * this id is accepted.
     */
    @NonNull
    public final ImageView viewCountInformation;

    private FeedbackBinding(@NonNull View rootView, @NonNull AppCompatImageView collectButton,
            @NonNull AppCompatTextView collectCount,
            @NonNull ConstraintLayout collectGuideTooltip,
            @NonNull AppCompatTextView collectGuideTooltipText,
            @NonNull AppCompatImageView commentButton,
            @NonNull AppCompatTextView commentCount,
            @NonNull AppCompatImageView likeButton, @NonNull AppCompatTextView likeCount,
            @NonNull AppCompatImageView shareButton, @NonNull AppCompatTextView viewCount,
            @NonNull ImageView viewCountInformation) {
        this.rootView = rootView;
        this.collectButton = collectButton;
        this.collectCount = collectCount;
        this.collectGuideTooltip = collectGuideTooltip;
        this.collectGuideTooltipText = collectGuideTooltipText;
        this.commentButton = commentButton;
        this.commentCount = commentCount;
        this.likeButton = likeButton;
        this.likeCount = likeCount;
        this.shareButton = shareButton;
        this.viewCount = viewCount;
        this.viewCountInformation = viewCountInformation;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View view) {
        // Updated before every lookup, so after a break it holds exactly the identifier whose view
        // was absent.
        int id;
        missingId: {
            // Eleven lookups follow in a fixed order. The first null ends the block, and no later
            // id is checked.
            id = ViewIds.collectButton;
            AppCompatImageView collectButton = view.findViewById(id);
            if (collectButton == null) {
                break missingId;
            }

            id = ViewIds.collectCount;
            AppCompatTextView collectCount = view.findViewById(id);
            if (collectCount == null) {
                break missingId;
            }

            id = ViewIds.collectGuideTooltip;
            // findViewById is generic. A view that has this id but is not a ConstraintLayout fails
            // with ClassCastException at this assignment, not with the missing-id exception.
            ConstraintLayout collectGuideTooltip = view.findViewById(id);
            if (collectGuideTooltip == null) {
                break missingId;
            }

            id = ViewIds.collectGuideTooltipText;
            AppCompatTextView collectGuideTooltipText = view.findViewById(id);
            if (collectGuideTooltipText == null) {
                break missingId;
            }

            id = ViewIds.commentButton;
            AppCompatImageView commentButton = view.findViewById(id);
            if (commentButton == null) {
                break missingId;
            }

            id = ViewIds.commentCount;
            AppCompatTextView commentCount = view.findViewById(id);
            if (commentCount == null) {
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

            id = ViewIds.shareButton;
            AppCompatImageView shareButton = view.findViewById(id);
            if (shareButton == null) {
                break missingId;
            }

            id = ViewIds.viewCount;
            AppCompatTextView viewCount = view.findViewById(id);
            if (viewCount == null) {
                break missingId;
            }

            id = ViewIds.viewCountInformation;
            ImageView viewCountInformation = view.findViewById(id);
            if (viewCountInformation == null) {
                break missingId;
            }

            // Arguments are positional, and several share a type; likeCount and commentCount are
            // both AppCompatTextView, for instance. A swap would compile and bind each count to
            // the other's view.
            return new FeedbackBinding(view, collectButton, collectCount, collectGuideTooltip, collectGuideTooltipText, commentButton, commentCount, likeButton, likeCount, shareButton, viewCount, viewCountInformation);
        }
        // Reached only through a break. The thrown NullPointerException carries the resource name
        // of the missing id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // The inflated views become children of parent, which is then passed to bind and becomes
        // the binding's root.
        inflater.inflate(LayoutIds.etc_feedback, parent);
        return bind(parent);
    }
}
