/*
 * Binds the QnA style full view layout under a RelativeLayout root, exposing fourteen children:
 * plain widgets, custom views, and two included sub-layouts that get bindings of their own. bind
 * resolves every id in a fixed sequence, wrapping the counts and style_author views in
 * ViewFeedStatsBinding and UserProfileHeaderBinding as it goes. It stops at the first absent id
 * with a NullPointerException naming it. The one-argument inflate overload inflates without a
 * parent, so nothing is attached.
 */
package com.tortefen.android.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.tortefen.android.R;
import com.tortefen.android.feature.shared.components.DetailViewCommentLayout;
import com.tortefen.android.feature.shared.components.HyperLinkTextView;
import com.tortefen.android.feature.shared.components.RelatedQnAListFrameView;
import com.tortefen.android.feature.shared.components.StyleDetailActionBarView;
import com.tortefen.android.feature.shop.components.HorizontalGoodsListCatalogFrameView;
import com.tortefen.android.widget.recyclerview.ThumbnailHRecyclerView;
import com.tortefen.android.widget.scrollview.ScrollDetectView;

public final class QnaStyleFullviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DetailViewCommentLayout commentComponent;

    /**
     * Not a view itself but a nested binding built from the view with id counts, so that layout's
     * children are reached through this object.
     */
    @NonNull
    public final ViewFeedStatsBinding counts;

    @NonNull
    public final ScrollDetectView fullviewScroll;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView questionTitleView;

    @NonNull
    public final LinearLayout relatedGoodsContents;

    @NonNull
    public final HorizontalGoodsListCatalogFrameView relatedGoodsView;

    @NonNull
    public final LinearLayout relatedQnAContents;

    @NonNull
    public final RelatedQnAListFrameView relatedQnAView;

    @NonNull
    public final StyleDetailActionBarView styleActionBar;

    /**
     * Nested binding over the view with id style_author; the field name drops the underscore the
     * id carries.
     */
    @NonNull
    public final UserProfileHeaderBinding styleAuthor;

    @NonNull
    public final HyperLinkTextView styleDescription;

    @NonNull
    public final ThumbnailHRecyclerView styleImageList;

    @NonNull
    public final LinearLayout toolbarFrame;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     */
    private QnaStyleFullviewBinding(@NonNull RelativeLayout rootView,
            @NonNull DetailViewCommentLayout commentComponent, @NonNull ViewFeedStatsBinding counts,
            @NonNull ScrollDetectView fullviewScroll, @NonNull AppCompatImageView icon,
            @NonNull AppCompatTextView questionTitleView,
            @NonNull LinearLayout relatedGoodsContents,
            @NonNull HorizontalGoodsListCatalogFrameView relatedGoodsView,
            @NonNull LinearLayout relatedQnAContents,
            @NonNull RelatedQnAListFrameView relatedQnAView,
            @NonNull StyleDetailActionBarView styleActionBar,
            @NonNull UserProfileHeaderBinding styleAuthor,
            @NonNull HyperLinkTextView styleDescription,
            @NonNull ThumbnailHRecyclerView styleImageList, @NonNull LinearLayout toolbarFrame) {
        this.rootView = rootView;
        this.commentComponent = commentComponent;
        this.counts = counts;
        this.fullviewScroll = fullviewScroll;
        this.icon = icon;
        this.questionTitleView = questionTitleView;
        this.relatedGoodsContents = relatedGoodsContents;
        this.relatedGoodsView = relatedGoodsView;
        this.relatedQnAContents = relatedQnAContents;
        this.relatedQnAView = relatedQnAView;
        this.styleActionBar = styleActionBar;
        this.styleAuthor = styleAuthor;
        this.styleDescription = styleDescription;
        this.styleImageList = styleImageList;
        this.toolbarFrame = toolbarFrame;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QnaStyleFullviewBinding bind(@NonNull View rootView) {
        // Breaks out with id set to the first missing view.
        int id;
        // Each step sets id before its lookup, so on a break id names the first view not found.
        // For example, a layout missing both icon and toolbarFrame reports only icon, and
        // toolbarFrame surfaces only after icon is present.
        missingId: {
            id = R.id.commentComponent;
            DetailViewCommentLayout commentComponent = rootView.findViewById(id);
            if (commentComponent == null) {
                break missingId;
            }

            id = R.id.counts;
            // Looked up as a plain View because only the included layout's root is needed here;
            // its typed children come from the nested binding made next.
            View counts = rootView.findViewById(id);
            if (counts == null) {
                break missingId;
            }
            // This method null-checks only the include's root; checks of that layout's own
            // children are left to ViewFeedStatsBinding.bind.
            ViewFeedStatsBinding binding_counts = ViewFeedStatsBinding.bind(counts);

            id = R.id.fullview_scroll;
            ScrollDetectView fullviewScroll = rootView.findViewById(id);
            if (fullviewScroll == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.questionTitleView;
            AppCompatTextView questionTitleView = rootView.findViewById(id);
            if (questionTitleView == null) {
                break missingId;
            }

            id = R.id.relatedGoodsContents;
            LinearLayout relatedGoodsContents = rootView.findViewById(id);
            if (relatedGoodsContents == null) {
                break missingId;
            }

            id = R.id.relatedGoodsView;
            HorizontalGoodsListCatalogFrameView relatedGoodsView = rootView.findViewById(id);
            if (relatedGoodsView == null) {
                break missingId;
            }

            id = R.id.relatedQnAContents;
            LinearLayout relatedQnAContents = rootView.findViewById(id);
            if (relatedQnAContents == null) {
                break missingId;
            }

            id = R.id.relatedQnAView;
            RelatedQnAListFrameView relatedQnAView = rootView.findViewById(id);
            if (relatedQnAView == null) {
                break missingId;
            }

            id = R.id.styleActionBar;
            StyleDetailActionBarView styleActionBar = rootView.findViewById(id);
            if (styleActionBar == null) {
                break missingId;
            }

            id = R.id.style_author;
            View styleAuthor = rootView.findViewById(id);
            if (styleAuthor == null) {
                break missingId;
            }
            // Same pattern as counts: the style_author root is found and null-checked, then
            // wrapped in UserProfileHeaderBinding.
            UserProfileHeaderBinding binding_styleAuthor = UserProfileHeaderBinding.bind(styleAuthor);

            id = R.id.styleDescription;
            HyperLinkTextView styleDescription = rootView.findViewById(id);
            if (styleDescription == null) {
                break missingId;
            }

            id = R.id.styleImageList;
            ThumbnailHRecyclerView styleImageList = rootView.findViewById(id);
            if (styleImageList == null) {
                break missingId;
            }

            id = R.id.toolbarFrame;
            LinearLayout toolbarFrame = rootView.findViewById(id);
            if (toolbarFrame == null) {
                break missingId;
            }

            // The nested bindings, not their raw root views, are passed to match the constructor's
            // field types, and the root must be a RelativeLayout or this cast throws
            // ClassCastException.
            return new QnaStyleFullviewBinding((RelativeLayout) rootView, commentComponent,
                    binding_counts, fullviewScroll, icon, questionTitleView, relatedGoodsContents,
                    relatedGoodsView, relatedQnAContents, relatedQnAView, styleActionBar,
                    binding_styleAuthor, styleDescription, styleImageList, toolbarFrame);
        }
        // If, say, styleImageList were absent, the message would be "Missing required view with
        // ID: " followed by a name of the form package:id/styleImageList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static QnaStyleFullviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent layout params, and passing false keeps addView
        // from running on null.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QnaStyleFullviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the layout's own root as the bound view; it is added to parent
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.qna_style_fullview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
