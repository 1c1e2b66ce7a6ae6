/*
 * Gives typed, non-null access to the twenty-one child views of the
 * card_2grid_30_37_qna_image_style layout under one root view. inflate adds the layout into a
 * required parent and hands that parent to bind, so the parent itself becomes the root. bind walks
 * the IDs in a fixed order, gives up at the first one it cannot find, and throws a
 * NullPointerException naming that ID's resource. It covers the same views as QnaCardBinding plus
 * bottomQnaTitleBackground, qnaImage and qnaTitleGroup. A binding exists only if every view was
 * found, and its fields never change afterwards.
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

public final class QnaImageStyleBinding implements ViewBinding {
    /**
     * Returned by getRoot. For bindings created by inflate this is the parent group, not a new
     * view.
     */
    @NonNull private final View rootView;

    /**
     * One of three views this card requires that QnaCardBinding does not; if this layout's ID is
     * used with QnaCardBinding, these three views are simply not bound.
     */
    public final @NonNull View bottomQnaTitleBackground;

    public final @NonNull AppCompatImageView collectButton;

    public final @NonNull AppCompatImageView commentButton;

    public final @NonNull AppCompatTextView descriptionView;

    public final @NonNull View emptyPreviewCommentsOverlay;

    public final @NonNull AppCompatImageView likeButton;

    public final @NonNull AppCompatImageView moreButton;

    public final @NonNull View moreButtonTouchArea;

    public final @NonNull Group multiPreviewCommentsProfileGroup;

    public final @NonNull AppCompatImageView multiProfileThumbnailImage1;

    public final @NonNull AppCompatImageView multiProfileThumbnailImage2;

    public final @NonNull ConstraintLayout previewCommentLayout;

    public final @NonNull AppCompatTextView previewCommentView;

    public final @NonNull AppCompatImageView qnaImage;

    public final @NonNull AppCompatTextView qnaTitle;

    /**
     * A ConstraintLayout Group, so one visibility change here also applies to every view it
     * references.
     */
    public final @NonNull Group qnaTitleGroup;

    public final @NonNull AppCompatImageView questionMark;

    public final @NonNull Group singlePreviewCommentsProfileGroup;

    public final @NonNull AppCompatImageView singleProfileThumbnailImage;

    public final @NonNull AppCompatTextView styleStatCountView;

    /**
     * Private, so instances come only from bind, which passes the twenty-one views in declaration
     * order once all of them are found.
     */
    private QnaImageStyleBinding(
            @NonNull View rootView,
            @NonNull View bottomQnaTitleBackground,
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
            @NonNull AppCompatImageView qnaImage,
            @NonNull AppCompatTextView qnaTitle,
            @NonNull Group qnaTitleGroup,
            @NonNull AppCompatImageView questionMark,
            @NonNull Group singlePreviewCommentsProfileGroup,
            @NonNull AppCompatImageView singleProfileThumbnailImage,
            @NonNull AppCompatTextView styleStatCountView) {
        this.rootView = rootView;
        this.bottomQnaTitleBackground = bottomQnaTitleBackground;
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
        this.qnaImage = qnaImage;
        this.qnaTitle = qnaTitle;
        this.qnaTitleGroup = qnaTitleGroup;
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
     * Passing a non-null parent makes inflate attach the views to it; bind then searches the whole
     * parent, including any children it already had.
     */
    public static @NonNull QnaImageStyleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Stops with a NullPointerException whose message is "parent" before inflation if no
        // parent is given.
        Objects.requireNonNull(parent, "parent");
        // Uses the image-style layout; the lookups in bind must match the IDs this layout defines,
        // or every inflate call throws.
        inflater.inflate(LayoutIds.card_2grid_30_37_qna_image_style, parent);
        return bind(parent);
    }

    /**
     * Does not inflate; it requires that all twenty-one IDs exist somewhere under rootView.
     */
    public static @NonNull QnaImageStyleBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so the error path knows which view was missing.
        int id;
        // Each lookup breaks out of this block on null. Since bottomQnaTitleBackground is checked
        // first, a layout missing it fails on that ID even if later ones are missing too.
        missingId: {
            id = ViewIds.bottomQnaTitleBackground;;
            // The generic findViewById casts the result on assignment; a view with this ID but of
            // the wrong class throws ClassCastException instead of reaching the null check.
            View bottomQnaTitleBackground = rootView.findViewById(id);
            if (bottomQnaTitleBackground == null) {
                break missingId;
            }

            id = ViewIds.collectButton;;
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
            // Cast to the ConstraintLayout Group class; a non-Group view with this ID throws
            // ClassCastException here.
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
            ConstraintLayout previewCommentLayout = rootView.findViewById(id);
            if (previewCommentLayout == null) {
                break missingId;
            }

            id = ViewIds.previewCommentView;;
            AppCompatTextView previewCommentView = rootView.findViewById(id);
            if (previewCommentView == null) {
                break missingId;
            }

            id = ViewIds.qnaImage;;
            AppCompatImageView qnaImage = rootView.findViewById(id);
            if (qnaImage == null) {
                break missingId;
            }

            id = ViewIds.qnaTitle;;
            AppCompatTextView qnaTitle = rootView.findViewById(id);
            if (qnaTitle == null) {
                break missingId;
            }

            id = ViewIds.qnaTitleGroup;;
            // A second Group in this card, looked up the same way as the two comment-profile
            // groups and equally required.
            Group qnaTitleGroup = rootView.findViewById(id);
            if (qnaTitleGroup == null) {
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

            // Reached only when every lookup has returned a non-null view, so the constructor's
            // non-null fields all hold.
            return new QnaImageStyleBinding(rootView, bottomQnaTitleBackground, collectButton, commentButton,
                    descriptionView, emptyPreviewCommentsOverlay, likeButton, moreButton,
                    moreButtonTouchArea, multiPreviewCommentsProfileGroup, multiProfileThumbnailImage1,
                    multiProfileThumbnailImage2, previewCommentLayout, previewCommentView, qnaImage,
                    qnaTitle, qnaTitleGroup, questionMark, singlePreviewCommentsProfileGroup,
                    singleProfileThumbnailImage, styleStatCountView);
        }
        // Runs only after a break. For example, if qnaImage is the first view absent, id equals
        // ViewIds.qnaImage, and its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
