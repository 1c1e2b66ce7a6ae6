/*
 * Binds eleven views of the hashtag feed activity layout, whose root must be a LinearLayout. They
 * include back, follow and see-more controls, hashtag text fields, an event Group, a MenuTabLayout
 * and a ViewPager. This layout has its own root: inflate creates it detached, and inflateAndAttach
 * can add it to a parent. Both paths pass the new root to bind. bind looks the views up in a fixed
 * order and throws a NullPointerException naming the first missing id.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.tortefen.android.R;
import com.tortefen.android.feature.feed.oldhashtag.TextFollowButton;
import com.tortefen.android.feature.shared.components.MenuTabLayout;

public final class HashtagFeedBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final Group eventGroup;

  @NonNull
  public final AppCompatTextView eventState;

  @NonNull
  public final TextFollowButton followButton;

  @NonNull
  public final View graySpace;

  @NonNull
  public final AppCompatTextView keyword;

  @NonNull
  public final MenuTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView seeMoreButton;

  @NonNull
  public final AppCompatTextView titleHashtag;

  @NonNull
  public final ViewPager contentsPager;

  private HashtagFeedBinding3(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView description,
      @NonNull Group eventGroup, @NonNull AppCompatTextView eventState,
      @NonNull TextFollowButton followButton, @NonNull View graySpace,
      @NonNull AppCompatTextView keyword, @NonNull MenuTabLayout tabLayout,
      @NonNull AppCompatTextView seeMoreButton, @NonNull AppCompatTextView titleHashtag,
      @NonNull ViewPager contentsPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.description = description;
    this.eventGroup = eventGroup;
    this.eventState = eventState;
    this.followButton = followButton;
    this.graySpace = graySpace;
    this.keyword = keyword;
    this.tabLayout = tabLayout;
    this.seeMoreButton = seeMoreButton;
    this.titleHashtag = titleHashtag;
    this.contentsPager = contentsPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HashtagFeedBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root is
    // placed.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static HashtagFeedBinding3 inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_hashtag_feed, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root, not parent, is bound, so getRoot returns the layout's own LinearLayout on
    // both paths.
    return bind(root);
  }

  @NonNull
  public static HashtagFeedBinding3 bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.backButton;
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.eventGroup;
      Group eventGroup = rootView.findViewById(id);
      if (eventGroup == null) {
        break missingId;
      }

      id = R.id.eventState;
      AppCompatTextView eventState = rootView.findViewById(id);
      if (eventState == null) {
        break missingId;
      }

      id = R.id.followButton;
      TextFollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.graySpace;
      View graySpace = rootView.findViewById(id);
      if (graySpace == null) {
        break missingId;
      }

      id = R.id.keyword;
      AppCompatTextView keyword = rootView.findViewById(id);
      if (keyword == null) {
        break missingId;
      }

      // Field names and ids differ here: the view with id mtl_tab is exposed as tabLayout, and
      // vp_contents_pager below is exposed as contentsPager.
      id = R.id.mtl_tab;
      MenuTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.seeMoreButton;
      AppCompatTextView seeMoreButton = rootView.findViewById(id);
      if (seeMoreButton == null) {
        break missingId;
      }

      id = R.id.titleHashtag;
      AppCompatTextView titleHashtag = rootView.findViewById(id);
      if (titleHashtag == null) {
        break missingId;
      }

      id = R.id.vp_contents_pager;
      ViewPager contentsPager = rootView.findViewById(id);
      if (contentsPager == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed. A missing id is therefore reported
      // before a root that is not a LinearLayout causes a ClassCastException.
      return new HashtagFeedBinding3((LinearLayout) rootView, backButton, description, eventGroup,
          eventState, followButton, graySpace, keyword, tabLayout, seeMoreButton, titleHashtag,
          contentsPager);
    }
    // For example, if every view through keyword exists but mtl_tab does not, id still holds
    // R.id.mtl_tab and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
