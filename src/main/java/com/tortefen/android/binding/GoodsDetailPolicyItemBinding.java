/*
 * Binds the goods detail policy item layout to its single text view. bind makes one lookup and
 * throws with the resource name if it fails. inflate places the layout's views into the given
 * parent and binds from that parent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class GoodsDetailPolicyItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView policyItemText;

  private GoodsDetailPolicyItemBinding(@NonNull View rootView, @NonNull TextView policyItemText) {
    this.rootView = rootView;
    this.policyItemText = policyItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailPolicyItemBinding bind(@NonNull View rootView) {
    // Only one view is needed here, so the check is a direct null test rather than a run of
    // lookups that break out on the first failure.
    TextView policyItemText = (TextView) rootView.findViewById(R.id.policyItemText);
    if (policyItemText == null) {
      // The error names this id's resource so that a layout missing the view can be found.
      String missingId =
          rootView.getResources().getResourceName(R.id.policyItemText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new GoodsDetailPolicyItemBinding(rootView, policyItemText);
  }

  /**
   * parent is required and becomes the binding root, because the inflated views are attached to
   * it.
   */
  @NonNull
  public static GoodsDetailPolicyItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_goods_detail_policy_item, parent);
    return bind(parent);
  }
}
