/*
 * Holds typed references to the twenty views a card layout needs and builds them from a view tree.
 * bind searches a given root for each view ID in a fixed order. It returns a fully filled binding,
 * or throws naming the first ID it could not find. inflate first adds the layout's views to a
 * parent and then binds that parent. Every field is final and non-null once construction succeeds,
 * so callers can use them without null checks.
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

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/** Binding for `card_2grid_30_37_style.xml`. */
public final class Card2gridStyleBinding implements ViewBinding {
  /**
   * The view that bind searched, which getRoot returns. After inflate, this is the parent the
   * caller passed in, not a view created from the layout.
   */
  @NonNull private final View rootView;

  @NonNull public final AppCompatImageView collectButton;

  @NonNull public final AppCompatImageView commentButton;

  @NonNull public final AppCompatTextView descriptionView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID and fails only if the ID is
   * absent.
   */
  @NonNull public final View emptyPreviewCommentsOverlay;

  @NonNull public final AppCompatImageView likeButton;

  @NonNull public final AppCompatImageView moreButton;

  @NonNull public final View moreButtonTouchArea;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call shows or hides several views together.
   */
  @NonNull public final Group multiPreviewCommentsProfileGroup;

  @NonNull public final AppCompatImageView multiProfileThumbnailImage1;

  @NonNull public final AppCompatImageView multiProfileThumbnailImage2;

  /**
   * Same Group mechanism as the field above; the views it references are listed in the layout, not
   * here.
   */
  @NonNull public final Group overlayStyleGroup;

  @NonNull public final View overlayStyleTopGradation;

  @NonNull public final ConstraintLayout previewCommentLayout;

  @NonNull public final AppCompatTextView previewCommentView;

  /**
   * Another Group. Separate Group fields let each set of referenced views be toggled on its own.
   */
  @NonNull public final Group singlePreviewCommentsProfileGroup;

  @NonNull public final AppCompatImageView singleProfileThumbnailImage;

  @NonNull public final AppCompatTextView sponsored;

  @NonNull public final AppCompatImageView styleImage;

  @NonNull public final AppCompatTextView styleStatCountView;

  @NonNull public final AppCompatImageView styleTypeIcon;

  /**
   * Only bind calls this, after checking every argument is non-null, so the constructor just
   * stores them.
   */
  private Card2gridStyleBinding(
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
      @NonNull Group overlayStyleGroup,
      @NonNull View overlayStyleTopGradation,
      @NonNull ConstraintLayout previewCommentLayout,
      @NonNull AppCompatTextView previewCommentView,
      @NonNull Group singlePreviewCommentsProfileGroup,
      @NonNull AppCompatImageView singleProfileThumbnailImage,
      @NonNull AppCompatTextView sponsored,
      @NonNull AppCompatImageView styleImage,
      @NonNull AppCompatTextView styleStatCountView,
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
    this.singlePreviewCommentsProfileGroup = singlePreviewCommentsProfileGroup;
    this.singleProfileThumbnailImage = singleProfileThumbnailImage;
    this.sponsored = sponsored;
    this.styleImage = styleImage;
    this.styleStatCountView = styleStatCountView;
    this.styleTypeIcon = styleTypeIcon;
  }

  @Override
  @NonNull public View getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view under rootView with findViewById, which searches rootView and all
   * its descendants and returns the first match. The order matters for error reporting: the first
   * null result stops the search, and that ID is the one reported.
   */
  @NonNull
  public static Card2gridStyleBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    // Labeled block used for early exit. Any missing view breaks out to the throw below, and
    // reaching the return means all twenty lookups succeeded.
    missingId: {
      id = ViewIds.collectButton;
      // findViewById casts its result to the variable's type. If this ID belongs to a view of
      // another class, a ClassCastException is thrown here instead of the missing-view error.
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
      // Declared as View, so unlike the typed lookups around it, no class mismatch can fail here.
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

      id = ViewIds.sponsored;
      AppCompatTextView sponsored = rootView.findViewById(id);
      if (sponsored == null) {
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

      // Reached only when all twenty lookups returned a view. Many parameters share a type, so the
      // argument order must match the constructor exactly. Swapping likeButton and moreButton
      // would still compile but bind the wrong views.
      return new Card2gridStyleBinding(rootView, collectButton, commentButton, descriptionView,
          emptyPreviewCommentsOverlay, likeButton, moreButton, moreButtonTouchArea,
          multiPreviewCommentsProfileGroup, multiProfileThumbnailImage1, multiProfileThumbnailImage2,
          overlayStyleGroup, overlayStyleTopGradation, previewCommentLayout, previewCommentView,
          singlePreviewCommentsProfileGroup, singleProfileThumbnailImage, sponsored, styleImage,
          styleStatCountView, styleTypeIcon);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. If likeButton is
    // missing, the message ends with that view's full resource name rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires a non-null parent. The views are attached to parent and then the whole parent is
   * bound, so lookups also see any children parent already had.
   */
  @NonNull
  public static Card2gridStyleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The returned view is discarded. With a non-null parent, LayoutInflater attaches the new
    // views, and bind then finds them in parent's subtree.
    inflater.inflate(LayoutIds.card_2grid_30_37_style, parent);
    return bind(parent);
  }
}
