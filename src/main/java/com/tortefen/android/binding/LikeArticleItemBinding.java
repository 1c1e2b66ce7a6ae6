/*
 * Gathers the views cover, coverFg and title of an item layout into one object with a plain View
 * as root. inflate needs a parent: it adds the item layout into that parent and then binds the
 * parent, so the parent is what getRoot returns. bind can also be called directly on any view
 * whose subtree already holds the three ids.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;

import java.util.Objects;

public final class LikeArticleItemBinding implements ViewBinding {
    @NonNull private final View rootView;

    @NonNull public final AppCompatImageView cover;

    @NonNull public final AppCompatImageView coverFg;

    @NonNull public final AppCompatTextView title;

    private LikeArticleItemBinding(@NonNull View rootView, @NonNull AppCompatImageView cover,
            @NonNull AppCompatImageView coverFg, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.coverFg = coverFg;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run cover, coverFg, title; when several are absent, only the first in that order is
     * named in the exception.
     */
    @NonNull
    public static LikeArticleItemBinding bind(@NonNull View rootView) {
        // Breaks out at the first missing view, leaving its id in id.
        int id;
        missingId: {
            id = R.id.cover;
            AppCompatImageView cover = rootView.findViewById(id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.coverFg;
            AppCompatImageView coverFg = rootView.findViewById(id);
            if (coverFg == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new LikeArticleItemBinding(rootView, cover, coverFg, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LikeArticleItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        // A non-null parent with no attach flag makes the inflater attach the item views to
        // parent.
        inflater.inflate(R.layout.view_like_article_item, parent);
        // Searching from parent finds the views just attached, and getRoot of the result returns
        // parent.
        return bind(parent);
    }
}
