/*
 * Collects typed references to the text field, shortcut list, send button and profile image of the
 * comment-writing layout. inflate attaches that layout to a parent and binds against the parent.
 * bind checks the four IDs in a fixed order and throws on the first one it cannot find, so any
 * binding it returns has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class CommentWritingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText commentInput;

  @NonNull
  public final RecyclerView commentShortcuts;

  @NonNull
  public final AppCompatImageView sendButton;

  @NonNull
  public final AppCompatImageView userProfileImage;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private CommentWritingBinding(@NonNull View rootView, @NonNull AppCompatEditText commentInput,
      @NonNull RecyclerView commentShortcuts, @NonNull AppCompatImageView sendButton,
      @NonNull AppCompatImageView userProfileImage) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.commentShortcuts = commentShortcuts;
    this.sendButton = sendButton;
    this.userProfileImage = userProfileImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentWritingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this inflate overload attaches the new views to parent, so getRoot
    // on the result returns parent rather than a separate root.
    inflater.inflate(LayoutIds.input_comment_writing_mode, parent);
    return bind(parent);
  }

  @NonNull
  public static CommentWritingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order here decides which ID gets reported: if both commentShortcuts and sendButton are
      // absent, only commentShortcuts is named.
      id = ViewIds.commentInput;
      AppCompatEditText commentInput = (AppCompatEditText) rootView.findViewById(id);
      if (commentInput == null) {
        break missingId;
      }

      id = ViewIds.commentShortcuts;
      RecyclerView commentShortcuts = (RecyclerView) rootView.findViewById(id);
      if (commentShortcuts == null) {
        break missingId;
      }

      id = ViewIds.sendButton;
      AppCompatImageView sendButton = (AppCompatImageView) rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = ViewIds.userProfileImage;
      AppCompatImageView userProfileImage = (AppCompatImageView) rootView.findViewById(id);
      if (userProfileImage == null) {
        break missingId;
      }

      return new CommentWritingBinding(rootView, commentInput, commentShortcuts, sendButton,
          userProfileImage);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
