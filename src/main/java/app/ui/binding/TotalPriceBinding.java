/*
 * Gives typed access to the label, price-guide and price-label text views of the total-price
 * layout. bind looks them up under the given view in that order and throws with the first missing
 * id's resource name. inflate attaches the layout to a parent and binds that parent, so getRoot
 * returns the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/**
 * A {@link ViewBinding} for {@link LayoutIds#view_total_price}.
 */
public final class TotalPriceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView priceGuide;

  @NonNull
  public final AppCompatTextView priceLabel;

  private TotalPriceBinding(
      @NonNull View rootView,
      @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView priceGuide,
      @NonNull AppCompatTextView priceLabel) {
    this.rootView = rootView;
    this.label = label;
    this.priceGuide = priceGuide;
    this.priceLabel = priceLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalPriceBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The first null lookup breaks out of this block, skipping the constructor with id left on the
    // missing view.
    missingId: {
      id = ViewIds.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.priceGuide;
      AppCompatTextView priceGuide = rootView.findViewById(id);
      if (priceGuide == null) {
        break missingId;
      }

      id = ViewIds.priceLabel;
      AppCompatTextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      // All three arguments share a type, so their order must match the constructor or label,
      // priceGuide and priceLabel would swap silently.
      return new TotalPriceBinding(rootView, label, priceGuide, priceLabel);
    }
    // Example: with label and priceGuide found but priceLabel missing, id is ViewIds.priceLabel
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TotalPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_total_price, parent);
    return bind(parent);
  }
}
