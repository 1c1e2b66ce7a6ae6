/*
 * Inflates a styles header into a parent supplied by the caller, then binds that parent, so
 * getRoot returns the caller's view group. The binding exposes a total-count label and the two
 * buttons viewType1GridButton and viewType3GridButton. bind resolves the three ids in that order
 * and throws a NullPointerException naming the first one missing. No root cast is done, so any
 * view type works as the root.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

/**
 * A view binding for the layout resource {@code view_user_profile_styles_header.xml}.
 */
public final class UserProfileStylesHeaderBinding implements ViewBinding {
  /**
   * Whatever view bind was given: the caller's parent when built through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView styleTotalCountLabel;

  @NonNull
  public final AppCompatImageView viewType1GridButton;

  @NonNull
  public final AppCompatImageView viewType3GridButton;

  private UserProfileStylesHeaderBinding(@NonNull View rootView,
      @NonNull AppCompatTextView styleTotalCountLabel,
      @NonNull AppCompatImageView viewType1GridButton,
      @NonNull AppCompatImageView viewType3GridButton) {
    this.rootView = rootView;
    this.styleTotalCountLabel = styleTotalCountLabel;
    this.viewType1GridButton = viewType1GridButton;
    this.viewType3GridButton = viewType3GridButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The search covers the root and every descendant. If the parent already holds views with these
   * ids, those may be the ones bound. With both buttons missing, only viewType1GridButton is
   * named, because it is checked first.
   */
  @NonNull
  public static UserProfileStylesHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.styleTotalCountLabel;
      AppCompatTextView styleTotalCountLabel = rootView.findViewById(id);
      if (styleTotalCountLabel == null) {
        break missingId;
      }

      id = R.id.viewType1GridButton;
      AppCompatImageView viewType1GridButton = rootView.findViewById(id);
      if (viewType1GridButton == null) {
        break missingId;
      }

      id = R.id.viewType3GridButton;
      AppCompatImageView viewType3GridButton = rootView.findViewById(id);
      if (viewType3GridButton == null) {
        break missingId;
      }

      return new UserProfileStylesHeaderBinding(rootView, styleTotalCountLabel, viewType1GridButton,
          viewType3GridButton);
    }
    // Converts the id left by the failed lookup into its resource name; for a missing label, the
    // name ends in id/styleTotalCountLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parent must be non-null because the two-argument inflater call attaches the header's views
   * to it. Binding then runs on that parent.
   */
  @NonNull
  public static UserProfileStylesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Stops with the message "parent" before inflation when no parent is given.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_user_profile_styles_header, parent);
    // Binds the parent, which now holds the header views as children.
    return bind(parent);
  }
}
