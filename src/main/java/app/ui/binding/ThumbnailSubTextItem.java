/*
 * Binds a list row made of a label, two sub-text views and a single thumbnail into one immutable
 * holder. bind resolves the four views in the order label, primarySubText, secondarySubText,
 * thumbnail. It aborts with a NullPointerException naming the first id that has no view. inflate
 * attaches the row's layout to the parent and binds the parent, so getRoot gives back that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.tortefen.ui.designsystem.thumbnail.ThumbnailSingle;

import java.util.Objects;

public final class ThumbnailSubTextItem implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView primarySubText;

  @NonNull
  public final AppCompatTextView secondarySubText;

  @NonNull
  public final ThumbnailSingle thumbnail;

  private ThumbnailSubTextItem(@NonNull View root, @NonNull AppCompatTextView label,
      @NonNull AppCompatTextView primarySubText, @NonNull AppCompatTextView secondarySubText,
      @NonNull ThumbnailSingle thumbnail) {
    this.root = root;
    this.label = label;
    this.primarySubText = primarySubText;
    this.secondarySubText = secondarySubText;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ThumbnailSubTextItem bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error can name the missing view.
    int id;
    // The four lookups share one id variable. Each assignment to id comes before its lookup, so
    // the throw below reports the id whose lookup just returned null.
    missingId: {
      id = ViewIds.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = ViewIds.primarySubText;
      AppCompatTextView primarySubText = rootView.findViewById(id);
      if (primarySubText == null) {
        break missingId;
      }

      id = ViewIds.secondarySubText;
      AppCompatTextView secondarySubText = rootView.findViewById(id);
      if (secondarySubText == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      ThumbnailSingle thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views, so every argument passed here is
      // non-null.
      return new ThumbnailSubTextItem(rootView, label, primarySubText, secondarySubText,
          thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ThumbnailSubTextItem inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // Inflation attaches to parent, and bind then searches all of parent, not only the new row.
    inflater.inflate(LayoutIds.list_h48_left_thumbnail_text_sub_text, parent);
    return ThumbnailSubTextItem.bind(parent);
  }
}
