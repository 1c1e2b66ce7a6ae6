/*
 * Merges a single-text reply layout into a given parent and exposes its reply text view. inflate
 * attaches the layout into the parent and binds the parent as the root. bind throws
 * NullPointerException naming replyText if that view is absent.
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

public final class GoodsDetailQnaReplyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView replyText;

    private GoodsDetailQnaReplyBinding(@NonNull View rootView,
        @NonNull AppCompatTextView replyText) {
        this.rootView = rootView;
        this.replyText = replyText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsDetailQnaReplyBinding bind(@NonNull View rootView) {
        // Only one view is checked here, and id is set so the exception message can name it.
        int id;
        id = R.id.replyText;
        AppCompatTextView replyText = rootView.findViewById(R.id.replyText);
        if (replyText != null) {
            return new GoodsDetailQnaReplyBinding(rootView, replyText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static GoodsDetailQnaReplyBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
        // A null parent throws here with the message "parent" before any inflation happens.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the layout to a non-null root, so the parent now holds
        // the reply view and is what bind searches.
        inflater.inflate(R.layout.view_goods_detail_qna_reply, parent);
        return bind(parent);
    }
}
