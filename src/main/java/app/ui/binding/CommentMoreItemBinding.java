/*
 * Binds the count, icon and label views of the list_h28_etc_comment_more layout to non-null
 * fields. inflate attaches that layout to the caller's parent, and bind then searches the parent
 * for the three ids in order. bind returns an instance only when all three exist; otherwise it
 * throws a NullPointerException that names the first missing one.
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

public final class CommentMoreItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  private CommentMoreItemBinding(@NonNull View rootView, @NonNull AppCompatTextView count,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.count = count;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentMoreItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    // On a miss, control jumps past the return below to the throw, carrying the failed id; on
    // success the block returns and the throw is never reached.
    missingId: {
      id = ViewIds.count;
      AppCompatTextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.label;
      AppCompatTextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new CommentMoreItemBinding(rootView, count, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommentMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checks parent up front because the layout is attached to it and it also serves as the root
    // that bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.list_h28_etc_comment_more, parent);
    return CommentMoreItemBinding.bind(parent);
  }
}
