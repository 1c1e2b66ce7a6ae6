/*
 * Binds the card carousel style layout to typed fields. inflate adds the layout's views straight
 * into a parent the caller gives, then hands that parent to bind. bind looks up twenty-one child
 * views by id under the given root, and every one of them is required. The lookups run in a fixed
 * order inside a labeled block. The first one that returns null ends the block, and the id last
 * stored in the local becomes a resource name in the thrown exception. A finished binding holds
 * only final references, read through its public fields and getRoot.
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

/**
 * Implements ViewBinding, so code written against that interface can take this binding and reach
 * its root through getRoot.
 */
public final class CardCarousel11StyleBinding implements ViewBinding {
  /**
   * Holds the view that bind was called with. When the binding comes from inflate, this is the
   * parent itself, not a view the layout created, because the layout's views are added straight
   * into the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView collectButton;

  @NonNull
  public final AppCompatImageView commentButton;

  @NonNull
  public final AppCompatTextView createdAt;

  @NonNull
  public final AppCompatTextView descriptionView;

  @NonNull
  public final View emptyPreviewCommentsOverlay;

  @NonNull
  public final AppCompatImageView likeButton;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final View moreButtonTouchArea;

  /**
   * A ConstraintLayout Group draws nothing itself. Its visibility is applied to every view it
   * references, so the profile thumbnails it covers can be shown or hidden together.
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
   * Private, so bind is the only way to get an instance, and bind calls it only after every
   * field's view has been found.
   */
  private CardCarousel11StyleBinding(@NonNull View rootView,
      @NonNull AppCompatImageView collectButton, @NonNull AppCompatImageView commentButton,
      @NonNull AppCompatTextView createdAt, @NonNull AppCompatTextView descriptionView,
      @NonNull View emptyPreviewCommentsOverlay, @NonNull AppCompatImageView likeButton,
      @NonNull AppCompatImageView moreButton, @NonNull View moreButtonTouchArea,
      @NonNull Group multiPreviewCommentsProfileGroup,
      @NonNull AppCompatImageView multiProfileThumbnailImage1,
      @NonNull AppCompatImageView multiProfileThumbnailImage2, @NonNull Group overlayStyleGroup,
      @NonNull View overlayStyleTopGradation, @NonNull ConstraintLayout previewCommentLayout,
      @NonNull AppCompatTextView previewCommentView, @NonNull AppCompatTextView ranking,
      @NonNull Group singlePreviewCommentsProfileGroup,
      @NonNull AppCompatImageView singleProfileThumbnailImage, @NonNull AppCompatImageView styleImage,
      @NonNull AppCompatTextView styleStatCountView, @NonNull AppCompatImageView styleTypeIcon) {
    this.rootView = rootView;
    this.collectButton = collectButton;
    this.commentButton = commentButton;
    this.createdAt = createdAt;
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

  /**
   * Returns the View passed to bind, typed as a plain View because the root's concrete class is
   * never checked here.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent as the root and attaching on, so the layout's top-level views become
   * children of parent and no separate root comes back. The value inflate returns is ignored, and
   * bind searches parent itself. A second call on the same parent adds a second set of these views
   * to it.
   */
  @NonNull
  public static CardCarousel11StyleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent". A null here would leave inflate nothing to attach to
    // and bind no view to search.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.card_carousel_1_1_style, parent);
    return bind(parent);
  }

  @NonNull
  public static CardCarousel11StyleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each break missingId jumps past the return to the error path below, so only a full run
    // through every lookup reaches the constructor.
    missingId: {
      // Each step stores the id before the lookup, so after a break, id names the view that was
      // not found. findViewById checks rootView and its descendants. The assignment casts to the
      // declared type, so a view with this id but another class throws ClassCastException rather
      // than taking the error path.
      id = ViewIds.collectButton;
      AppCompatImageView collectButton = rootView.findViewById(id);
      if (collectButton == null) {
        break missingId;
      }

      id = ViewIds.commentButton;
      AppCompatImageView commentButton = rootView.findViewById(id);
      if (commentButton == null) {
        break missingId;
      }

      id = ViewIds.createdAt;
      AppCompatTextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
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

      // The order only decides which id is reported when several are missing. For example, with
      // both moreButton and ranking absent, the message names moreButton, because that lookup runs
      // first.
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

      // Reached only when all twenty-one lookups returned non-null. The arguments must follow the
      // constructor's parameter order, because many adjacent parameters share a type and a swap
      // would still compile.
      return new CardCarousel11StyleBinding(rootView, collectButton, commentButton, createdAt, descriptionView, emptyPreviewCommentsOverlay, likeButton, moreButton, moreButtonTouchArea, multiPreviewCommentsProfileGroup, multiProfileThumbnailImage1, multiProfileThumbnailImage2, overlayStyleGroup, overlayStyleTopGradation, previewCommentLayout, previewCommentView, ranking, singlePreviewCommentsProfileGroup, singleProfileThumbnailImage, styleImage, styleStatCountView, styleTypeIcon);
    }
    // Turns the int id back into its package:type/entry resource name, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
