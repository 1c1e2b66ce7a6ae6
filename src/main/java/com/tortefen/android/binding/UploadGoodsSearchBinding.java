/*
 * Binds the search bar, result list, empty-state views, two ConstraintLayout groups and a review
 * button of the upload goods search fragment, all under a ConstraintLayout root. inflate creates
 * the root detached, adds it to the parent if asked, and binds it. bind finds all nine children in
 * field order and builds the binding only when every one exists. Each Group field is a
 * ConstraintLayout helper that applies its visibility and elevation to the views it references, so
 * changing one group's visibility changes several views at once.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.ui.designsystem.list.leftgoods.ListH72TextSub;
import com.tortefen.ui.designsystem.navigation.NavigationTopSearch;

public final class UploadGoodsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * A Group is a helper, not a container, so the views it references stay direct parts of the root
   * ConstraintLayout's layout.
   */
  @NonNull
  public final Group contentsGroup;

  @NonNull
  public final Group emptyPlaceHolderGroup;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final ListH72TextSub goToReviewButton;

  @NonNull
  public final ImageView noResultIcon;

  @NonNull
  public final TextView noResultMainLabel;

  @NonNull
  public final TextView noResultSubLabel;

  @NonNull
  public final NavigationTopSearch searchBar;

  private UploadGoodsSearchBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull Group contentsGroup, @NonNull Group emptyPlaceHolderGroup,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull ListH72TextSub goToReviewButton,
      @NonNull ImageView noResultIcon, @NonNull TextView noResultMainLabel,
      @NonNull TextView noResultSubLabel, @NonNull NavigationTopSearch searchBar) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.contentsGroup = contentsGroup;
    this.emptyPlaceHolderGroup = emptyPlaceHolderGroup;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.goToReviewButton = goToReviewButton;
    this.noResultIcon = noResultIcon;
    this.noResultMainLabel = noResultMainLabel;
    this.noResultSubLabel = noResultSubLabel;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the inflater create layout params from parent while leaving the
    // choice of adding the view to attachToParent.
    View root = inflater.inflate(R.layout.fragment_upload_goods_search, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadGoodsSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If bottomLine and contentsGroup are found but emptyPlaceHolderGroup is not, id holds
    // R.id.emptyPlaceHolderGroup at the break, and that name is reported.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.contentsGroup;
      // findViewById is generic, so a view under this id that is not a Group fails the assignment
      // with a ClassCastException instead of breaking out of the block.
      Group contentsGroup = rootView.findViewById(id);
      if (contentsGroup == null) {
        break missingId;
      }

      id = R.id.emptyPlaceHolderGroup;
      Group emptyPlaceHolderGroup = rootView.findViewById(id);
      if (emptyPlaceHolderGroup == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.goToReviewButton;
      ListH72TextSub goToReviewButton = rootView.findViewById(id);
      if (goToReviewButton == null) {
        break missingId;
      }

      id = R.id.noResultIcon;
      ImageView noResultIcon = rootView.findViewById(id);
      if (noResultIcon == null) {
        break missingId;
      }

      id = R.id.noResultMainLabel;
      TextView noResultMainLabel = rootView.findViewById(id);
      if (noResultMainLabel == null) {
        break missingId;
      }

      id = R.id.noResultSubLabel;
      TextView noResultSubLabel = rootView.findViewById(id);
      if (noResultSubLabel == null) {
        break missingId;
      }

      id = R.id.searchBar;
      NavigationTopSearch searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all nine lookups pass, so a wrong root type
      // surfaces as a ClassCastException only once every child has been found.
      return new UploadGoodsSearchBinding((ConstraintLayout) rootView, bottomLine, contentsGroup,
          emptyPlaceHolderGroup, epoxyRecyclerView, goToReviewButton, noResultIcon, noResultMainLabel,
          noResultSubLabel, searchBar);
    }
    // getResourceName converts the stored int id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
