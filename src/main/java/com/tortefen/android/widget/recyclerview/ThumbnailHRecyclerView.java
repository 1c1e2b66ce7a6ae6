/*
 * Shows a style's pictures as a horizontal row of square thumbnails. The size comes from an
 * attribute, a constructor argument or a default dimension, and a transparent divider spaces the
 * thumbnails. bindStyle copies the style's pictures into a new list for an adapter that is created
 * once. The adapter reads the outer pictures, style, showInfo and fullView fields whenever it
 * binds.
 */
package com.tortefen.android.widget.recyclerview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortefen.android.R;
import com.tortefen.android.Styleables;
import com.tortefen.android.widget.imageview.GlideImageView;
import com.tortefen.common.utils.ScreenUtils;
import com.tortefen.common.image.ImageSize;
import com.tortefen.network.model.media.Picture;
import com.tortefen.network.model.style.BaseStyle;

import java.util.ArrayList;

/**
 * Class to display horizontal scrollable image
 */

public class ThumbnailHRecyclerView extends RecyclerView {
    /**
     * Replaced through ThumbnailAdapter.setPictures and read directly by the adapter.
     */
    ArrayList<Picture> pictures;
    BaseStyle style;
    boolean showInfo;
    boolean fullView;
    ThumbnailAdapter thumbnailAdapter;
    /**
     * 0 means no size has been set yet.
     */
    int thumbnailSize = 0;

    /**
     * initAttributes runs while the size is still 0 and applies the default; the argument then
     * overrides it for view holders created afterwards.
     */
    public ThumbnailHRecyclerView(Context context, int thumbnailSize) {
        super(context);
        initAttributes(context, null, 0);
        this.thumbnailSize = thumbnailSize;
    }

    public ThumbnailHRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, 0);
    }

    public ThumbnailHRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, Styleables.ThumbnailHRecyclerView, defStyleAttr, 0);
            thumbnailSize = a.getDimensionPixelSize(0,
                    context.getResources().getDimensionPixelSize(R.dimen.default_thumbnail_size));
            a.recycle();
        }

        // Covers a null attrs as well as an attribute that resolved to 0.
        if (thumbnailSize == 0) {
            thumbnailSize = context.getResources().getDimensionPixelSize(R.dimen.default_thumbnail_size);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(HORIZONTAL);
        Resources resources = context.getResources();
        DividerDecoration.Builder itemDecoration = new DividerDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.transparent))
                .size(context.getResources().getDimensionPixelSize(R.dimen.qna_thumbnail_divider))
                .margin(resources.getDimensionPixelOffset(R.dimen.fullview_side_margin));

        addItemDecoration(itemDecoration.build());
        setLayoutManager(linearLayoutManager);

    }

    public void bindStyle(BaseStyle style, boolean showInfo) {
        // Passes whenever style is non-null. A null style passes only if a style is currently
        // bound, which clears the list; binding null over null is skipped.
        if (style != null || this.style != style) {
            this.style = style;
            // The copy keeps the adapter's list separate from the style's own list.
            ArrayList<Picture> pictures = new ArrayList<>();
            ArrayList<Picture> stylePictures = this.style != null ? this.style.getPictures() : null;
            if (stylePictures != null) {
                pictures.addAll(stylePictures);
            }

            if (thumbnailAdapter == null) {
                thumbnailAdapter = new ThumbnailAdapter();
                thumbnailAdapter.setPictures(pictures);
                setAdapter(thumbnailAdapter);
            } else {
                thumbnailAdapter.setPictures(pictures);
                thumbnailAdapter.notifyDataSetChanged();
            }
        }
        // Updated even when the picture list is not rebound.
        this.showInfo = showInfo;
    }

    public void bindFullStyle(BaseStyle style, boolean showInfo) {
        bindStyle(style, showInfo);
        // fullView is only ever set to true here, so after one bindFullStyle call, later bindStyle
        // calls keep the full-view binding.
        this.fullView = true;
    }

    class ThumbnailAdapter extends RecyclerView.Adapter {
        /**
         * Images are requested at the S_128 pixel size whatever thumbnailSize is.
         */
        final int imageSize = ImageSize.S_128.getPixelSize();

        @Override
        public int getItemCount() {
            if (pictures == null) {
                return 0;
            }

            return pictures.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ThumbnailViewHolder vh = (ThumbnailViewHolder) holder;
            Picture picture = pictures.get(position);
            vh.thumbnail.load(picture.getResizeUrl(imageSize, imageSize));

            // The full-view case calls setFullView; otherwise bindFullView also gets showInfo.
            if (fullView) {
                vh.thumbnail.setFullView(style);
            } else {
                vh.thumbnail.bindFullView(style, showInfo);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating without a parent leaves the root with no layout params, so square
            // FrameLayout params with 2dp vertical margins are created.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.qna_image_thumbnail, null, false);

            if (v.getLayoutParams() == null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(thumbnailSize, thumbnailSize);
                params.bottomMargin = params.topMargin = ScreenUtils.Companion.dpToPixels(parent.getContext(), 2.0F);
                v.setLayoutParams(params);
            }

            // Width and height are forced to thumbnailSize even when the layout already gives them
            // values.
            v.getLayoutParams().width  = thumbnailSize;
            v.getLayoutParams().height = thumbnailSize;

            View thumbnail = v.findViewById(R.id.style_thumbnail);
            if (thumbnail.getLayoutParams() == null) {
                thumbnail.setLayoutParams(new FrameLayout.LayoutParams(thumbnailSize, thumbnailSize));
            }

            thumbnail.getLayoutParams().width = thumbnailSize;
            thumbnail.getLayoutParams().height = thumbnailSize;

            return new ThumbnailViewHolder(v);
        }

        public void setPictures(ArrayList<Picture> pictures) {
            ThumbnailHRecyclerView.this.pictures = pictures;
        }
    }

    /**
     * Caches the thumbnail image view so binding needs no lookup.
     */
    public static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        GlideImageView thumbnail;

        public ThumbnailViewHolder(View itemView) {
            super(itemView);
            thumbnail = (GlideImageView) itemView.findViewById(R.id.style_thumbnail);
        }
    }
}
