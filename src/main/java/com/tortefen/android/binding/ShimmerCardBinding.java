/*
 * Binds a CardView-rooted card made of five plain View fields and four nested RootViewBinding
 * fields. There is no inflate here, so callers must pass an already inflated card whose root is a
 * CardView. bind checks nine ids in a fixed order and wraps each description view in a
 * RootViewBinding as soon as it is found. The first missing id ends the process with a
 * NullPointerException naming it.
 */
package com.tortefen.android.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class ShimmerCardBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the given root to that class.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Each description field is a nested binding over the view with the matching shimmer_card_desc
   * id, not the view itself.
   */
  @NonNull
  public final RootViewBinding descriptionOne;

  @NonNull
  public final RootViewBinding descriptionTwo;

  @NonNull
  public final RootViewBinding descriptionThree;

  @NonNull
  public final RootViewBinding descriptionLast;

  @NonNull
  public final View descriptionView;

  @NonNull
  public final View imageOne;

  @NonNull
  public final View imageTwo;

  @NonNull
  public final View nicknameView;

  @NonNull
  public final View profileView;

  private ShimmerCardBinding(@NonNull CardView rootView, @NonNull RootViewBinding descriptionOne,
      @NonNull RootViewBinding descriptionTwo, @NonNull RootViewBinding descriptionThree,
      @NonNull RootViewBinding descriptionLast, @NonNull View descriptionView,
      @NonNull View imageOne, @NonNull View imageTwo, @NonNull View nicknameView,
      @NonNull View profileView) {
    this.rootView = rootView;
    this.descriptionOne = descriptionOne;
    this.descriptionTwo = descriptionTwo;
    this.descriptionThree = descriptionThree;
    this.descriptionLast = descriptionLast;
    this.descriptionView = descriptionView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.nicknameView = nicknameView;
    this.profileView = profileView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCardBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.shimmer_card_desc1;
      View descriptionOneView = rootView.findViewById(id);
      if (descriptionOneView == null) {
        break missingId;
      }
      // RootViewBinding.bind is called only after the null check, so it receives a found view.
      // Anything it throws propagates unchanged out of this bind and stops the later lookups.
      RootViewBinding descriptionOne = RootViewBinding.bind(descriptionOneView);

      id = R.id.shimmer_card_desc2;
      View descriptionTwoView = rootView.findViewById(id);
      if (descriptionTwoView == null) {
        break missingId;
      }
      RootViewBinding descriptionTwo = RootViewBinding.bind(descriptionTwoView);

      id = R.id.shimmer_card_desc3;
      View descriptionThreeView = rootView.findViewById(id);
      if (descriptionThreeView == null) {
        break missingId;
      }
      RootViewBinding descriptionThree = RootViewBinding.bind(descriptionThreeView);

      id = R.id.shimmer_card_desc_last;
      View descriptionLastView = rootView.findViewById(id);
      if (descriptionLastView == null) {
        break missingId;
      }
      RootViewBinding descriptionLast = RootViewBinding.bind(descriptionLastView);

      // The remaining five lookups are plain Views with no nested binding. v_shimmer_card_desc is
      // a separate id from the four shimmer_card_desc ids above.
      id = R.id.v_shimmer_card_desc;
      View descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.v_shimmer_card_image1;
      View imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.v_shimmer_card_image2;
      View imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.v_shimmer_card_nickname;
      View nicknameView = rootView.findViewById(id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.v_shimmer_card_profile;
      View profileView = rootView.findViewById(id);
      if (profileView == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed. A root that is not a CardView therefore
      // throws ClassCastException only when no id is missing.
      return new ShimmerCardBinding((CardView) rootView, descriptionOne, descriptionTwo,
          descriptionThree, descriptionLast, descriptionView, imageOne, imageTwo, nicknameView,
          profileView);
    }
    // For example, if the four description views and v_shimmer_card_desc exist but
    // v_shimmer_card_image1 does not, id holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
