/*
 * Gives typed access to the sub-option layout's option name, price and stock labels and the linear
 * layout around the labels. bind finds each id under the given view in a fixed order and builds
 * the binding only when all four exist. Otherwise it throws with the first missing id's name.
 * inflate attaches the layout to a parent and binds that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/**
 * A {@link ViewBinding} for {@link LayoutIds#view_sub_option}.
 */
public final class SubOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout labelContainer;

  @NonNull
  public final AppCompatTextView optionName;

  @NonNull
  public final AppCompatTextView priceLabel;

  @NonNull
  public final AppCompatTextView stockLabel;

  private SubOptionBinding(
      @NonNull View rootView,
      @NonNull LinearLayout labelContainer,
      @NonNull AppCompatTextView optionName,
      @NonNull AppCompatTextView priceLabel,
      @NonNull AppCompatTextView stockLabel) {
    this.rootView = rootView;
    this.labelContainer = labelContainer;
    this.optionName = optionName;
    this.priceLabel = priceLabel;
    this.stockLabel = stockLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SubOptionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null lookup jumps to the throw below, with id still naming the view that was not found.
    missingId: {
      id = ViewIds.labelContainer;
      // labelContainer must be a LinearLayout, since another layout class under this id fails the
      // implicit cast with ClassCastException.
      LinearLayout labelContainer = rootView.findViewById(id);
      if (labelContainer == null) {
        break missingId;
      }

      id = ViewIds.optionName;
      AppCompatTextView optionName = rootView.findViewById(id);
      if (optionName == null) {
        break missingId;
      }

      id = ViewIds.priceLabel;
      AppCompatTextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      id = ViewIds.stockLabel;
      AppCompatTextView stockLabel = rootView.findViewById(id);
      if (stockLabel == null) {
        break missingId;
      }

      return new SubOptionBinding(rootView, labelContainer, optionName, priceLabel, stockLabel);
    }
    // Example: with optionName missing, id is ViewIds.optionName here, and priceLabel and
    // stockLabel are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SubOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_sub_option, parent);
    // Searching from parent means a view already in parent with one of these ids may be matched
    // before the newly inflated one.
    return bind(parent);
  }
}
