/*
 * Binds LayoutIds.view_video_trim: a VideoThumbnailsView, a TrimView, a plain View for the
 * position bar and three AppCompatTextViews. inflate() attaches the layout to parent and binds
 * from parent. bind() looks up all six children by id in a fixed order and throws on the first one
 * missing, so a returned binding has every field set.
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

import com.tortefen.ui.component.TrimView;
import com.tortefen.ui.component.VideoThumbnailsView;

public final class VideoTrimBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final VideoThumbnailsView thumbnailsView;

    @NonNull
    public final AppCompatTextView trimTimeView;

    @NonNull
    public final TrimView trimView;

    @NonNull
    public final AppCompatTextView videoEndTimeView;

    /**
     * Held as a plain View, so any view type under the videoPositionBar id is accepted.
     */
    @NonNull
    public final View videoPositionBar;

    @NonNull
    public final AppCompatTextView videoStartTimeView;

    private VideoTrimBinding(@NonNull View rootView, @NonNull VideoThumbnailsView thumbnailsView,
            @NonNull AppCompatTextView trimTimeView, @NonNull TrimView trimView,
            @NonNull AppCompatTextView videoEndTimeView, @NonNull View videoPositionBar,
            @NonNull AppCompatTextView videoStartTimeView) {
        this.rootView = rootView;
        this.thumbnailsView = thumbnailsView;
        this.trimTimeView = trimTimeView;
        this.trimView = trimView;
        this.videoEndTimeView = videoEndTimeView;
        this.videoPositionBar = videoPositionBar;
        this.videoStartTimeView = videoStartTimeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoTrimBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent makes parent the binding's root and the search root for bind().
        inflater.inflate(LayoutIds.view_video_trim, parent);
        return bind(parent);
    }

    @NonNull
    public static VideoTrimBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds.thumbnailsView;
            VideoThumbnailsView thumbnailsView = rootView.findViewById(id);
            if (thumbnailsView == null) {
                break missingId;
            }

            // trimTimeView, videoEndTimeView and videoStartTimeView share one type. A mixed-up id
            // or field here still compiles but binds the wrong text view.
            id = ViewIds.trimTimeView;
            AppCompatTextView trimTimeView = rootView.findViewById(id);
            if (trimTimeView == null) {
                break missingId;
            }

            id = ViewIds.trimView;
            TrimView trimView = rootView.findViewById(id);
            if (trimView == null) {
                break missingId;
            }

            id = ViewIds.videoEndTimeView;
            AppCompatTextView videoEndTimeView = rootView.findViewById(id);
            if (videoEndTimeView == null) {
                break missingId;
            }

            id = ViewIds.videoPositionBar;
            View videoPositionBar = rootView.findViewById(id);
            if (videoPositionBar == null) {
                break missingId;
            }

            id = ViewIds.videoStartTimeView;
            AppCompatTextView videoStartTimeView = rootView.findViewById(id);
            if (videoStartTimeView == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, which is alphabetical by field name:
            // thumbnailsView, trimTimeView, trimView, videoEndTimeView, videoPositionBar,
            // videoStartTimeView.
            return new VideoTrimBinding(rootView, thumbnailsView, trimTimeView, trimView,
                    videoEndTimeView, videoPositionBar, videoStartTimeView);
        }
        // Lookups stop at the first failure. For example, a missing trimView means the later three
        // are never searched and the message names trimView's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
