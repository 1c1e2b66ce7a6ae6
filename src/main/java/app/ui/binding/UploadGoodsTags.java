/*
 * Wraps a goods tag section holding a ButtonCarouselGoodsTagMore and an EpoxyRecyclerView. bind
 * looks up the button, then the recycler view, under the root and throws, naming the first absent
 * id. inflate attaches the layout to parent and binds parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.tortefen.ui.component.button.ButtonCarouselGoodsTagMore;

import java.util.Objects;

public final class UploadGoodsTags implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ButtonCarouselGoodsTagMore goodsPlusButton;

  @NonNull
  public final EpoxyRecyclerView goodsTags;

  private UploadGoodsTags(@NonNull View root,
      @NonNull ButtonCarouselGoodsTagMore goodsPlusButton, @NonNull EpoxyRecyclerView goodsTags) {
    this.root = root;
    this.goodsPlusButton = goodsPlusButton;
    this.goodsTags = goodsTags;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static UploadGoodsTags bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    missingId: {
      id = ViewIds.goodsPlusButton;
      ButtonCarouselGoodsTagMore goodsPlusButton = rootView.findViewById(id);
      if (goodsPlusButton == null) {
        break missingId;
      }

      id = ViewIds.goodsTags;
      // goodsTags is looked up only after goodsPlusButton was found, so a missing button is
      // reported even when the recycler view is also missing.
      EpoxyRecyclerView goodsTags = rootView.findViewById(id);
      if (goodsTags == null) {
        break missingId;
      }

      return new UploadGoodsTags(rootView, goodsPlusButton, goodsTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UploadGoodsTags inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Since parent is bound, getRoot on the result returns parent, and the two fields refer to
    // views now inside it.
    inflater.inflate(LayoutIds.view_upload_goods_tags, parent);
    return UploadGoodsTags.bind(parent);
  }
}
