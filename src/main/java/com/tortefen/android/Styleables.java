package com.tortefen.android;

/**
 * R's styleable arrays under the names the custom views read; their attributes stand in
 * res/values/attrs.xml in the order the views read them by index.
 */
public final class Styleables {
    public static final int[] ArticleActionTextButton = R.styleable.ArticleActionTextButton;
    public static final int[] AspectRatioLinearLayout = R.styleable.AspectRatioLinearLayout;
    public static final int[] HorizontalRecyclerView = R.styleable.HorizontalRecyclerView;
    public static final int[] IconButton = R.styleable.IconButton;
    public static final int[] ThumbnailHRecyclerView = R.styleable.ThumbnailHRecyclerView;
    public static final int[] UploadContentHeadView = R.styleable.UploadContentHeadView;
}
