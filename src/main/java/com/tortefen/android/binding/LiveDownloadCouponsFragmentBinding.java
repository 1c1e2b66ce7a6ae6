/*
 * Gives typed access to the download-all button and Epoxy list in fragment_live_download_coupons,
 * whose root is a LinearLayoutCompat. inflate builds the tree and delegates to bind, which finds
 * both children by ID and fails with the first missing ID's resource name.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.android.R;
import com.tortefen.ui.component.button.ButtonH50SolidFixed;

public final class LiveDownloadCouponsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ButtonH50SolidFixed downloadAllButton;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  private LiveDownloadCouponsFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ButtonH50SolidFixed downloadAllButton, @NonNull EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
    this.downloadAllButton = downloadAllButton;
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveDownloadCouponsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attachment is left to the explicit addView below; with
    // attachToParent true a null parent throws.
    View root = inflater.inflate(R.layout.fragment_live_download_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveDownloadCouponsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps straight to the throw with id still holding the ID just searched, e.g.
    // R.id.epoxyRecyclerView when only the button was found.
    missingId: {
      id = R.id.downloadAllButton;
      ButtonH50SolidFixed downloadAllButton = rootView.findViewById(id);
      if (downloadAllButton == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = rootView.findViewById(id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast even though both lookups passed.
      return new LiveDownloadCouponsFragmentBinding((LinearLayoutCompat) rootView,
          downloadAllButton, epoxyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
