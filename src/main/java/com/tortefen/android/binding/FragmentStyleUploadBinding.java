/*
 * Binds the style-upload fragment's progress bar and StyleFormCardView under a ConstraintLayout
 * root. inflate builds fragment_style_upload and routes its root to bind, which checks progressBar
 * before styleFormCard.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.upload.StyleFormCardView;

public final class FragmentStyleUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StyleFormCardView styleFormCard;

  private FragmentStyleUploadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull StyleFormCardView styleFormCard) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.styleFormCard = styleFormCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * called without a check. A null parent together with false is accepted.
   */
  @NonNull
  public static FragmentStyleUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_style_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStyleUploadBinding bind(@NonNull View rootView) {
    // id carries the last id tried out of the labeled block. For example, if progressBar is
    // present and styleFormCard is missing, the exception names styleFormCard.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.styleFormCard;
      StyleFormCardView styleFormCard = rootView.findViewById(id);
      if (styleFormCard == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed, so a missing id is
      // reported before a wrong root class.
      return new FragmentStyleUploadBinding((ConstraintLayout) rootView, progressBar, styleFormCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
