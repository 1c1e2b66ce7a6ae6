/*
 * Wraps a grid goods container layout that exposes no child views, only its root. bind checks the
 * root for null, and inflate attaches the layout to a parent and binds that parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;

import java.util.Objects;

public final class GridGoodsContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private GridGoodsContainerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GridGoodsContainerBinding bind(@NonNull View rootView) {
        // No ids are looked up, so this null check on rootView is bind's only failure case.
        Objects.requireNonNull(rootView, "rootView");
        return new GridGoodsContainerBinding(rootView);
    }

    @NonNull
    public static GridGoodsContainerBinding inflate(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.view_container_3_grid_goods, parent);
        return bind(parent);
    }
}
