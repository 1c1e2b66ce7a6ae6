/*
 * Binds the four text views and the spinner of the view_feature_flag layout. The layout's contents
 * are inflated directly into the caller's parent, and the binding is made from that parent. bind
 * checks each id in field order and throws for the first one missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ViewFeatureFlagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView activated;

  @NonNull
  public final TextView featureKey;

  @NonNull
  public final TextView featureStage;

  @NonNull
  public final TextView featureVerbose;

  /**
   * The only view here that is not a TextView. A Spinner must sit at force_activation_state, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final Spinner forceActivationState;

  private ViewFeatureFlagBinding(@NonNull View rootView, @NonNull TextView activated,
      @NonNull TextView featureKey, @NonNull TextView featureStage,
      @NonNull TextView featureVerbose, @NonNull Spinner forceActivationState) {
    this.rootView = rootView;
    this.activated = activated;
    this.featureKey = featureKey;
    this.featureStage = featureStage;
    this.featureVerbose = featureVerbose;
    this.forceActivationState = forceActivationState;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeatureFlagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported before inflation starts, as a NullPointerException with message
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate adds the inflated views to parent and returns parent, so the
    // following bind uses parent as the root.
    inflater.inflate(R.layout.view_feature_flag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFeatureFlagBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error
    int id;
    missingId: {
      id = R.id.activated;
      TextView activated = rootView.findViewById(id);
      if (activated == null) {
        break missingId;
      }

      // Layout ids here are snake_case while fields are camelCase, so R.id.feature_key fills
      // featureKey. Renaming an id in the layout must be matched in this lookup.
      id = R.id.feature_key;
      TextView featureKey = rootView.findViewById(id);
      if (featureKey == null) {
        break missingId;
      }

      id = R.id.feature_stage;
      TextView featureStage = rootView.findViewById(id);
      if (featureStage == null) {
        break missingId;
      }

      id = R.id.feature_verbose;
      TextView featureVerbose = rootView.findViewById(id);
      if (featureVerbose == null) {
        break missingId;
      }

      id = R.id.force_activation_state;
      Spinner forceActivationState = rootView.findViewById(id);
      if (forceActivationState == null) {
        break missingId;
      }

      return new ViewFeatureFlagBinding(rootView, activated, featureKey, featureStage,
          featureVerbose, forceActivationState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
