/*
 * Binds the counter, icon, optionLabel and priceLabel views of the view_selected_option layout to
 * non-null fields; counter is a GoodsOptionStepper. inflate attaches the layout to the caller's
 * parent and passes the parent to bind. bind searches for the four ids in that order and either
 * returns a complete binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.tortefen.ui.feature.goods.GoodsOptionStepper;

import java.util.Objects;

public final class SelectedOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as GoodsOptionStepper, so the view at ViewIds.counter in this layout has to be that
   * class or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final GoodsOptionStepper counter;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView optionLabel;

  @NonNull
  public final AppCompatTextView priceLabel;

  private SelectedOptionBinding(@NonNull View rootView, @NonNull GoodsOptionStepper counter,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView optionLabel,
      @NonNull AppCompatTextView priceLabel) {
    this.rootView = rootView;
    this.counter = counter;
    this.icon = icon;
    this.optionLabel = optionLabel;
    this.priceLabel = priceLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedOptionBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // Only the id of the first failed lookup survives the break; the ids after it are never
    // searched.
    missingId: {
      id = ViewIds.counter;
      GoodsOptionStepper counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.optionLabel;
      AppCompatTextView optionLabel = rootView.findViewById(id);
      if (optionLabel == null) {
        break missingId;
      }

      id = ViewIds.priceLabel;
      AppCompatTextView priceLabel = rootView.findViewById(id);
      if (priceLabel == null) {
        break missingId;
      }

      return new SelectedOptionBinding(rootView, counter, icon, optionLabel, priceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SelectedOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_selected_option, parent);
    // bind receives parent, so getRoot returns the caller's parent rather than the inflated
    // layout.
    return SelectedOptionBinding.bind(parent);
  }
}
