/*
 * Binds the layout LayoutIds.list_h56_etc_chat: a dot view, three text views and a thumbnail.
 * inflate() attaches the layout to parent and binds from parent, and bind() can also be called on
 * an existing root. The five lookups run in a fixed order, and the first one not found ends
 * binding with an exception, so every field of a returned binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.tortefen.ui.designsystem.thumbnail.ThumbnailSingle;

public final class ThumbnailChatItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Held only as a plain View, so bind() accepts any view type under the dot id.
     */
    @NonNull
    public final View dotView;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView subLabel;

    @NonNull
    public final AppCompatTextView subText;

    @NonNull
    public final ThumbnailSingle thumbnailView;

    private ThumbnailChatItemBinding(@NonNull View rootView, @NonNull View dotView,
            @NonNull AppCompatTextView label, @NonNull AppCompatTextView subLabel,
            @NonNull AppCompatTextView subText, @NonNull ThumbnailSingle thumbnailView) {
        this.rootView = rootView;
        this.dotView = dotView;
        this.label = label;
        this.subLabel = subLabel;
        this.subText = subText;
        this.thumbnailView = thumbnailView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ThumbnailChatItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent means getRoot() returns parent. Lookups search everything under
        // parent, including views that were already in it.
        inflater.inflate(LayoutIds.list_h56_etc_chat, parent);
        return bind(parent);
    }

    @NonNull
    public static ThumbnailChatItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.dot;
            View dotView = rootView.findViewById(id);
            if (dotView == null) {
                break missingId;
            }

            id = ViewIds.label;
            AppCompatTextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }

            id = ViewIds.subLabel;
            AppCompatTextView subLabel = rootView.findViewById(id);
            if (subLabel == null) {
                break missingId;
            }

            id = ViewIds.subText;
            AppCompatTextView subText = rootView.findViewById(id);
            if (subText == null) {
                break missingId;
            }

            // The thumbnail is checked last, so it is reported only when the dot and all three
            // text views are present.
            id = ViewIds.thumbnail;
            ThumbnailSingle thumbnailView = rootView.findViewById(id);
            if (thumbnailView == null) {
                break missingId;
            }

            // label, subLabel and subText share one type; their order here must match
            // the constructor, or the text views get mixed up without a compile error.
            return new ThumbnailChatItemBinding(rootView, dotView, label, subLabel, subText, thumbnailView);
        }
        // id holds the id of the lookup that failed. getResourceName turns it into a readable name
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
