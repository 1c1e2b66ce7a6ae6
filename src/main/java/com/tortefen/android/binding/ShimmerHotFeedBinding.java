/*
 * Binds a shimmer placeholder layout for a hot feed, whose ShimmerFrameLayout root holds a style
 * card and skeleton blocks for banner, curation, featured, hot-style and live sections. inflate
 * creates the layout, attaches it only on request and binds the new root. bind finds each block by
 * id, wraps the style card in a ShimmerCardBinding and each other block in a RootOnlyBinding, and
 * returns one object holding those nested bindings. The first block not found ends the search with
 * a NullPointerException naming its id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.tortefen.android.R;

public final class ShimmerHotFeedBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Holds the nested binding built from the view found under the cv_skeleton_style_card1 id,
   * rather than that view itself.
   */
  @NonNull
  public final ShimmerCardBinding styleCard1;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both arguments; this
   * field exposes the root under its ShimmerFrameLayout name.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  /**
   * Each RootOnlyBinding field from here on wraps the view found under its matching v_skeleton id,
   * in the order the constructor takes them.
   */
  @NonNull
  public final RootOnlyBinding bannerComponent;

  @NonNull
  public final RootOnlyBinding curationTitle;

  @NonNull
  public final RootOnlyBinding curationContents1;

  @NonNull
  public final RootOnlyBinding curationContents2;

  @NonNull
  public final RootOnlyBinding curationContents3;

  @NonNull
  public final RootOnlyBinding featuredComponent;

  @NonNull
  public final RootOnlyBinding featuredTitle;

  @NonNull
  public final RootOnlyBinding hotStyleTitle;

  @NonNull
  public final RootOnlyBinding liveContents1;

  @NonNull
  public final RootOnlyBinding liveContents2;

  @NonNull
  public final RootOnlyBinding liveTitle;

  private ShimmerHotFeedBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerCardBinding styleCard1, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull RootOnlyBinding bannerComponent, @NonNull RootOnlyBinding curationTitle,
      @NonNull RootOnlyBinding curationContents1, @NonNull RootOnlyBinding curationContents2,
      @NonNull RootOnlyBinding curationContents3, @NonNull RootOnlyBinding featuredComponent,
      @NonNull RootOnlyBinding featuredTitle, @NonNull RootOnlyBinding hotStyleTitle,
      @NonNull RootOnlyBinding liveContents1, @NonNull RootOnlyBinding liveContents2,
      @NonNull RootOnlyBinding liveTitle) {
    this.rootView = rootView;
    this.styleCard1 = styleCard1;
    this.shimmerContainer = shimmerContainer;
    this.bannerComponent = bannerComponent;
    this.curationTitle = curationTitle;
    this.curationContents1 = curationContents1;
    this.curationContents2 = curationContents2;
    this.curationContents3 = curationContents3;
    this.featuredComponent = featuredComponent;
    this.featuredTitle = featuredTitle;
    this.hotStyleTitle = hotStyleTitle;
    this.liveContents1 = liveContents1;
    this.liveContents2 = liveContents2;
    this.liveTitle = liveTitle;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerHotFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a container;
    // callers that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerHotFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so root is the layout's own top view.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.shimmer_hot_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerHotFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cv_skeleton_style_card1;
      View styleCard1 = rootView.findViewById(id);
      if (styleCard1 == null) {
        break missingId;
      }
      // The nested bind runs as soon as the card is found, so anything it throws surfaces before
      // the later skeleton ids are checked.
      ShimmerCardBinding binding_styleCard1 = ShimmerCardBinding.bind(styleCard1);

      // The root is cast here, after only the style card lookup, so a root that is not a
      // ShimmerFrameLayout fails with ClassCastException before the banner and later blocks are
      // looked up.
      ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) rootView;

      id = R.id.v_skeleton_banner_component;
      View bannerComponent = rootView.findViewById(id);
      if (bannerComponent == null) {
        break missingId;
      }
      // The banner, the curation and live contents, and the featured component all go through
      // RootOnlyBinding, and so do the titles.
      RootOnlyBinding binding_bannerComponent = RootOnlyBinding.bind(bannerComponent);

      id = R.id.v_skeleton_curation_component_title;
      View curationTitle = rootView.findViewById(id);
      if (curationTitle == null) {
        break missingId;
      }
      RootOnlyBinding binding_curationTitle = RootOnlyBinding.bind(curationTitle);

      // The curation contents ids are checked in numeric order, so when contents2 and contents3
      // are both absent the message names v_skeleton_curation_contents2.
      id = R.id.v_skeleton_curation_contents1;
      View curationContents1 = rootView.findViewById(id);
      if (curationContents1 == null) {
        break missingId;
      }
      RootOnlyBinding binding_curationContents1 = RootOnlyBinding.bind(curationContents1);

      id = R.id.v_skeleton_curation_contents2;
      View curationContents2 = rootView.findViewById(id);
      if (curationContents2 == null) {
        break missingId;
      }
      RootOnlyBinding binding_curationContents2 = RootOnlyBinding.bind(curationContents2);

      id = R.id.v_skeleton_curation_contents3;
      View curationContents3 = rootView.findViewById(id);
      if (curationContents3 == null) {
        break missingId;
      }
      RootOnlyBinding binding_curationContents3 = RootOnlyBinding.bind(curationContents3);

      id = R.id.v_skeleton_featured_component;
      View featuredComponent = rootView.findViewById(id);
      if (featuredComponent == null) {
        break missingId;
      }
      RootOnlyBinding binding_featuredComponent = RootOnlyBinding.bind(featuredComponent);

      id = R.id.v_skeleton_featured_title;
      View featuredTitle = rootView.findViewById(id);
      if (featuredTitle == null) {
        break missingId;
      }
      RootOnlyBinding binding_featuredTitle = RootOnlyBinding.bind(featuredTitle);

      id = R.id.v_skeleton_hot_style_title;
      View hotStyleTitle = rootView.findViewById(id);
      if (hotStyleTitle == null) {
        break missingId;
      }
      RootOnlyBinding binding_hotStyleTitle = RootOnlyBinding.bind(hotStyleTitle);

      id = R.id.v_skeleton_live_contents1;
      View liveContents1 = rootView.findViewById(id);
      if (liveContents1 == null) {
        break missingId;
      }
      RootOnlyBinding binding_liveContents1 = RootOnlyBinding.bind(liveContents1);

      id = R.id.v_skeleton_live_contents2;
      View liveContents2 = rootView.findViewById(id);
      if (liveContents2 == null) {
        break missingId;
      }
      RootOnlyBinding binding_liveContents2 = RootOnlyBinding.bind(liveContents2);

      id = R.id.v_skeleton_live_title;
      View liveTitle = rootView.findViewById(id);
      if (liveTitle == null) {
        break missingId;
      }
      RootOnlyBinding binding_liveTitle = RootOnlyBinding.bind(liveTitle);

      // shimmerContainer is passed twice, as the root and as the container field, which is why
      // getRoot and shimmerContainer return the same view.
      return new ShimmerHotFeedBinding(shimmerContainer, binding_styleCard1,
          shimmerContainer, binding_bannerComponent, binding_curationTitle, binding_curationContents1,
          binding_curationContents2, binding_curationContents3, binding_featuredComponent,
          binding_featuredTitle, binding_hotStyleTitle, binding_liveContents1, binding_liveContents2,
          binding_liveTitle);
    }
    // id still holds the last id assigned before the break, for example v_skeleton_live_title when
    // every other block was found, and getResourceName turns it into the full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
