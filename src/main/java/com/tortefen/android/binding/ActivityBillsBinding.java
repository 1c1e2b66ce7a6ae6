/*
 * View binding for the activity_bills layout, holding typed references to its ConstraintLayout
 * root and four child views. Both inflate overloads inflate without attaching, add the root to the
 * parent themselves only when asked, and then call bind. bind resolves each child by ID and either
 * builds the binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ActivityBillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout billsContainer;

  @NonNull
  public final AppCompatTextView closeButton;

  @NonNull
  public final AppCompatTextView orderHistoryButton;

  @NonNull
  public final LinearLayout sectionContainer;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityBillsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout billsContainer, @NonNull AppCompatTextView closeButton,
      @NonNull AppCompatTextView orderHistoryButton, @NonNull LinearLayout sectionContainer) {
    this.rootView = rootView;
    this.billsContainer = billsContainer;
    this.closeButton = closeButton;
    this.orderHistoryButton = orderHistoryButton;
    this.sectionContainer = sectionContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so it only shapes the root's layout params;
    // attaching happens in the next step, and only on request.
    View root = inflater.inflate(R.layout.activity_bills, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.billsContainer;
      LinearLayout billsContainer = rootView.findViewById(id);
      if (billsContainer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatTextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.orderHistoryButton;
      AppCompatTextView orderHistoryButton = rootView.findViewById(id);
      if (orderHistoryButton == null) {
        break missingId;
      }

      id = R.id.sectionContainer;
      LinearLayout sectionContainer = rootView.findViewById(id);
      if (sectionContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root class throws
      // ClassCastException even after all four lookups succeed.
      return new ActivityBillsBinding((ConstraintLayout) rootView, billsContainer, closeButton,
          orderHistoryButton, sectionContainer);
    }
    // id still holds the lookup that failed; for example, if billsContainer was found but
    // closeButton was not, the message names R.id.closeButton's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
