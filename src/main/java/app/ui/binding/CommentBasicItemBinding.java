/*
 * Binds the four child views of a basic comment row to non-null fields, including a
 * ThumbnailSingle from the design system. bind searches the given root for comment, nickname,
 * overflowIcon and thumbnail in that order and returns an instance only when every lookup
 * succeeds. The first miss exits the labeled block and throws a NullPointerException with that
 * id's resource name. inflate attaches the row layout to the caller's parent and binds against the
 * parent.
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

import com.tortefen.ui.designsystem.thumbnail.ThumbnailSingle;

import java.util.Objects;

public final class CommentBasicItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView comment;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatImageView overflowIcon;

  @NonNull
  public final ThumbnailSingle thumbnail;

  /**
   * Only reached from bind, after all four lookups returned non-null views.
   */
  private CommentBasicItemBinding(@NonNull View rootView, @NonNull AppCompatTextView comment,
      @NonNull AppCompatTextView nickname, @NonNull AppCompatImageView overflowIcon,
      @NonNull ThumbnailSingle thumbnail) {
    this.rootView = rootView;
    this.comment = comment;
    this.nickname = nickname;
    this.overflowIcon = overflowIcon;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentBasicItemBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.comment;
      AppCompatTextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      AppCompatTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.overflowIcon;
      AppCompatImageView overflowIcon = rootView.findViewById(id);
      if (overflowIcon == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      // findViewById is generic, so the ThumbnailSingle type here is checked only by the cast at
      // assignment; a view of another type under this id throws ClassCastException rather than the
      // missing-view error.
      ThumbnailSingle thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      return new CommentBasicItemBinding(rootView, comment, nickname, overflowIcon, thumbnail);
    }
    // getResourceName turns the failed integer id into a readable resource name, so the message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CommentBasicItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.list_h28_etc_comment_basic, parent);
    return CommentBasicItemBinding.bind(parent);
  }
}
