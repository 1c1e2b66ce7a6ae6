/*
 * Collects a closing date-time text, a cover image and a goods-count text from one layout into
 * final fields. bind checks all three under the root in field order and throws, naming the first
 * missing id. inflate attaches the layout to the parent and binds the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import java.util.Objects;

public final class CatalogCover implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView closingDateTime;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatTextView goodsCount;

  private CatalogCover(@NonNull View root, @NonNull AppCompatTextView closingDateTime,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatTextView goodsCount) {
    this.root = root;
    this.closingDateTime = closingDateTime;
    this.coverImage = coverImage;
    this.goodsCount = goodsCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CatalogCover bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    // Each break jumps past the constructor call to the throw below. Reaching the return means all
    // three lookups were non-null, which matches the NonNull fields.
    missingId: {
      id = ViewIds.closingDateTime;
      AppCompatTextView closingDateTime = rootView.findViewById(id);
      if (closingDateTime == null) {
        break missingId;
      }

      id = ViewIds.coverImage;
      AppCompatImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.goodsCount;
      AppCompatTextView goodsCount = rootView.findViewById(id);
      if (goodsCount == null) {
        break missingId;
      }

      return new CatalogCover(rootView, closingDateTime, coverImage, goodsCount);
    }
    // For example, if coverImage is missing, id equals ViewIds.coverImage at the break, and
    // goodsCount is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CatalogCover inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_catalog_cover, parent);
    // Binding parent searches its whole subtree, so a view already under parent with one of these
    // ids can be matched instead of the newly added one.
    return CatalogCover.bind(parent);
  }
}
