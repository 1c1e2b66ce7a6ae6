/*
 * Gives typed access to the eleven child views of the body-spec layout: labels, text values, the
 * containers around them and an expand indicator image. inflate attaches the layout to a parent
 * and passes that parent to bind, so every lookup and getRoot refer to the parent. bind resolves
 * ids in the declared order and stops at the first one not found. A layout missing several views
 * therefore reports only the earliest one in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

/**
 * A {@link ViewBinding} for {@link LayoutIds#view_body_spec}.
 */
public final class BodySpecBinding implements ViewBinding {
  /**
   * The view bind searched, held only so getRoot can return it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView beautySpec;

  @NonNull
  public final LinearLayout beautySpecContainer;

  @NonNull
  public final TextView beautySpecLabel;

  @NonNull
  public final TextView bodySpecLabel;

  /**
   * Typed as ConstraintLayout, so the view carrying this id must be one, or bind fails at the
   * cast.
   */
  @NonNull
  public final ConstraintLayout conciseBodySpecContainer;

  @NonNull
  public final TextView conciseSpec;

  @NonNull
  public final LinearLayout detailSpecContainer;

  @NonNull
  public final ImageView expandIndicator;

  @NonNull
  public final TextView fashionSpec;

  @NonNull
  public final LinearLayout fashionSpecContainer;

  @NonNull
  public final TextView fashionSpecLabel;

  /**
   * Private, so instances only come from bind after each of the eleven lookups returned non-null.
   */
  private BodySpecBinding(
      @NonNull View rootView,
      @NonNull TextView beautySpec,
      @NonNull LinearLayout beautySpecContainer,
      @NonNull TextView beautySpecLabel,
      @NonNull TextView bodySpecLabel,
      @NonNull ConstraintLayout conciseBodySpecContainer,
      @NonNull TextView conciseSpec,
      @NonNull LinearLayout detailSpecContainer,
      @NonNull ImageView expandIndicator,
      @NonNull TextView fashionSpec,
      @NonNull LinearLayout fashionSpecContainer,
      @NonNull TextView fashionSpecLabel) {
    this.rootView = rootView;
    this.beautySpec = beautySpec;
    this.beautySpecContainer = beautySpecContainer;
    this.beautySpecLabel = beautySpecLabel;
    this.bodySpecLabel = bodySpecLabel;
    this.conciseBodySpecContainer = conciseBodySpecContainer;
    this.conciseSpec = conciseSpec;
    this.detailSpecContainer = detailSpecContainer;
    this.expandIndicator = expandIndicator;
    this.fashionSpec = fashionSpec;
    this.fashionSpecContainer = fashionSpecContainer;
    this.fashionSpecLabel = fashionSpecLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BodySpecBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Labeled block used as an early exit: any null lookup breaks here, leaving id set to the view
    // that was not found.
    missingId: {
      id = ViewIds.beautySpec;
      // The assignment to TextView is an implicit cast of findViewById's result, so a view of a
      // different class under this id throws ClassCastException.
      TextView beautySpec = rootView.findViewById(id);
      if (beautySpec == null) {
        break missingId;
      }

      id = ViewIds.beautySpecContainer;
      LinearLayout beautySpecContainer = rootView.findViewById(id);
      if (beautySpecContainer == null) {
        break missingId;
      }

      id = ViewIds.beautySpecLabel;
      TextView beautySpecLabel = rootView.findViewById(id);
      if (beautySpecLabel == null) {
        break missingId;
      }

      id = ViewIds.bodySpecLabel;
      TextView bodySpecLabel = rootView.findViewById(id);
      if (bodySpecLabel == null) {
        break missingId;
      }

      id = ViewIds.conciseBodySpecContainer;
      ConstraintLayout conciseBodySpecContainer = rootView.findViewById(id);
      if (conciseBodySpecContainer == null) {
        break missingId;
      }

      id = ViewIds.conciseSpec;
      TextView conciseSpec = rootView.findViewById(id);
      if (conciseSpec == null) {
        break missingId;
      }

      id = ViewIds.detailSpecContainer;
      LinearLayout detailSpecContainer = rootView.findViewById(id);
      if (detailSpecContainer == null) {
        break missingId;
      }

      id = ViewIds.expandIndicator;
      ImageView expandIndicator = rootView.findViewById(id);
      if (expandIndicator == null) {
        break missingId;
      }

      id = ViewIds.fashionSpec;
      TextView fashionSpec = rootView.findViewById(id);
      if (fashionSpec == null) {
        break missingId;
      }

      id = ViewIds.fashionSpecContainer;
      LinearLayout fashionSpecContainer = rootView.findViewById(id);
      if (fashionSpecContainer == null) {
        break missingId;
      }

      id = ViewIds.fashionSpecLabel;
      TextView fashionSpecLabel = rootView.findViewById(id);
      if (fashionSpecLabel == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The arguments must stay in the
      // constructor's parameter order, because several share the type TextView or LinearLayout and
      // a swap would still compile.
      return new BodySpecBinding(rootView, beautySpec, beautySpecContainer, beautySpecLabel,
          bodySpecLabel, conciseBodySpecContainer, conciseSpec, detailSpecContainer, expandIndicator,
          fashionSpec, fashionSpecContainer, fashionSpecLabel);
    }
    // Example: if detailSpecContainer is missing, the six earlier lookups succeed, id is
    // ViewIds.detailSpecContainer, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BodySpecBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_body_spec, parent);
    // Binding the parent means getRoot returns parent, and an older child of parent carrying one
    // of these ids could be found before the new view.
    return bind(parent);
  }
}
