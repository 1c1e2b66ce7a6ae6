/*
 * Binds the five views of a stepper layout, two image controls, two dividers and an editable text
 * field, as non-null final fields. bind resolves each one by ID under a root and throws naming the
 * first that is absent. inflate attaches the layout to a parent and binds that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

/** Binding for `view_goods_option_stepper.xml`. */
public final class GoodsOptionStepperBinding implements ViewBinding {
  @NonNull private final View rootView;

  @NonNull public final AppCompatImageView decrement;

  @NonNull public final View divider1;

  @NonNull public final View divider2;

  @NonNull public final AppCompatImageView increment;

  /**
   * AppCompatEditText, so its content can be typed by the user as well as set in code. The binding
   * only holds the reference.
   */
  @NonNull public final AppCompatEditText step;

  private GoodsOptionStepperBinding(
      @NonNull View rootView,
      @NonNull AppCompatImageView decrement,
      @NonNull View divider1,
      @NonNull View divider2,
      @NonNull AppCompatImageView increment,
      @NonNull AppCompatEditText step) {
    this.rootView = rootView;
    this.decrement = decrement;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.increment = increment;
    this.step = step;
  }

  @Override
  @NonNull public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsOptionStepperBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved, so the throw below can name it.
    int id;
    missingId: {
      id = ViewIds.decrement;
      AppCompatImageView decrement = rootView.findViewById(id);
      if (decrement == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = ViewIds.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = ViewIds.increment;
      AppCompatImageView increment = rootView.findViewById(id);
      if (increment == null) {
        break missingId;
      }

      // Last lookup. If step is absent, the four earlier lookups have succeeded, id still holds
      // ViewIds.step, and its resource name goes into the message.
      id = ViewIds.step;
      AppCompatEditText step = rootView.findViewById(id);
      if (step == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. decrement and increment share a type, as do
      // the two dividers, so the argument order must follow the constructor's parameter order.
      return new GoodsOptionStepperBinding(rootView, decrement, divider1, divider2,
          increment, step);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GoodsOptionStepperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent. Binding parent makes getRoot return parent itself.
    inflater.inflate(LayoutIds.view_goods_option_stepper, parent);
    return bind(parent);
  }
}
