/*
 * Gives callers typed references to the chat text field and its send button. inflate attaches the
 * layout's views to a given parent and hands that parent to bind. bind looks up both views by ID
 * and returns a binding only when both are found; otherwise it throws with the resource name of
 * the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.emoji.widget.EmojiAppCompatEditText;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.ui.LayoutIds;
import app.ui.ViewIds;

public final class ChatInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EmojiAppCompatEditText input;

  @NonNull
  public final AppCompatImageView sendButton;

  private ChatInputBinding(@NonNull View rootView, @NonNull EmojiAppCompatEditText input,
      @NonNull AppCompatImageView sendButton) {
    this.rootView = rootView;
    this.input = input;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the views are attached to it and it then becomes this
    // binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(LayoutIds.input_chat_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves this labeled block with id still holding that view's ID. For example,
    // if input is found but sendButton is not, id equals ViewIds.sendButton when the message is
    // built.
    missingId: {
      id = ViewIds.input;
      EmojiAppCompatEditText input = (EmojiAppCompatEditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.sendButton;
      AppCompatImageView sendButton = (AppCompatImageView) rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      return new ChatInputBinding(rootView, input, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
