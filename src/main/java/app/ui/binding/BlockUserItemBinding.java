/*
 * Gives typed access to the four child views of the blocked-user row layout. inflate attaches that
 * layout to a parent and then calls bind on the parent. bind looks up each id in a fixed order and
 * builds the binding only when all four are found. Otherwise it throws an exception naming the
 * first missing id.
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

/**
 * A {@link ViewBinding} for {@link LayoutIds#view_block_user_item}.
 */
public final class BlockUserItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView bio;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatTextView unblockButton;

  private BlockUserItemBinding(
      @NonNull View rootView,
      @NonNull AppCompatTextView bio,
      @NonNull AppCompatTextView nickname,
      @NonNull AppCompatImageView profileImage,
      @NonNull AppCompatTextView unblockButton) {
    this.rootView = rootView;
    this.bio = bio;
    this.nickname = nickname;
    this.profileImage = profileImage;
    this.unblockButton = unblockButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate this is the parent group that was passed in, because bind is handed the
    // parent.
    return rootView;
  }

  @NonNull
  public static BlockUserItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block and skips the constructor, so id still holds the
    // missing view's id when the throw below runs.
    missingId: {
      id = ViewIds.bio;
      // findViewById also searches descendants, and a match of another view type fails the
      // implicit cast with ClassCastException instead of reaching the null check.
      AppCompatTextView bio = rootView.findViewById(id);
      if (bio == null) {
        break missingId;
      }

      id = ViewIds.nickname;
      AppCompatTextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = ViewIds.profileImage;
      AppCompatImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      id = ViewIds.unblockButton;
      AppCompatTextView unblockButton = rootView.findViewById(id);
      if (unblockButton == null) {
        break missingId;
      }

      return new BlockUserItemBinding(rootView, bio, nickname, profileImage, unblockButton);
    }
    // Example: with nickname absent, id is ViewIds.nickname, so the message carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BlockUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.view_block_user_item, parent);
    // Lookups start from parent, so a view with the same id already in parent may be returned
    // instead of the newly inflated one.
    return bind(parent);
  }
}
