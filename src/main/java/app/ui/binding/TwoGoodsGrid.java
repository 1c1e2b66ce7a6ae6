/*
 * Holds four Card2GridGoods views from a layout whose root is a LinearLayout. Unlike the other
 * bindings here, inflate creates the layout as its own root view, optionally adds it to a parent,
 * and binds that new root. getRoot therefore returns the inflated LinearLayout, not the parent.
 * bind throws, naming the first of the four ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.tortefen.ui.designsystem.card.Card2GridGoods;

public final class TwoGoodsGrid implements ViewBinding {
  /**
   * Typed as LinearLayout, so bind casts rootView, and a root of any other class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Card2GridGoods firstGoods;

  @NonNull
  public final Card2GridGoods secondGoods;

  @NonNull
  public final Card2GridGoods thirdGoods;

  @NonNull
  public final Card2GridGoods fourthGoods;

  private TwoGoodsGrid(@NonNull LinearLayout root, @NonNull Card2GridGoods firstGoods,
      @NonNull Card2GridGoods secondGoods, @NonNull Card2GridGoods thirdGoods,
      @NonNull Card2GridGoods fourthGoods) {
    this.root = root;
    this.firstGoods = firstGoods;
    this.secondGoods = secondGoods;
    this.thirdGoods = thirdGoods;
    this.fourthGoods = fourthGoods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TwoGoodsGrid bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    missingId: {
      // The ids goods1 to goods4 fill firstGoods to fourthGoods, in that order.
      id = ViewIds.goods1;
      Card2GridGoods firstGoods = rootView.findViewById(id);
      if (firstGoods == null) {
        break missingId;
      }

      id = ViewIds.goods2;
      Card2GridGoods secondGoods = rootView.findViewById(id);
      if (secondGoods == null) {
        break missingId;
      }

      id = ViewIds.goods3;
      Card2GridGoods thirdGoods = rootView.findViewById(id);
      if (thirdGoods == null) {
        break missingId;
      }

      id = ViewIds.goods4;
      Card2GridGoods fourthGoods = rootView.findViewById(id);
      if (fourthGoods == null) {
        break missingId;
      }

      return new TwoGoodsGrid((LinearLayout) rootView, firstGoods, secondGoods, thirdGoods,
          fourthGoods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TwoGoodsGrid inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root. Whether to attach is left to the attachToParent flag.
    View root = inflater.inflate(LayoutIds.view_two_grid_goods, parent, false);
    if (attachToParent) {
      // Adding the view here rather than during inflation means root, not parent, is what inflate
      // returned and what gets bound.
      parent.addView(root);
    }
    return TwoGoodsGrid.bind(root);
  }
}
