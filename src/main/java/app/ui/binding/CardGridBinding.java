/*
 * Holds typed references to the twenty views of one card layout, each found by id under a single
 * root view. The static bind looks up the ids one after another with findViewById. If every lookup
 * succeeds it passes all the views to the private constructor; otherwise it throws, naming the
 * first id that was absent. inflate adds the layout to a given parent and then calls bind on that
 * same parent, so the parent becomes the root that getRoot returns. All fields are final and set
 * once, so a binding keeps pointing at the views it was built with.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class CardGridBinding implements ViewBinding {
    /**
     * The view handed to bind; after inflate this is the parent ViewGroup itself, not a view
     * created from the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView collectButton;

    @NonNull
    public final AppCompatImageView commentButton;

    @NonNull
    public final AppCompatTextView descriptionView;

    @NonNull
    public final View emptyPreviewCommentsOverlay;

    @NonNull
    public final AppCompatImageView likeButton;

    @NonNull
    public final AppCompatImageView moreButton;

    /**
     * Typed as plain View, so a view of any class with this id passes the lookup in bind.
     */
    @NonNull
    public final View moreButtonTouchArea;

    /**
     * A ConstraintLayout Group, whose visibility and elevation are applied to each view it
     * references rather than to a view of its own.
     */
    @NonNull
    public final Group multiPreviewCommentsProfileGroup;

    @NonNull
    public final AppCompatImageView multiProfileThumbnailImage1;

    @NonNull
    public final AppCompatImageView multiProfileThumbnailImage2;

    @NonNull
    public final Group overlayStyleGroup;

    @NonNull
    public final View overlayStyleTopGradation;

    @NonNull
    public final ConstraintLayout previewCommentLayout;

    @NonNull
    public final AppCompatTextView previewCommentView;

    @NonNull
    public final AppCompatTextView ranking;

    @NonNull
    public final Group singlePreviewCommentsProfileGroup;

    @NonNull
    public final AppCompatImageView singleProfileThumbnailImage;

    @NonNull
    public final AppCompatImageView styleImage;

    @NonNull
    public final AppCompatTextView styleStatCountView;

    @NonNull
    public final AppCompatImageView styleTypeIcon;

    /**
     * Called only from bind after every lookup returned non-null. Many parameters share a type, so
     * a swapped pair in the call would still compile; the argument order in bind must match this
     * list.
     */
    private CardGridBinding(@NonNull View rootView, @NonNull AppCompatImageView collectButton,
            @NonNull AppCompatImageView commentButton, @NonNull AppCompatTextView descriptionView,
            @NonNull View emptyPreviewCommentsOverlay, @NonNull AppCompatImageView likeButton,
            @NonNull AppCompatImageView moreButton, @NonNull View moreButtonTouchArea,
            @NonNull Group multiPreviewCommentsProfileGroup,
            @NonNull AppCompatImageView multiProfileThumbnailImage1,
            @NonNull AppCompatImageView multiProfileThumbnailImage2,
            @NonNull Group overlayStyleGroup, @NonNull View overlayStyleTopGradation,
            @NonNull ConstraintLayout previewCommentLayout,
            @NonNull AppCompatTextView previewCommentView, @NonNull AppCompatTextView ranking,
            @NonNull Group singlePreviewCommentsProfileGroup,
            @NonNull AppCompatImageView singleProfileThumbnailImage,
            @NonNull AppCompatImageView styleImage, @NonNull AppCompatTextView styleStatCountView,
            @NonNull AppCompatImageView styleTypeIcon) {
        this.rootView = rootView;
        this.collectButton = collectButton;
        this.commentButton = commentButton;
        this.descriptionView = descriptionView;
        this.emptyPreviewCommentsOverlay = emptyPreviewCommentsOverlay;
        this.likeButton = likeButton;
        this.moreButton = moreButton;
        this.moreButtonTouchArea = moreButtonTouchArea;
        this.multiPreviewCommentsProfileGroup = multiPreviewCommentsProfileGroup;
        this.multiProfileThumbnailImage1 = multiProfileThumbnailImage1;
        this.multiProfileThumbnailImage2 = multiProfileThumbnailImage2;
        this.overlayStyleGroup = overlayStyleGroup;
        this.overlayStyleTopGradation = overlayStyleTopGradation;
        this.previewCommentLayout = previewCommentLayout;
        this.previewCommentView = previewCommentView;
        this.ranking = ranking;
        this.singlePreviewCommentsProfileGroup = singlePreviewCommentsProfileGroup;
        this.singleProfileThumbnailImage = singleProfileThumbnailImage;
        this.styleImage = styleImage;
        this.styleStatCountView = styleStatCountView;
        this.styleTypeIcon = styleTypeIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Checks the ids in the order written below and stops at the first null. The id local always
     * holds the id being tried, so the failure path after the block can name exactly that view. A
     * view that is found but has a different class fails at the assignment with a
     * ClassCastException instead.
     */
    @NonNull
    public static CardGridBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that was not found.
        int id;
        missingId: {
            // Assigned before each lookup; if the next findViewById returns null, this is the
            // value the failure path resolves.
            id = ViewIds.collectButton;

            // findViewById is generic, so the result is cast to the declared local type here.
            AppCompatImageView collectButton = rootView.findViewById(id);
            if (collectButton == null) {
                break missingId;
            }

            id = ViewIds.commentButton;

            AppCompatImageView commentButton = rootView.findViewById(id);
            if (commentButton == null) {
                break missingId;
            }

            id = ViewIds.descriptionView;

            AppCompatTextView descriptionView = rootView.findViewById(id);
            if (descriptionView == null) {
                break missingId;
            }

            id = ViewIds.emptyPreviewCommentsOverlay;

            View emptyPreviewCommentsOverlay = rootView.findViewById(id);
            if (emptyPreviewCommentsOverlay == null) {
                break missingId;
            }

            id = ViewIds.likeButton;

            AppCompatImageView likeButton = rootView.findViewById(id);
            if (likeButton == null) {
                break missingId;
            }

            id = ViewIds.moreButton;

            AppCompatImageView moreButton = rootView.findViewById(id);
            if (moreButton == null) {
                break missingId;
            }

            id = ViewIds.moreButtonTouchArea;

            View moreButtonTouchArea = rootView.findViewById(id);
            if (moreButtonTouchArea == null) {
                break missingId;
            }

            id = ViewIds.multiPreviewCommentsProfileGroup;

            Group multiPreviewCommentsProfileGroup = rootView.findViewById(id);
            if (multiPreviewCommentsProfileGroup == null) {
                break missingId;
            }

            id = ViewIds.multiProfileThumbnailImage1;

            AppCompatImageView multiProfileThumbnailImage1 = rootView.findViewById(id);
            if (multiProfileThumbnailImage1 == null) {
                break missingId;
            }

            id = ViewIds.multiProfileThumbnailImage2;

            AppCompatImageView multiProfileThumbnailImage2 = rootView.findViewById(id);
            if (multiProfileThumbnailImage2 == null) {
                break missingId;
            }

            id = ViewIds.overlayStyleGroup;

            Group overlayStyleGroup = rootView.findViewById(id);
            if (overlayStyleGroup == null) {
                break missingId;
            }

            id = ViewIds.overlayStyleTopGradation;

            View overlayStyleTopGradation = rootView.findViewById(id);
            if (overlayStyleTopGradation == null) {
                break missingId;
            }

            id = ViewIds.previewCommentLayout;

            ConstraintLayout previewCommentLayout = rootView.findViewById(id);
            if (previewCommentLayout == null) {
                break missingId;
            }

            id = ViewIds.previewCommentView;

            AppCompatTextView previewCommentView = rootView.findViewById(id);
            if (previewCommentView == null) {
                break missingId;
            }

            id = ViewIds.ranking;

            AppCompatTextView ranking = rootView.findViewById(id);
            if (ranking == null) {
                break missingId;
            }

            id = ViewIds.singlePreviewCommentsProfileGroup;

            Group singlePreviewCommentsProfileGroup = rootView.findViewById(id);
            if (singlePreviewCommentsProfileGroup == null) {
                break missingId;
            }

            id = ViewIds.singleProfileThumbnailImage;

            AppCompatImageView singleProfileThumbnailImage = rootView.findViewById(id);
            if (singleProfileThumbnailImage == null) {
                break missingId;
            }

            id = ViewIds.styleImage;

            AppCompatImageView styleImage = rootView.findViewById(id);
            if (styleImage == null) {
                break missingId;
            }

            id = ViewIds.styleStatCountView;

            AppCompatTextView styleStatCountView = rootView.findViewById(id);
            if (styleStatCountView == null) {
                break missingId;
            }

            id = ViewIds.styleTypeIcon;

            AppCompatImageView styleTypeIcon = rootView.findViewById(id);
            if (styleTypeIcon == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned non-null.
            return new CardGridBinding(rootView, collectButton, commentButton, descriptionView,
                    emptyPreviewCommentsOverlay, likeButton, moreButton, moreButtonTouchArea,
                    multiPreviewCommentsProfileGroup, multiProfileThumbnailImage1,
                    multiProfileThumbnailImage2, overlayStyleGroup, overlayStyleTopGradation,
                    previewCommentLayout, previewCommentView, ranking,
                    singlePreviewCommentsProfileGroup, singleProfileThumbnailImage, styleImage,
                    styleStatCountView, styleTypeIcon);
        }
        // Turns the numeric id into its resource name, in the form package:type/entry, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the name resolved above, for example Missing
        // required view with ID: followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CardGridBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Fails at once with the message parent if it is null, before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the new views to parent and returns parent, so the
        // return value is not needed.
        inflater.inflate(LayoutIds.card_2grid_30_37_dailylook_style, parent);
        // Binds against parent, so findViewById searches the whole parent tree, including any
        // children it had before this call.
        return bind(parent);
    }
}
