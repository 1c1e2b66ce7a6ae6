/*
 * Holds typed references to the views of the hash tag autocomplete list layout: a RecyclerView, a
 * Group, a text view and a progress bar under a ConstraintLayout root. Callers either call
 * inflate, which creates the layout and passes its root to bind, or pass an existing root to bind
 * directly. bind looks up each view by id under that root. If any view is missing, it throws
 * NullPointerException naming the first missing id, so a built instance never holds a null view.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class AutoCompleteHashTagListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView autoCompleteHashTagList;

  @NonNull
  public final Group searchingIndicatorGroup;

  @NonNull
  public final AppCompatTextView searchingInformation;

  @NonNull
  public final ProgressBar searchingProgressBar;

  private AutoCompleteHashTagListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView autoCompleteHashTagList, @NonNull Group searchingIndicatorGroup,
      @NonNull AppCompatTextView searchingInformation,
      @NonNull ProgressBar searchingProgressBar) {
    // Field values come only from bind, which has already checked each one against null.
    this.rootView = rootView;
    this.autoCompleteHashTagList = autoCompleteHashTagList;
    this.searchingIndicatorGroup = searchingIndicatorGroup;
    this.searchingInformation = searchingInformation;
    this.searchingProgressBar = searchingProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoCompleteHashTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so parent only
    // supplies layout params. The root is then added by hand and bound. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.view_auto_complete_hash_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoCompleteHashTagListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in this fixed order, so when several views are missing the earliest one is
    // reported. For example, if both searchingInformation and searchingProgressBar are absent, the
    // message names searchingInformation.
    missingId: {
      id = R.id.autoCompleteHashTagList;
      RecyclerView autoCompleteHashTagList = rootView.findViewById(id);
      if (autoCompleteHashTagList == null) {
        break missingId;
      }

      id = R.id.searchingIndicatorGroup;
      Group searchingIndicatorGroup = rootView.findViewById(id);
      if (searchingIndicatorGroup == null) {
        break missingId;
      }

      id = R.id.searchingInformation;
      AppCompatTextView searchingInformation = rootView.findViewById(id);
      if (searchingInformation == null) {
        break missingId;
      }

      id = R.id.searchingProgressBar;
      ProgressBar searchingProgressBar = rootView.findViewById(id);
      if (searchingProgressBar == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new AutoCompleteHashTagListBinding((ConstraintLayout) rootView,
          autoCompleteHashTagList, searchingIndicatorGroup, searchingInformation,
          searchingProgressBar);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
