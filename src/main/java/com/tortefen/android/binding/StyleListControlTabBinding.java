/*
 * Binds a style list control tab that holds an item count, a divider, a similar-user filter icon
 * and text, and two grid view-type buttons. It also holds a tooltip built from an icon, text, a
 * barrier, a group and two guideline views. inflate adds the layout's views into parent and binds
 * parent. bind resolves all twelve ids in declaration order and builds the binding only when none
 * is missing.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class StyleListControlTabBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageView similarUserFilterIcon;

  @NonNull
  public final TextView similarUserFilterText;

  /**
   * Barrier, Group and Guideline are ConstraintLayout helper views, found by id like any other
   * view. They are exposed so callers can, for instance, set the Group's visibility to show or
   * hide the views it references together.
   */
  @NonNull
  public final Barrier tooltipBarrier;

  @NonNull
  public final Group tooltipGroup;

  @NonNull
  public final Guideline tooltipGuideline;

  /**
   * Typed as plain View, unlike tooltipGuideline, so the view under this id can be of any class
   * without a cast failure. Only tooltipGuideline must be a Guideline.
   */
  @NonNull
  public final View tooltipGuideline2;

  @NonNull
  public final AppCompatImageView tooltipIcon;

  @NonNull
  public final AppCompatTextView tooltipText;

  @NonNull
  public final ImageView viewType1GridButton;

  @NonNull
  public final ImageView viewType3GridButton;

  private StyleListControlTabBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull TextView itemCount, @NonNull ImageView similarUserFilterIcon,
      @NonNull TextView similarUserFilterText, @NonNull Barrier tooltipBarrier,
      @NonNull Group tooltipGroup, @NonNull Guideline tooltipGuideline,
      @NonNull View tooltipGuideline2, @NonNull AppCompatImageView tooltipIcon,
      @NonNull AppCompatTextView tooltipText, @NonNull ImageView viewType1GridButton,
      @NonNull ImageView viewType3GridButton) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemCount = itemCount;
    this.similarUserFilterIcon = similarUserFilterIcon;
    this.similarUserFilterText = similarUserFilterText;
    this.tooltipBarrier = tooltipBarrier;
    this.tooltipGroup = tooltipGroup;
    this.tooltipGuideline = tooltipGuideline;
    this.tooltipGuideline2 = tooltipGuideline2;
    this.tooltipIcon = tooltipIcon;
    this.tooltipText = tooltipText;
    this.viewType1GridButton = viewType1GridButton;
    this.viewType3GridButton = viewType3GridButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleListControlTabBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_style_list_control_tab, parent);
    // The returned binding's root is parent. getRoot therefore gives the container that now also
    // holds these views, not a view of this layout alone.
    return bind(parent);
  }

  @NonNull
  public static StyleListControlTabBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups start with divider and end with viewType3GridButton. For example, if the first
      // eleven are found and viewType3GridButton is missing, id still holds
      // R.id.viewType3GridButton, and only that id appears in the message.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.itemCount;
      TextView itemCount = rootView.findViewById(id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.similarUserFilterIcon;
      ImageView similarUserFilterIcon = rootView.findViewById(id);
      if (similarUserFilterIcon == null) {
        break missingId;
      }

      id = R.id.similarUserFilterText;
      TextView similarUserFilterText = rootView.findViewById(id);
      if (similarUserFilterText == null) {
        break missingId;
      }

      id = R.id.tooltipBarrier;
      Barrier tooltipBarrier = rootView.findViewById(id);
      if (tooltipBarrier == null) {
        break missingId;
      }

      id = R.id.tooltipGroup;
      Group tooltipGroup = rootView.findViewById(id);
      if (tooltipGroup == null) {
        break missingId;
      }

      id = R.id.tooltipGuideline;
      Guideline tooltipGuideline = rootView.findViewById(id);
      if (tooltipGuideline == null) {
        break missingId;
      }

      id = R.id.tooltipGuideline2;
      View tooltipGuideline2 = rootView.findViewById(id);
      if (tooltipGuideline2 == null) {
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

      id = R.id.viewType1GridButton;
      ImageView viewType1GridButton = rootView.findViewById(id);
      if (viewType1GridButton == null) {
        break missingId;
      }

      id = R.id.viewType3GridButton;
      ImageView viewType3GridButton = rootView.findViewById(id);
      if (viewType3GridButton == null) {
        break missingId;
      }

      // All twelve locals are non-null at this point, which matches the @NonNull fields they fill.
      return new StyleListControlTabBinding(rootView, divider, itemCount,
          similarUserFilterIcon, similarUserFilterText, tooltipBarrier, tooltipGroup,
          tooltipGuideline, tooltipGuideline2, tooltipIcon, tooltipText, viewType1GridButton,
          viewType3GridButton);
    }
    // getResourceName resolves the id through the root's Resources, which gives the
    // package-qualified id name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
