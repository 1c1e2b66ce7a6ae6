/*
 * Binds two ListH48LeftThumbnailText rows, first and second, from LayoutIds.container_category.
 * inflate() attaches that layout to parent and binds from parent. bind() throws, naming the first
 * row it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.tortefen.ui.designsystem.list.compact.ListH48LeftThumbnailText;

public final class ThumbnailTextPairBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ListH48LeftThumbnailText first;

    @NonNull
    public final ListH48LeftThumbnailText second;

    private ThumbnailTextPairBinding(@NonNull View rootView,
            @NonNull ListH48LeftThumbnailText first, @NonNull ListH48LeftThumbnailText second) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbnailTextPairBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because of the attachment, parent is both the search root and the binding root.
        inflater.inflate(LayoutIds.container_category, parent);
        return bind(parent);
    }

    @NonNull
    public static ThumbnailTextPairBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // Both rows share one type, so only the id tells them apart. The First and Second ids
            // must stay paired with the matching fields.
            id = ViewIds.listH48LeftThumbnailTextFirst;
            ListH48LeftThumbnailText first = rootView.findViewById(id);
            if (first == null) {
                break missingId;
            }

            id = ViewIds.listH48LeftThumbnailTextSecond;
            ListH48LeftThumbnailText second = rootView.findViewById(id);
            if (second == null) {
                break missingId;
            }

            // Arguments go first then second, as the constructor expects. Swapping them compiles
            // but exchanges the two rows.
            return new ThumbnailTextPairBinding(rootView, first, second);
        }
        // For example, if only the second row is absent, id here is
        // ViewIds.listH48LeftThumbnailTextSecond.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
