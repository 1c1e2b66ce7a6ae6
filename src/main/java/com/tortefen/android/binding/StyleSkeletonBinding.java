/*
 * Holds typed references to a ConstraintLayout root, three nested RootViewBinding instances and
 * one plain view, all found under a view the caller has already created. Only bind is offered,
 * with no inflate, so the caller must inflate or include the layout and pass its root in. bind
 * looks up each child by ID, wraps the three description views in their own bindings as it finds
 * them, and throws a NullPointerException naming the first ID that is absent.
 */
package com.tortefen.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class StyleSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RootViewBinding skeletonDescriptionText1;

  @NonNull
  public final RootViewBinding skeletonDescriptionText2;

  @NonNull
  public final RootViewBinding skeletonDescriptionText3;

  /**
   * Kept as a plain View, so callers get no type-specific methods without a cast.
   */
  @NonNull
  public final View styleImage;

  private StyleSkeletonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RootViewBinding skeletonDescriptionText1,
      @NonNull RootViewBinding skeletonDescriptionText2,
      @NonNull RootViewBinding skeletonDescriptionText3, @NonNull View styleImage) {
    this.rootView = rootView;
    this.skeletonDescriptionText1 = skeletonDescriptionText1;
    this.skeletonDescriptionText2 = skeletonDescriptionText2;
    this.skeletonDescriptionText3 = skeletonDescriptionText3;
    this.styleImage = styleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StyleSkeletonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.v_skeleton_description_text1;
      View vSkeletonDescriptionText1 = rootView.findViewById(id);
      if (vSkeletonDescriptionText1 == null) {
        break missingId;
      }
      // Wrapping happens immediately after each find, so if RootViewBinding.bind throws for the
      // first view, the second and third are never looked up.
      RootViewBinding binding_vSkeletonDescriptionText1 = RootViewBinding.bind(vSkeletonDescriptionText1);

      id = R.id.v_skeleton_description_text2;
      View vSkeletonDescriptionText2 = rootView.findViewById(id);
      if (vSkeletonDescriptionText2 == null) {
        break missingId;
      }
      RootViewBinding binding_vSkeletonDescriptionText2 = RootViewBinding.bind(vSkeletonDescriptionText2);

      id = R.id.v_skeleton_description_text3;
      View vSkeletonDescriptionText3 = rootView.findViewById(id);
      if (vSkeletonDescriptionText3 == null) {
        break missingId;
      }
      RootViewBinding binding_vSkeletonDescriptionText3 = RootViewBinding.bind(vSkeletonDescriptionText3);

      id = R.id.v_skeleton_style_image;
      View styleImage = rootView.findViewById(id);
      if (styleImage == null) {
        break missingId;
      }

      // Field names differ from the IDs: the v_skeleton_ views are stored under names without the
      // v prefix. A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new StyleSkeletonBinding((ConstraintLayout) rootView, binding_vSkeletonDescriptionText1,
          binding_vSkeletonDescriptionText2, binding_vSkeletonDescriptionText3, styleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
