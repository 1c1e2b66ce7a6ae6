/*
 * Gathers nine views of a question photo layout into non-null fields: a media pager with its page
 * indicator, a frame container, two card containers, two icons, a description text and a video
 * info chip. bind looks each one up by ID in declaration order and throws naming the first missing
 * ID. inflate attaches the layout to a parent and then binds that parent, so getRoot returns the
 * parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.ui.designsystem.ChipsH26EtcVideoInfo;
import com.tortefen.ui.designsystem.imageviewer.n1grid.ImageViewerPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/** Binding for `image_viewer_1_grid_question_photo.xml`. */
public final class ImageViewerQuestionPhotoBinding implements ViewBinding {
  /**
   * The view bind searched. After inflate, this is the caller's parent rather than a view from the
   * layout.
   */
  @NonNull private final View rootView;

  @NonNull public final FrameLayout bottomContainer;

  /**
   * The pager and the indicator below are independent references; this class does not link them to
   * each other.
   */
  @NonNull public final ImageViewerPager mediaPager;

  @NonNull public final CirclePageIndicator pageIndicator;

  /**
   * Both this and questionIconContainer are CardView, so only their constructor position keeps
   * them apart.
   */
  @NonNull public final CardView questionContainer;

  @NonNull public final AppCompatTextView questionDescription;

  @NonNull public final AppCompatImageView questionDescriptionIcon;

  @NonNull public final AppCompatImageView questionIcon;

  @NonNull public final CardView questionIconContainer;

  @NonNull public final ChipsH26EtcVideoInfo videoInfoChip;

  private ImageViewerQuestionPhotoBinding(
      @NonNull View rootView,
      @NonNull FrameLayout bottomContainer,
      @NonNull ImageViewerPager mediaPager,
      @NonNull CirclePageIndicator pageIndicator,
      @NonNull CardView questionContainer,
      @NonNull AppCompatTextView questionDescription,
      @NonNull AppCompatImageView questionDescriptionIcon,
      @NonNull AppCompatImageView questionIcon,
      @NonNull CardView questionIconContainer,
      @NonNull ChipsH26EtcVideoInfo videoInfoChip) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.mediaPager = mediaPager;
    this.pageIndicator = pageIndicator;
    this.questionContainer = questionContainer;
    this.questionDescription = questionDescription;
    this.questionDescriptionIcon = questionDescriptionIcon;
    this.questionIcon = questionIcon;
    this.questionIconContainer = questionIconContainer;
    this.videoInfoChip = videoInfoChip;
  }

  @Override
  @NonNull public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field declaration order, and the first null stops the rest.
   */
  @NonNull
  public static ImageViewerQuestionPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.bottomContainer;
      FrameLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = ViewIds.mediaPager;
      // The result is cast to the declared type. A view of another class under this ID throws
      // ClassCastException here rather than the missing-view error.
      ImageViewerPager mediaPager = rootView.findViewById(id);
      if (mediaPager == null) {
        break missingId;
      }

      id = ViewIds.pageIndicator;
      CirclePageIndicator pageIndicator = rootView.findViewById(id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = ViewIds.questionContainer;
      CardView questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = ViewIds.questionDescription;
      AppCompatTextView questionDescription = rootView.findViewById(id);
      if (questionDescription == null) {
        break missingId;
      }

      id = ViewIds.questionDescriptionIcon;
      AppCompatImageView questionDescriptionIcon = rootView.findViewById(id);
      if (questionDescriptionIcon == null) {
        break missingId;
      }

      id = ViewIds.questionIcon;
      AppCompatImageView questionIcon = rootView.findViewById(id);
      if (questionIcon == null) {
        break missingId;
      }

      id = ViewIds.questionIconContainer;
      CardView questionIconContainer = rootView.findViewById(id);
      if (questionIconContainer == null) {
        break missingId;
      }

      id = ViewIds.videoInfoChip;
      // Final lookup. The chip must be present even when it is not displayed, or bind throws.
      ChipsH26EtcVideoInfo videoInfoChip = rootView.findViewById(id);
      if (videoInfoChip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. Same-typed arguments, such as the two
      // CardViews and the two image views, must stay in constructor order, or the binding compiles
      // with the wrong views in each field.
      return new ImageViewerQuestionPhotoBinding(rootView, bottomContainer, mediaPager, pageIndicator,
          questionContainer, questionDescription, questionDescriptionIcon, questionIcon,
          questionIconContainer, videoInfoChip);
    }
    // getResourceName yields the ID's package:type/entry name, so a missing pageIndicator is
    // reported by name instead of as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ImageViewerQuestionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Adds the layout's views under parent. The following bind searches parent's full subtree,
    // including any children it already had.
    inflater.inflate(LayoutIds.image_viewer_1_grid_question_photo, parent);
    return bind(parent);
  }
}
