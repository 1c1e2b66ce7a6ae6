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

  @NonNull public final AppCompatImageView decrementButton;

  @NonNull public final View divider1;

  @NonNull public final View divider2;

  @NonNull public final AppCompatImageView incrementButton;

  @NonNull public final AppCompatEditText stepInput;

  private GoodsOptionStepperBinding(
      @NonNull View rootView,
      @NonNull AppCompatImageView decrementButton,
      @NonNull View divider1,
      @NonNull View divider2,
      @NonNull AppCompatImageView incrementButton,
      @NonNull AppCompatEditText stepInput) {
    this.rootView = rootView;
    this.decrementButton = decrementButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.incrementButton = incrementButton;
    this.stepInput = stepInput;
  }

  @Override
  @NonNull public View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, so when several views are missing, the error names decrement
   * first.
   */
  @NonNull
  public static GoodsOptionStepperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from their IDs. decrementButton is found by ViewIds.decrement,
      // incrementButton by ViewIds.increment, and stepInput by ViewIds.step. Renaming an ID means
      // changing these constants, not the fields.
      id = ViewIds.decrement;
      AppCompatImageView decrementButton = rootView.findViewById(id);
      if (decrementButton == null) {
        break missingId;
      }

      id = ViewIds.divider1;
      // The dividers are bound as plain View, so any view class with these IDs passes the cast.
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
      AppCompatImageView incrementButton = rootView.findViewById(id);
      if (incrementButton == null) {
        break missingId;
      }

      id = ViewIds.step;
      AppCompatEditText stepInput = rootView.findViewById(id);
      if (stepInput == null) {
        break missingId;
      }

      return new GoodsOptionStepperBinding(rootView, decrementButton, divider1, divider2,
          incrementButton, stepInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Adds the stepper's views to parent and binds parent. getRoot() is therefore parent.
   */
  @NonNull
  public static GoodsOptionStepperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_goods_option_stepper, parent);
    return bind(parent);
  }
}
