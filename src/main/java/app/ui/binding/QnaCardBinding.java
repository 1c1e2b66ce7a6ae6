/*
 * Gives typed, non-null access to the eighteen child views of the card_2grid_30_37_qna_style
 * layout. inflate adds the layout's views directly to a required parent and binds to that parent,
 * so the parent is the root that getRoot returns. bind finds each ID in turn under the root, stops
 * at the first one that is absent, and reports it by resource name in a NullPointerException. The
 * binding is created only after all eighteen lookups succeed, and every field is final.
 * QnaImageStyleBinding looks up the same IDs plus three more, so both cards expose matching fields
 * for their shared views.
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

public final class QnaCardBinding implements ViewBinding {
    /**
     * Returned by getRoot. When the binding comes from inflate, this is the parent group passed
     * in, not a separate inflated view.
     */
    @NonNull private final View rootView;

    public final @NonNull AppCompatImageView collectButton;

    public final @NonNull AppCompatImageView commentButton;

    public final @NonNull AppCompatTextView descriptionView;

    public final @NonNull View emptyPreviewCommentsOverlay;

    public final @NonNull AppCompatImageView likeButton;

    public final @NonNull AppCompatImageView moreButton;

    public final @NonNull View moreButtonTouchArea;

    /**
     * A ConstraintLayout Group: changing its visibility also changes the visibility of the views
     * it references, so callers can show or hide several views through this one field.
     */
    public final @NonNull Group multiPreviewCommentsProfileGroup;

    public final @NonNull AppCompatImageView multiProfileThumbnailImage1;

    public final @NonNull AppCompatImageView multiProfileThumbnailImage2;

    public final @NonNull ConstraintLayout previewCommentLayout;

    public final @NonNull AppCompatTextView previewCommentView;

    public final @NonNull View qnaBackground;

    public final @NonNull AppCompatTextView qnaTitle;

    public final @NonNull AppCompatImageView questionMark;

    /**
     * The Group counterpart of multiPreviewCommentsProfileGroup. Both are required, so a layout
     * that defines only one of them fails to bind.
     */
    public final @NonNull Group singlePreviewCommentsProfileGroup;

    public final @NonNull AppCompatImageView singleProfileThumbnailImage;

    public final @NonNull AppCompatTextView styleStatCountView;

    /**
     * Private, so bind is the only way to obtain an instance; it passes the views in the same
     * order they are declared and looked up.
     */
    private QnaCardBinding(
            @NonNull View rootView,
            @NonNull AppCompatImageView collectButton,
            @NonNull AppCompatImageView commentButton,
            @NonNull AppCompatTextView descriptionView,
            @NonNull View emptyPreviewCommentsOverlay,
            @NonNull AppCompatImageView likeButton,
            @NonNull AppCompatImageView moreButton,
            @NonNull View moreButtonTouchArea,
            @NonNull Group multiPreviewCommentsProfileGroup,
            @NonNull AppCompatImageView multiProfileThumbnailImage1,
            @NonNull AppCompatImageView multiProfileThumbnailImage2,
            @NonNull ConstraintLayout previewCommentLayout,
            @NonNull AppCompatTextView previewCommentView,
            @NonNull View qnaBackground,
            @NonNull AppCompatTextView qnaTitle,
            @NonNull AppCompatImageView questionMark,
            @NonNull Group singlePreviewCommentsProfileGroup,
            @NonNull AppCompatImageView singleProfileThumbnailImage,
            @NonNull AppCompatTextView styleStatCountView) {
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
        this.previewCommentLayout = previewCommentLayout;
        this.previewCommentView = previewCommentView;
        this.qnaBackground = qnaBackground;
        this.qnaTitle = qnaTitle;
        this.questionMark = questionMark;
        this.singlePreviewCommentsProfileGroup = singlePreviewCommentsProfileGroup;
        this.singleProfileThumbnailImage = singleProfileThumbnailImage;
        this.styleStatCountView = styleStatCountView;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    /**
     * The two-argument inflate with a non-null parent attaches the inflated views to parent; bind
     * then searches the whole of parent, including any children it already had.
     */
    public static @NonNull QnaCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects a null parent with a NullPointerException whose message is "parent", before any
        // views are inflated.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.card_2grid_30_37_qna_style, parent);
        return bind(parent);
    }

    /**
     * Accepts any view whose subtree contains all eighteen IDs, such as an already-inflated card
     * root. It creates no views itself.
     */
    public static @NonNull QnaCardBinding bind(@NonNull View rootView) {
        // Records the ID currently being looked up, so that after a break it identifies exactly
        // which view was not found.
        int id;
        // Every failed lookup breaks out of this labeled block and skips the constructor. Because
        // lookups run in field order, a card missing both likeButton and qnaTitle reports
        // likeButton.
        missingId: {
            id = ViewIds.collectButton;;
            // Because findViewById is generic, the result is cast on assignment; a view with this
            // ID but of another class throws ClassCastException instead of reaching the null
            // check.
            AppCompatImageView collectButton = rootView.findViewById(id);
            if (collectButton == null) {
                break missingId;
            }

            id = ViewIds.commentButton;;
            AppCompatImageView commentButton = rootView.findViewById(id);
            if (commentButton == null) {
                break missingId;
            }

            id = ViewIds.descriptionView;;
            AppCompatTextView descriptionView = rootView.findViewById(id);
            if (descriptionView == null) {
                break missingId;
            }

            id = ViewIds.emptyPreviewCommentsOverlay;;
            View emptyPreviewCommentsOverlay = rootView.findViewById(id);
            if (emptyPreviewCommentsOverlay == null) {
                break missingId;
            }

            id = ViewIds.likeButton;;
            AppCompatImageView likeButton = rootView.findViewById(id);
            if (likeButton == null) {
                break missingId;
            }

            id = ViewIds.moreButton;;
            AppCompatImageView moreButton = rootView.findViewById(id);
            if (moreButton == null) {
                break missingId;
            }

            id = ViewIds.moreButtonTouchArea;;
            View moreButtonTouchArea = rootView.findViewById(id);
            if (moreButtonTouchArea == null) {
                break missingId;
            }

            id = ViewIds.multiPreviewCommentsProfileGroup;;
            // The cast here is to the ConstraintLayout Group class; a plain view under this ID
            // fails with ClassCastException, not with the missing-view error.
            Group multiPreviewCommentsProfileGroup = rootView.findViewById(id);
            if (multiPreviewCommentsProfileGroup == null) {
                break missingId;
            }

            id = ViewIds.multiProfileThumbnailImage1;;
            AppCompatImageView multiProfileThumbnailImage1 = rootView.findViewById(id);
            if (multiProfileThumbnailImage1 == null) {
                break missingId;
            }

            id = ViewIds.multiProfileThumbnailImage2;;
            AppCompatImageView multiProfileThumbnailImage2 = rootView.findViewById(id);
            if (multiProfileThumbnailImage2 == null) {
                break missingId;
            }

            id = ViewIds.previewCommentLayout;;
            // previewCommentLayout and previewCommentView are found independently under rootView,
            // so the lookups do not depend on how the two views are nested.
            ConstraintLayout previewCommentLayout = rootView.findViewById(id);
            if (previewCommentLayout == null) {
                break missingId;
            }

            id = ViewIds.previewCommentView;;
            AppCompatTextView previewCommentView = rootView.findViewById(id);
            if (previewCommentView == null) {
                break missingId;
            }

            id = ViewIds.qnaBackground;;
            View qnaBackground = rootView.findViewById(id);
            if (qnaBackground == null) {
                break missingId;
            }

            id = ViewIds.qnaTitle;;
            AppCompatTextView qnaTitle = rootView.findViewById(id);
            if (qnaTitle == null) {
                break missingId;
            }

            id = ViewIds.questionMark;;
            AppCompatImageView questionMark = rootView.findViewById(id);
            if (questionMark == null) {
                break missingId;
            }

            id = ViewIds.singlePreviewCommentsProfileGroup;;
            Group singlePreviewCommentsProfileGroup = rootView.findViewById(id);
            if (singlePreviewCommentsProfileGroup == null) {
                break missingId;
            }

            id = ViewIds.singleProfileThumbnailImage;;
            AppCompatImageView singleProfileThumbnailImage = rootView.findViewById(id);
            if (singleProfileThumbnailImage == null) {
                break missingId;
            }

            id = ViewIds.styleStatCountView;;
            AppCompatTextView styleStatCountView = rootView.findViewById(id);
            if (styleStatCountView == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups have succeeded, so every argument here is
            // non-null.
            return new QnaCardBinding(rootView, collectButton, commentButton, descriptionView,
                    emptyPreviewCommentsOverlay, likeButton, moreButton, moreButtonTouchArea,
                    multiPreviewCommentsProfileGroup, multiProfileThumbnailImage1,
                    multiProfileThumbnailImage2, previewCommentLayout, previewCommentView,
                    qnaBackground, qnaTitle, questionMark, singlePreviewCommentsProfileGroup,
                    singleProfileThumbnailImage, styleStatCountView);
        }
        // Runs only after a break. id still holds the failed lookup's ID, for example
        // ViewIds.questionMark, and getResourceName turns it into the full package:id/entry name
        // used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
