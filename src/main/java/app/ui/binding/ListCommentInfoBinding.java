/*
 * Binds a comment info row made of a bold label, a normal label and a close image. inflate adds
 * the views into the given parent and binds that parent. bind fetches boldLabel, close and
 * normalLabel in that order, and throws NullPointerException naming the first id that has no view.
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

public final class ListCommentInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView boldLabel;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView normalLabel;

  /**
   * Private, so an instance exists only after bind has found all three views.
   */
  private ListCommentInfoBinding(@NonNull View rootView, @NonNull AppCompatTextView boldLabel,
      @NonNull AppCompatImageView close, @NonNull AppCompatTextView normalLabel) {
    this.rootView = rootView;
    this.boldLabel = boldLabel;
    this.close = close;
    this.normalLabel = normalLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCommentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message "parent", before inflate runs.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.list_comment_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ListCommentInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = ViewIds.boldLabel;
      AppCompatTextView boldLabel = rootView.findViewById(id);
      if (boldLabel == null) {
        break missingId;
      }

      id = ViewIds.close;
      AppCompatImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = ViewIds.normalLabel;
      AppCompatTextView normalLabel = rootView.findViewById(id);
      if (normalLabel == null) {
        break missingId;
      }

      // boldLabel and normalLabel share a type, so only the parameter order keeps them from being
      // swapped in this call.
      return new ListCommentInfoBinding(rootView, boldLabel, close, normalLabel);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
