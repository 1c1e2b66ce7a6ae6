/*
 * Binds a goods detail Q&A item, exposing five text views: author name, content, creation time,
 * reply indicator and separator. inflate adds the layout into the required parent and binds that
 * parent as root. bind checks the five ids in a fixed order and stops at the first that has no
 * view, so the error names only that id even if later ones are also missing.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

public final class GoodsDetailQnaItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView authorNameText;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView createdAtText;

  @NonNull
  public final AppCompatTextView replyIndicator;

  @NonNull
  public final AppCompatTextView separatorText;

  private GoodsDetailQnaItemBinding(@NonNull View rootView,
      @NonNull AppCompatTextView authorNameText, @NonNull AppCompatTextView contentText,
      @NonNull AppCompatTextView createdAtText, @NonNull AppCompatTextView replyIndicator,
      @NonNull AppCompatTextView separatorText) {
    this.rootView = rootView;
    this.authorNameText = authorNameText;
    this.contentText = contentText;
    this.createdAtText = createdAtText;
    this.replyIndicator = replyIndicator;
    this.separatorText = separatorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodsDetailQnaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the name parent, since inflate would otherwise have no container to attach
    // the views to or to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_goods_detail_qna_item, parent);
    return bind(parent);
  }

  @NonNull
  public static GoodsDetailQnaItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before calling findViewById. For example, if contentText and
    // replyIndicator are both absent, the break happens with id equal to R.id.contentText and the
    // message names that resource.
    missingId: {
      id = R.id.authorNameText;
      AppCompatTextView authorNameText = rootView.findViewById(id);
      if (authorNameText == null) {
        break missingId;
      }

      id = R.id.contentText;
      AppCompatTextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.createdAtText;
      AppCompatTextView createdAtText = rootView.findViewById(id);
      if (createdAtText == null) {
        break missingId;
      }

      id = R.id.replyIndicator;
      AppCompatTextView replyIndicator = rootView.findViewById(id);
      if (replyIndicator == null) {
        break missingId;
      }

      id = R.id.separatorText;
      AppCompatTextView separatorText = rootView.findViewById(id);
      if (separatorText == null) {
        break missingId;
      }

      return new GoodsDetailQnaItemBinding(rootView, authorNameText, contentText, createdAtText,
          replyIndicator, separatorText);
    }
    // getResourceName turns the stored integer id into its package-qualified resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
