/*
 * Binds the five child views of the image_viewer_1_grid layout to typed, non-null fields under a
 * single root. inflate attaches the layout's views to the given parent and then calls bind on that
 * parent. bind resolves the IDs one after another and builds the binding only if all of them are
 * found; on the first miss it throws with that view's resource name. The binding holds only
 * references and keeps no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.ui.LayoutIds;
import app.ui.ViewIds;

import com.tortefen.ui.designsystem.ChipsH26EtcVideoInfo;
import com.tortefen.ui.designsystem.ChipsH26RoundedIconText;
import com.tortefen.ui.designsystem.imageviewer.n1grid.ImageViewerPager;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.Objects;

public final class ImageViewerGridBinding implements ViewBinding {
    /**
     * Returned by getRoot. When the binding comes from inflate, this is the caller's parent group.
     */
    @NonNull private final View rootView;

    public final @NonNull View bottomGradient;

    public final @NonNull ChipsH26RoundedIconText itemTagChip;

    public final @NonNull ImageViewerPager mediaPager;

    public final @NonNull CirclePageIndicator pageIndicator;

    public final @NonNull ChipsH26EtcVideoInfo videoInfoChip;

    private ImageViewerGridBinding(
            @NonNull View rootView,
            @NonNull View bottomGradient,
            @NonNull ChipsH26RoundedIconText itemTagChip,
            @NonNull ImageViewerPager mediaPager,
            @NonNull CirclePageIndicator pageIndicator,
            @NonNull ChipsH26EtcVideoInfo videoInfoChip) {
        this.rootView = rootView;
        this.bottomGradient = bottomGradient;
        this.itemTagChip = itemTagChip;
        this.mediaPager = mediaPager;
        this.pageIndicator = pageIndicator;
        this.videoInfoChip = videoInfoChip;
    }

    @Override
    public @NonNull View getRoot() {
        return rootView;
    }

    /**
     * Attaches rather than returns a fresh subtree: because the parent is non-null, inflate adds
     * the views to parent, and parent becomes the binding root.
     */
    public static @NonNull ImageViewerGridBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent ends the call here with a NullPointerException whose message is "parent",
        // before any inflation.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.image_viewer_1_grid, parent);
        return bind(parent);
    }

    /**
     * Needs all five IDs under rootView. The order of the lookups below decides which ID the error
     * reports when more than one is absent.
     */
    public static @NonNull ImageViewerGridBinding bind(@NonNull View rootView) {
        int id;
        // A break from anywhere in this block jumps past the return to the error path, with id
        // still set to the failing lookup.
        missingId: {
            id = ViewIds.bottomGradient;;
            View bottomGradient = rootView.findViewById(id);
            if (bottomGradient == null) {
                break missingId;
            }

            id = ViewIds.itemTagChip;;
            ChipsH26RoundedIconText itemTagChip = rootView.findViewById(id);
            if (itemTagChip == null) {
                break missingId;
            }

            id = ViewIds.mediaPager;;
            // The generic findViewById casts to ImageViewerPager here, so a view of a different
            // class under this ID throws ClassCastException rather than reaching the null check.
            ImageViewerPager mediaPager = rootView.findViewById(id);
            if (mediaPager == null) {
                break missingId;
            }

            id = ViewIds.pageIndicator;;
            CirclePageIndicator pageIndicator = rootView.findViewById(id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = ViewIds.videoInfoChip;;
            ChipsH26EtcVideoInfo videoInfoChip = rootView.findViewById(id);
            if (videoInfoChip == null) {
                break missingId;
            }

            return new ImageViewerGridBinding(rootView, bottomGradient, itemTagChip, mediaPager, pageIndicator,
                    videoInfoChip);
        }
        // Reached only when a lookup returned null. getResourceName gives a readable name such as
        // package:id/mediaPager for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
