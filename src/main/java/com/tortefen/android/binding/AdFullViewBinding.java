/*
 * Holds typed references to the root RelativeLayout of the ad_full_view layout and nine views
 * inside it, so callers reach them as fields instead of repeated lookups. Both inflate overloads
 * create the tree and hand its root to bind, which does every lookup. bind also works on a tree
 * that already exists. The author area is held as a nested UserProfileBinding built from its view.
 * Every public field is non-null once bind returns, since the private constructor runs only after
 * all nine lookups succeed.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.HyperLinkTextView;
import com.tortefen.android.feature.shared.components.SizeChangeableViewPager;
import com.tortefen.android.feature.shared.video.SSVideoView;
import com.tortefen.android.widget.button.ViewDetailButton;
import com.tortefen.android.widget.scrollview.ScrollDetectView;
import com.viewpagerindicator.CirclePageIndicator;

public final class AdFullViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SizeChangeableViewPager cardImagePager;

  @NonNull
  public final ScrollDetectView fullviewScroll;

  @NonNull
  public final UserProfileBinding styleAuthor;

  @NonNull
  public final LinearLayout styleContents;

  @NonNull
  public final HyperLinkTextView styleDescription;

  @NonNull
  public final CirclePageIndicator styleIndicator;

  @NonNull
  public final LinearLayout toolbarFrame;

  @NonNull
  public final SSVideoView videoView;

  @NonNull
  public final ViewDetailButton viewDetailButton;

  private AdFullViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SizeChangeableViewPager cardImagePager, @NonNull ScrollDetectView fullviewScroll,
      @NonNull UserProfileBinding styleAuthor, @NonNull LinearLayout styleContents,
      @NonNull HyperLinkTextView styleDescription, @NonNull CirclePageIndicator styleIndicator,
      @NonNull LinearLayout toolbarFrame, @NonNull SSVideoView videoView,
      @NonNull ViewDetailButton viewDetailButton) {
    this.rootView = rootView;
    this.cardImagePager = cardImagePager;
    this.fullviewScroll = fullviewScroll;
    this.styleAuthor = styleAuthor;
    this.styleContents = styleContents;
    this.styleDescription = styleDescription;
    this.styleIndicator = styleIndicator;
    this.toolbarFrame = toolbarFrame;
    this.videoView = videoView;
    this.viewDetailButton = viewDetailButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent: the root's layout params are not resolved
   * against any container, and the view stays detached.
   */
  @NonNull
  public static AdFullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdFullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and bind receives the layout's own root. If attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.ad_full_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdFullViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view that was not
    // found. Lookups run in field order, so if several views are missing, only the first is
    // reported.
    missingId: {
      id = R.id.cardImagePager;
      SizeChangeableViewPager cardImagePager = rootView.findViewById(id);
      if (cardImagePager == null) {
        break missingId;
      }

      id = R.id.fullview_scroll;
      ScrollDetectView fullviewScroll = rootView.findViewById(id);
      if (fullviewScroll == null) {
        break missingId;
      }

      id = R.id.style_author;
      View styleAuthor = rootView.findViewById(id);
      if (styleAuthor == null) {
        break missingId;
      }
      // The nested binding is built as soon as the author view is found, so if that call throws,
      // the views after it are never checked.
      UserProfileBinding binding_styleAuthor = UserProfileBinding.bind(styleAuthor);

      id = R.id.style_contents;
      LinearLayout styleContents = rootView.findViewById(id);
      if (styleContents == null) {
        break missingId;
      }

      id = R.id.styleDescription;
      HyperLinkTextView styleDescription = rootView.findViewById(id);
      if (styleDescription == null) {
        break missingId;
      }

      id = R.id.styleIndicator;
      CirclePageIndicator styleIndicator = rootView.findViewById(id);
      if (styleIndicator == null) {
        break missingId;
      }

      id = R.id.toolbarFrame;
      LinearLayout toolbarFrame = rootView.findViewById(id);
      if (toolbarFrame == null) {
        break missingId;
      }

      id = R.id.videoView;
      SSVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_detail_btn;
      ViewDetailButton viewDetailButton = rootView.findViewById(id);
      if (viewDetailButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the passed root to be a
      // RelativeLayout; any other root fails here with ClassCastException, after all the lookups
      // have run.
      return new AdFullViewBinding((RelativeLayout) rootView, cardImagePager, fullviewScroll,
          binding_styleAuthor, styleContents, styleDescription, styleIndicator, toolbarFrame,
          videoView, viewDetailButton);
    }
    // Only reached through a break. The numeric ID is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
