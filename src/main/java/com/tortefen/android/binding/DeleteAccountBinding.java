/*
 * Binds the single delete-account text view of an edit-profile layout. inflate merges that layout
 * straight into the given parent and binds the parent, so the parent is the root. bind alone can
 * wrap any view whose subtree holds the delete_account id, and it throws a NullPointerException
 * naming that id when the view is absent.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView deleteAccount;

  private DeleteAccountBinding(@NonNull View rootView, @NonNull AppCompatTextView deleteAccount) {
    this.rootView = rootView;
    this.deleteAccount = deleteAccount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before any inflation, because the layout's
    // views need a container to be merged into.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_edit_profile_delete_account, parent);
    return bind(parent);
  }

  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.delete_account;
      AppCompatTextView deleteAccount = (AppCompatTextView) rootView.findViewById(id);
      if (deleteAccount == null) {
        break missingId;
      }

      return new DeleteAccountBinding(rootView, deleteAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
