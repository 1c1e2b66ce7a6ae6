/*
 * Binds a LinearLayout holding five ranked goods rows, each a ListH72LeftGoods. This inflate
 * creates a standalone root instead of attaching into the parent. It uses parent only for layout
 * params, adds the root to parent when asked, and then binds that root. bind looks up rank1Goods
 * through rank5Goods in order, reports the first missing id by name, and casts the root to
 * LinearLayout once all five are found.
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

import com.tortefen.ui.designsystem.list.leftgoods.ListH72LeftGoods;

public final class ViewOneGridRankingGoodsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListH72LeftGoods rank1Goods;

  @NonNull
  public final ListH72LeftGoods rank2Goods;

  @NonNull
  public final ListH72LeftGoods rank3Goods;

  @NonNull
  public final ListH72LeftGoods rank4Goods;

  @NonNull
  public final ListH72LeftGoods rank5Goods;

  private ViewOneGridRankingGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull ListH72LeftGoods rank1Goods, @NonNull ListH72LeftGoods rank2Goods,
      @NonNull ListH72LeftGoods rank3Goods, @NonNull ListH72LeftGoods rank4Goods,
      @NonNull ListH72LeftGoods rank5Goods) {
    this.rootView = rootView;
    this.rank1Goods = rank1Goods;
    this.rank2Goods = rank2Goods;
    this.rank3Goods = rank3Goods;
    this.rank4Goods = rank4Goods;
    this.rank5Goods = rank5Goods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOneGridRankingGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated layout comes back as its own root, and parent, when
    // non-null, only supplies layout params. For example, with parent null and attachToParent
    // false, the root stays detached and has no params from a container.
    View root = inflater.inflate(LayoutIds.view_one_grid_ranking_goods, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOneGridRankingGoodsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.rank1Goods;
      ListH72LeftGoods rank1Goods = rootView.findViewById(id);
      if (rank1Goods == null) {
        break missingId;
      }

      id = ViewIds.rank2Goods;
      ListH72LeftGoods rank2Goods = rootView.findViewById(id);
      if (rank2Goods == null) {
        break missingId;
      }

      id = ViewIds.rank3Goods;
      ListH72LeftGoods rank3Goods = rootView.findViewById(id);
      if (rank3Goods == null) {
        break missingId;
      }

      id = ViewIds.rank4Goods;
      ListH72LeftGoods rank4Goods = rootView.findViewById(id);
      if (rank4Goods == null) {
        break missingId;
      }

      id = ViewIds.rank5Goods;
      ListH72LeftGoods rank5Goods = rootView.findViewById(id);
      if (rank5Goods == null) {
        break missingId;
      }

      // The cast runs after the lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once all five rows have been found.
      return new ViewOneGridRankingGoodsBinding((LinearLayout) rootView, rank1Goods, rank2Goods,
          rank3Goods, rank4Goods, rank5Goods);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
