/*
 * Gives typed access to the negative and positive buttons and the Space view of the two-buttons
 * layout. bind looks up all three under the given view in that order and throws naming the first
 * missing id. inflate attaches the layout to a parent and binds that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/**
 * A {@link ViewBinding} for {@link LayoutIds#view_two_buttons}.
 */
public final class TwoButtonsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton negative;

  @NonNull
  public final AppCompatButton positive;

  /**
   * Must be an android.widget.Space, since another view class under ViewIds.space fails the
   * implicit cast in bind.
   */
  @NonNull
  public final Space space;

  private TwoButtonsBinding(
      @NonNull View rootView,
      @NonNull AppCompatButton negative,
      @NonNull AppCompatButton positive,
      @NonNull Space space) {
    this.rootView = rootView;
    this.negative = negative;
    this.positive = positive;
    this.space = space;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each null lookup breaks here, and id keeps the missing view's id for the message built
    // below.
    missingId: {
      id = ViewIds.negative;
      AppCompatButton negative = rootView.findViewById(id);
      if (negative == null) {
        break missingId;
      }

      id = ViewIds.positive;
      AppCompatButton positive = rootView.findViewById(id);
      if (positive == null) {
        break missingId;
      }

      id = ViewIds.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      // negative and positive share a type, so swapping them would compile, and the order must
      // match the constructor.
      return new TwoButtonsBinding(rootView, negative, positive, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_two_buttons, parent);
    // Bound from parent, so getRoot returns the group that was passed in, not a separate inflated
    // root.
    return bind(parent);
  }
}
