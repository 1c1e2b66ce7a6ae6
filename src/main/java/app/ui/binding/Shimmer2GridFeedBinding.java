/*
 * Binds four skeleton cards of a shimmer feed layout, each wrapped in its own SkeletonBinding.
 * inflate attaches the layout to a parent and binds against that parent. bind finds each card's
 * view by ID and passes it to SkeletonBinding.bind before moving to the next ID. It returns a
 * binding only when all four cards are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class Shimmer2GridFeedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Nested binding for the card found under ViewIds.skeletonStyleCard1; the other three fields
   * follow the same pattern.
   */
  @NonNull
  public final SkeletonBinding skeletonStyleCard1;

  @NonNull
  public final SkeletonBinding skeletonStyleCard2;

  @NonNull
  public final SkeletonBinding skeletonStyleCard3;

  @NonNull
  public final SkeletonBinding skeletonStyleCard4;

  private Shimmer2GridFeedBinding(@NonNull View rootView,
      @NonNull SkeletonBinding skeletonStyleCard1, @NonNull SkeletonBinding skeletonStyleCard2,
      @NonNull SkeletonBinding skeletonStyleCard3, @NonNull SkeletonBinding skeletonStyleCard4) {
    this.rootView = rootView;
    this.skeletonStyleCard1 = skeletonStyleCard1;
    this.skeletonStyleCard2 = skeletonStyleCard2;
    this.skeletonStyleCard3 = skeletonStyleCard3;
    this.skeletonStyleCard4 = skeletonStyleCard4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Shimmer2GridFeedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.shimmer_2grid_feed, parent);
    return bind(parent);
  }

  @NonNull
  public static Shimmer2GridFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.skeletonStyleCard1;
      // Looked up as a plain View because it only serves as the root passed to
      // SkeletonBinding.bind.
      View skeletonStyleCard1 = rootView.findViewById(id);
      if (skeletonStyleCard1 == null) {
        break missingId;
      }
      // This runs before the next ID is checked. Any exception thrown inside SkeletonBinding.bind
      // propagates from here, stops the remaining lookups and never reaches the missing-ID message
      // below.
      SkeletonBinding binding_skeletonStyleCard1 = SkeletonBinding.bind(skeletonStyleCard1);

      id = ViewIds.skeletonStyleCard2;
      View skeletonStyleCard2 = rootView.findViewById(id);
      if (skeletonStyleCard2 == null) {
        break missingId;
      }
      SkeletonBinding binding_skeletonStyleCard2 = SkeletonBinding.bind(skeletonStyleCard2);

      id = ViewIds.skeletonStyleCard3;
      View skeletonStyleCard3 = rootView.findViewById(id);
      if (skeletonStyleCard3 == null) {
        break missingId;
      }
      SkeletonBinding binding_skeletonStyleCard3 = SkeletonBinding.bind(skeletonStyleCard3);

      id = ViewIds.skeletonStyleCard4;
      View skeletonStyleCard4 = rootView.findViewById(id);
      if (skeletonStyleCard4 == null) {
        break missingId;
      }
      SkeletonBinding binding_skeletonStyleCard4 = SkeletonBinding.bind(skeletonStyleCard4);

      return new Shimmer2GridFeedBinding(rootView, binding_skeletonStyleCard1,
          binding_skeletonStyleCard2, binding_skeletonStyleCard3, binding_skeletonStyleCard4);
    }
    // Reached only when one of the four card IDs is itself absent. id then holds that card's ID,
    // for example ViewIds.skeletonStyleCard3 if the first two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
