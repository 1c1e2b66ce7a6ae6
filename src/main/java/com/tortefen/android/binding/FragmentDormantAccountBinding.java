/*
 * Gives typed, final references to the ConstraintLayout root and seven required children of the
 * fragment_dormant_account layout. inflate builds a detached tree, adds it to parent only on
 * request, and passes its root to bind; bind can also be called on an existing tree. Children are
 * resolved by id in a fixed order, and the first absent one ends the search with a
 * NullPointerException naming it. Only the three-argument inflate exists here, so callers must
 * state both parent and attachToParent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class FragmentDormantAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot with its ConstraintLayout type, which bind obtains by casting the view it
   * was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancellationDormantAccount;

  @NonNull
  public final AppCompatTextView dormantDescription1;

  @NonNull
  public final AppCompatTextView dormantDescription2;

  @NonNull
  public final AppCompatTextView dormantTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolbar;

  private FragmentDormantAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancellationDormantAccount,
      @NonNull AppCompatTextView dormantDescription1,
      @NonNull AppCompatTextView dormantDescription2, @NonNull AppCompatTextView dormantTitle,
      @NonNull ProgressBar progressBar, @NonNull Space space, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cancellationDormantAccount = cancellationDormantAccount;
    this.dormantDescription1 = dormantDescription1;
    this.dormantDescription2 = dormantDescription2;
    this.dormantTitle = dormantTitle;
    this.progressBar = progressBar;
    this.space = space;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDormantAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout's root; attaching is done below
    // instead, which keeps the bound root the same whether or not it is attached.
    View root = inflater.inflate(R.layout.fragment_dormant_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDormantAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Breaking out keeps id at the failed lookup; if dormantTitle is the first absent child, the
    // three lookups before it succeed and the message names dormantTitle.
    missingId: {
      id = R.id.cancellationDormantAccount;
      AppCompatButton cancellationDormantAccount = rootView.findViewById(id);
      if (cancellationDormantAccount == null) {
        break missingId;
      }

      id = R.id.dormantDescription1;
      AppCompatTextView dormantDescription1 = rootView.findViewById(id);
      if (dormantDescription1 == null) {
        break missingId;
      }

      id = R.id.dormantDescription2;
      AppCompatTextView dormantDescription2 = rootView.findViewById(id);
      if (dormantDescription2 == null) {
        break missingId;
      }

      id = R.id.dormantTitle;
      AppCompatTextView dormantTitle = rootView.findViewById(id);
      if (dormantTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // space is checked like any other child, so the layout must still contain a view with this
      // id even though a Space draws nothing.
      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs last, after all seven lookups, so a non-ConstraintLayout root with
      // every child present fails with ClassCastException.
      return new FragmentDormantAccountBinding((ConstraintLayout) rootView,
          cancellationDormantAccount, dormantDescription1, dormantDescription2, dormantTitle,
          progressBar, space, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
