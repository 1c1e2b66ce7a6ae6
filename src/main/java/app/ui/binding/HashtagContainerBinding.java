/*
 * Wraps a hashtag container layout whose binding holds only the root view. inflate adds the layout
 * to a parent, then binds the parent, so getRoot returns that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;

import java.util.Objects;

public final class HashtagContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private HashtagContainerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HashtagContainerBinding bind(@NonNull View rootView) {
        // With no child ids to resolve, bind fails only when rootView is null, and the message is
        // "rootView".
        Objects.requireNonNull(rootView, "rootView");
        return new HashtagContainerBinding(rootView);
    }

    @NonNull
    public static HashtagContainerBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.container_hashtag, parent);
        return bind(parent);
    }
}
