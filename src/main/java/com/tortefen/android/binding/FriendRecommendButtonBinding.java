/*
 * Collects six views of a button layout, among them a constraint Group and a tooltip icon and
 * text, into one object after merging the layout into a parent. bind checks ids in the order
 * arrow, divider, guideText, tooltipGroup, tooltipIcon, tooltipText. It stops at the first absent
 * one and turns that id into a resource name for the NullPointerException message. inflate needs a
 * non-null parent, because the parent becomes the root that getRoot returns.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class FriendRecommendButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final Group tooltipGroup;

  @NonNull
  public final AppCompatImageView tooltipIcon;

  @NonNull
  public final AppCompatTextView tooltipText;

  private FriendRecommendButtonBinding(@NonNull View rootView, @NonNull ImageView arrow,
      @NonNull View divider, @NonNull TextView guideText, @NonNull Group tooltipGroup,
      @NonNull AppCompatImageView tooltipIcon, @NonNull AppCompatTextView tooltipText) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.guideText = guideText;
    this.tooltipGroup = tooltipGroup;
    this.tooltipIcon = tooltipIcon;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FriendRecommendButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so on break it still holds the id that failed. For
    // example, a layout missing only tooltipIcon reports that id even though the four earlier
    // views were found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      // divider is typed as a plain View, so any view type under this id is accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideText;
      TextView guideText = rootView.findViewById(id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.tooltipGroup;
      // A constraint Group is a View subclass, so it is found by id the same way as the visible
      // widgets.
      Group tooltipGroup = rootView.findViewById(id);
      if (tooltipGroup == null) {
        break missingId;
      }

      id = R.id.tooltipIcon;
      AppCompatImageView tooltipIcon = rootView.findViewById(id);
      if (tooltipIcon == null) {
        break missingId;
      }

      id = R.id.tooltipText;
      AppCompatTextView tooltipText = rootView.findViewById(id);
      if (tooltipText == null) {
        break missingId;
      }

      return new FriendRecommendButtonBinding(rootView, arrow, divider, guideText, tooltipGroup,
          tooltipIcon, tooltipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FriendRecommendButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_friend_recommend_button, parent);
    return bind(parent);
  }
}
