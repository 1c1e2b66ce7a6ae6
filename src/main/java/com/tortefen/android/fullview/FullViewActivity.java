/*
 * Shows one style card in full and wires up its comments, likes, products, related collections and
 * bottom action buttons. onCreate sets the layout and toolbar, then initRelatedCollections gets
 * the card, either from the server by the style_id extra or from TorteFenApp, and calls bindStyle,
 * which fills each section in turn. Nearly every method reads the style field, so none may run
 * before it is set, and several sections cache server results on the card itself. Comment sending,
 * mentions and comment deletion share mentionIds, mentionArray and the preview list. Changes set
 * resultCode to 10, while delete or block set 11 and finish.
 */
package com.tortefen.android.fullview;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.collection.CollectionSelectFragment;
import com.tortefen.android.images.picasso.PicassoImageView;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.CollectionList;
import com.tortefen.android.rest.model.Comment;
import com.tortefen.android.rest.model.CommentList;
import com.tortefen.android.rest.model.CommentMarkUp;
import com.tortefen.android.rest.model.IntegerData;
import com.tortefen.android.rest.model.ShopItem;
import com.tortefen.android.rest.model.ShopItemList;
import com.tortefen.android.rest.model.ShopLinkImpression;
import com.tortefen.android.rest.model.ShopLinkTracking;
import com.tortefen.android.rest.model.StyleCard;
import com.tortefen.android.rest.model.StyleUserReaction;
import com.tortefen.android.rest.model.TagItem;
import com.tortefen.android.rest.model.TagList;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.rest.model.UserList;
import com.tortefen.android.uicommon.CollectionAdapter;
import com.tortefen.android.uicommon.CommentActionListener;
import com.tortefen.android.uicommon.CommentDialogFragment;
import com.tortefen.android.uicommon.StyleMenuDialogFragment;
import com.tortefen.android.uicommon.StyleMenuListener;
import com.tortefen.android.uicommon.UserDialogFragment;
import com.tortefen.android.upload.UploadAStyleActivity;
import com.tortefen.android.util.AppUtils;
import com.tortefen.android.util.DateFormatUtils;
import com.tortefen.android.widget.HyperLinkTextView;
import com.tortefen.android.widget.button.CheckedChangeListener;
import com.tortefen.android.widget.button.CommentIconButton;
import com.tortefen.android.widget.button.IconButton;
import com.tortefen.android.widget.button.LikeIconButton;
import com.tortefen.android.widget.button.ReactionTabButton;
import com.tortefen.android.widget.button.ShareIconButton;
import com.tortefen.android.widget.button.ShopLinkButton;
import com.tortefen.android.widget.button.StrikeThroughTextView;
import com.tortefen.android.widget.button.StyleButtonListener;
import com.tortefen.android.widget.button.StyleMenuIconButton;
import com.tortefen.android.widget.recyclerview.DividerBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import d.a.b.a_2;
import d.c.b_2;

public class FullViewActivity extends BaseActivity {
    ///////////////////////////////////////////////////////////
    View.OnClickListener commentClickListener = new CommentClickListener(this);
    /**
     * Shared by every shop link row built in bindShopItems; it forwards a row tap to that row's
     * own link button.
     */
    View.OnClickListener shopLinkClickListener = new ShopLinkClickListener(this);

    // 입력창의 전송 버튼
    View.OnClickListener sendClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Posts the typed comment for the current style; a signed-out user gets loginRequired
            // instead. A null or empty text returns before the loading state changes, so the send
            // button stays visible.
            if (TorteFenApp.getInstance().isLoggedIn()) {
                Editable commentEdit = sendEdit.getText();
                if (commentEdit == null || commentEdit.length() == 0)
                    return;

                setLoading(true);
                // The array is created here when onMention has not made one or an earlier send set
                // it to null, so a non-null array goes to the conversion and later to addComment.
                if (mentionArray == null)
                    mentionArray = new JsonArray();

                // The body is built from the edit text, the mention array and the nickname-to-id
                // map, then passed through CommentMarkUp.convertMarkupBody before writeComment is
                // called with the style id.
                ApiServiceClient.get().writeComment(style.id,
                        CommentMarkUp.convertMarkupBody(Comment.convertToJsonString(sendEdit, mentionArray, mentionIds)))
                    .a(a_2.a())
                        .a(new b_2<IntegerData>() {
                            @Override
                            public void call(IntegerData response) {
                                // On success the reply's data is the new comment's id. resultCode
                                // 10 is the same value set when a like changes or a comment is
                                // deleted. mentionIds is cleared before addComment, and
                                // resetCommentInput then nulls mentionArray and empties the field,
                                // so the next comment starts with no mentions.
                                resultCode = 10;
                                if (mentionIds != null)
                                    mentionIds.clear();

                                setLoading(false);
                                addComment(response.data, mentionArray);
                                resetCommentInput();
                                AppUtils.logEvent("Create Comment");
                            }
                        }, new b_2<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                setLoading(false);
                                // A failed send keeps the typed text and drops only the mentions
                                // array, which the next send builds again.
                                mentionArray = null;
                                Toast.makeText(FullViewActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                            }
                        });
                // The keyboard is hidden as soon as the request starts, without waiting for its
                // result.
                AppUtils.setKeyboardVisible(false, FullViewActivity.this, sendEdit.getWindowToken());

            } else {
                loginRequired.onClick(null);
            }
        }
    };

    @Override
    public String getScreenName() {
        // The name comes from the runtime class, so a subclass reports its own simple name.
        return getClass().getSimpleName();
    }

    // for comments
    LinearLayout commentContainer;
    /**
     * Mention data for the comment being written. It is created on send and set back to null after
     * every send, whether it succeeds or fails.
     */
    JsonArray mentionArray;
    /**
     * Maps each mentioned nickname to its user id and is filled by onMention. CommentClickListener
     * checks it so that an author who is already mentioned is not offered again.
     */
    HashMap<String, String> mentionIds;
    View moreCommentButton;

    // for related collection
    RecyclerView relatedCollectionView;
    CollectionAdapter collectionAdapter;
    TextView collectionLabel;

    CommentIconButton commentIconButton;
    LikeIconButton likeIconButton;

    StyleCard style;

    /**
     * Keys are user ids. The map is loaded from TorteFenApp the first time another user's comment
     * is drawn.
     */
    HashMap<String, String> blockedUserIds; // 차단한 사람들
    /**
     * Maps each category name to a drawable resource. bindTags builds it on first use through
     * initCategoryIcons.
     */
    HashMap<String, Integer> categoryIcons;
    LinearLayout taggedItemsContainer;

    /**
     * bindLikeUsers fills this with the like total; for example, 12 gives "+12".
     */
    String likeCountFormat = "+%s";
    TextView sendButton;
    ProgressBar sendProgress;
    EditText sendEdit;

    ReactionTabButton likeTabButton;
    View likeContents;
    View likeFirst;
    LinearLayout likeUsersContainer;
    TextView likeMoreCount;

    /////////////////////////////////////////////////////////////////////////
    //// Button Listener
    protected void bindMenuButton(View menuButton) {
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TorteFenApp.getInstance().isLoggedIn()) {
                    loginRequired.onClick(null);
                } else {
                    try {
                        FragmentManager manager = getSupportFragmentManager();
                        StyleMenuDialogFragment menuDialog = new StyleMenuDialogFragment();

                        Bundle args = new Bundle();
                        // The current style is put in TorteFenApp before the dialog opens.
                        TorteFenApp.getInstance().setStyleCard(style);

                        // The current pager page decides which picture url is sent, so the menu
                        // acts on the picture being viewed.
                        int position = viewPager.getCurrentItem();
                        String collectionId = getIntent().getStringExtra("collection_id");
                        args.putString("style_url", pictureAdapter.getPictureUrl(position));
                        args.putInt("picture_pos", position);
                        args.putString("permalink", style.permalink);
                        args.putString("referer", "style_fullview.style");
                        args.putString("collection_id", collectionId);

                        menuDialog.setMenuListener(new StyleMenuListener() {
                            @Override
                            public void onEdit() { //    편집.
                                Intent intent = new Intent();
                                intent.setClass(FullViewActivity.this, UploadAStyleActivity.class);
                                intent.putExtra("edit_style", true);
                                startActivityForResult(intent, REQ_EDIT_POST);
                            }

                            @Override
                            public void onDelete(final int position) { //    삭제
                                ApiServiceClient.get().deleteStyle(style.id)
                                        .a(a_2.a())
                                        .a(new b_2<Void>() {
                                            @Override
                                            public void call(Void aVoid) {
                                                Toast.makeText(FullViewActivity.this, R.string.deleted, Toast.LENGTH_SHORT).show();
                                                TorteFenApp.getInstance().setStyleCard(null);
                                                style = null;
                                                itemPosition = position;
                                                resultCode = 11;
                                                finish();
                                            }
                                        }, new b_2<Throwable>() {
                                            @Override
                                            public void call(Throwable e) {
                                                // On failure the screen stays open with the card
                                                // intact, and only a toast is shown.
                                                e.printStackTrace();
                                                Toast.makeText(FullViewActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                                            }
                                        });

                            }

                            @Override
                            public void onBlock(int position) { //    차단
                                TorteFenApp.getInstance().setStyleCard(null);
                                style = null;
                                itemPosition = position;
                                resultCode = 11;
                                finish();
                            }
                        }, itemPosition);
                        menuDialog.setArguments(args);
                        menuDialog.show(manager, "feed_menu");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //////////////////////////////////////////

    // 상품이 있으면서 Impression을 전송합니다.
    private void trackShopImpressions(ShopItemList response) {
        // Builds one tracking record per shop item, each tied to this style's id and the
        // "style_fullview" source, and posts them all in one request. Both callbacks are empty, so
        // the outcome is ignored. This runs on every bindShopItems call, including when the list
        // comes from the card's cache.
        ShopLinkImpression impressions = new ShopLinkImpression();
        if (response.data != null && response.data.size() > 0) {
            impressions.data = new ArrayList<ShopLinkTracking>();
            for(ShopItem item: response.data) {
                impressions.data.add(new ShopLinkTracking(item.id, style.id, null, "style_fullview"));
            }

            ApiServiceClient.get()
                .trackingShopLinktImpressions(impressions)
                    .a(new b_2<Void>() {
                        @Override
                        public void call(Void aVoid) {
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                        }
                    });
        }
    }

    /**
     * Rebuilds the tagged-items section as shop link rows; a null or empty list leaves the section
     * as it is. The container is looked up on first use, impressions are reported, and then the
     * container is emptied and shown along with its title.
     */
    private void bindShopItems(ShopItemList response) {
        if(response == null || response.data == null || response.data.size() == 0) return;

        if(taggedItemsContainer == null)
            taggedItemsContainer = (LinearLayout)findViewById(R.id.tagged_items);

        //////////////////// Tracking Impressions////////////////////
        trackShopImpressions(response);
        /////////////////////////////////////////////////////////////

        taggedItemsContainer.removeAllViews();
        taggedItemsContainer.setVisibility(View.VISIBLE);

        findViewById(R.id.tagged_item_title).setVisibility(View.VISIBLE);

        // The app's resource locale decides how each price is formatted.
        Locale locale = TorteFenApp.getInstance().getResources().getConfiguration().locale;

        for(ShopItem item: response.data) {
            View shopLinkItem = getLayoutInflater().inflate(R.layout.shoplink_item, null);

            // Inflating with a null parent leaves no layout params, so a full-width, wrap-height
            // set is created here and given the list's bottom margin.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)shopLinkItem.getLayoutParams();
            if(lp == null) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            lp.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.item_list_vertical_margin);
            shopLinkItem.setLayoutParams(lp);

            PicassoImageView itemImageView = (PicassoImageView)shopLinkItem.findViewById(R.id.item_thumbnail);

            TextView brandNameView = (TextView)shopLinkItem.findViewById(R.id.brand_name);
            TextView productNameView = (TextView)shopLinkItem.findViewById(R.id.product_name);
            TextView priceView = (TextView)shopLinkItem.findViewById(R.id.standard_price);
            StrikeThroughTextView originPriceView = (StrikeThroughTextView)shopLinkItem.findViewById(R.id.sale_price);
            ShopLinkButton shopLinkButton = (ShopLinkButton)shopLinkItem.findViewById(R.id.shop_link_btn);

            // The thumbnail is requested at 140 by 140 through the picture's resize url.
            itemImageView.setImageUrl(item.picture.getResizeUrl(140, 140), 2);

            if(item.brandName != null && item.brandName.length() > 0) {
                brandNameView.setText(item.brandName);
                brandNameView.setVisibility(View.VISIBLE);
            } else {
                brandNameView.setVisibility(View.GONE);
            }

            if(item.name != null && item.name.length() > 0) {
                productNameView.setText(item.name);
                productNameView.setVisibility(View.VISIBLE);
            } else {
                productNameView.setVisibility(View.GONE);
            }

            // A null display price hides the price view. The original price appears in the
            // strike-through view only when getDisplayPriceOriginal returns a value.
            String finalPrice = item.getDisplayPrice(locale);
            if (finalPrice != null) {
                priceView.setText(finalPrice);
                priceView.setVisibility(View.VISIBLE);
            } else {
                priceView.setVisibility(View.GONE);
            }

            String originalPrice = item.getDisplayPriceOriginal(locale);
            if (originalPrice != null) {
                originPriceView.setText(originalPrice);
                originPriceView.setVisibility(View.VISIBLE);
            } else {
                originPriceView.setVisibility(View.GONE);
            }

            // Rows without a non-empty url hide the link button and never get setLink.
            if(item.url != null && item.url.length() > 0) {
                shopLinkButton.setLink(item.url);
                shopLinkButton.setVisibility(View.VISIBLE);
            } else {
                shopLinkButton.setVisibility(View.GONE);
            }

            // Rows are appended to the emptied container, and a tap anywhere on a row
            // is forwarded to its shop link button.
            shopLinkItem.setOnClickListener(shopLinkClickListener);
            taggedItemsContainer.addView(shopLinkItem);
        }
    }

    // 좋아요한 유저들을 표시합니다.
    private void bindLikeUsers(UserList response) {
        // Adds one profile image per liked user until the row width runs out. It then shows a "+N"
        // label with the total when some users are not pictured. A null response draws nothing.
        if (response == null)
            return;

        // The width left for images is the screen width minus both side margins minus the fixed
        // part of the row; for example, 1080 - 2*48 - 200 = 784 pixels.
        int maxFlexableWidth = (AppUtils.getScreenWidth(this) - 2 * getResources().getDimensionPixelOffset(R.dimen.fullview_side_margin))
                                 - getResources().getDimensionPixelOffset(R.dimen.fullview_like_user_container_fixed_size);

        int userImageSize = getResources().getDimensionPixelSize(R.dimen.fullview_like_user_image_size);
        int userImageMargin = getResources().getDimensionPixelOffset(R.dimen.fullview_like_user_image_margin);
        // Each image takes its size plus its right margin, so 100 + 20 gives a 120-pixel slot.
        int userImageSlotSize = userImageSize + userImageMargin;

        // response.data must be non-null. Images are added after any already in the container,
        // which is not emptied here.
        for (User user : response.data) {
            LinearLayout.LayoutParams userImageParams = new LinearLayout.LayoutParams(userImageSize, userImageSize);
            userImageParams.rightMargin = userImageMargin;

            PicassoImageView user_likes_photo = new PicassoImageView(this);
            user_likes_photo.setLayoutParams(userImageParams);

            user_likes_photo.setProfileImageUrl(user.getProfileImage());
            user_likes_photo.setUser(user);
            likeUsersContainer.addView(user_likes_photo);

            // Continuing the example, 784 drops by 120 per image: 664, 544, 424, 304, 184, 64. At
            // 64, which is less than one 100-pixel image, the loop stops with six images.
            maxFlexableWidth -= userImageSlotSize;
            // 남은 폭에 이미지가 더 들어가지 않으면 멈춥니다.
            if (maxFlexableWidth < userImageSlotSize) {
                if (maxFlexableWidth < userImageSize) {
                    break;
                }
            }
        }

        // +3 형태의 레이블을 표시합니다.
        int visibileItem = likeUsersContainer.getChildCount();

        // The label and its tap-to-list dialog appear only when the total exceeds the images
        // drawn, for example a total of 10 with 6 images.
        if (response.total > visibileItem) {
            likeMoreCount.setVisibility(View.VISIBLE);
            likeMoreCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FragmentManager manager = getSupportFragmentManager();
                    UserDialogFragment userFrag = new UserDialogFragment();

                    Bundle args = new Bundle();
                    // The dialog loads the full list itself from this style's likes path.
                    String url = String.format("/anyone/%1$s/likes", style.id);
                    args.putString("request_url", url);
                    args.putString("title", getString(R.string.people_who_like));

                    userFrag.setArguments(args);
                    userFrag.show(manager, "user_dialog");
                }
            });
        } else {
            likeMoreCount.setVisibility(View.GONE);
        }

        String likesCountStr = String.valueOf(response.total);
        // Totals of 1000 or more are shown in thousands with at most one decimal. For example,
        // 1234 becomes 1.234, formatted as "1.2", giving "+1.2K", and 3000 gives "+3K".
        if (response.total >= 1000) {
            float likes = Float.valueOf(response.total)/1000;
            DecimalFormat df = new DecimalFormat("#.#");
            likesCountStr = df.format(likes) + "K";
        }

        likeMoreCount.setText(String.format(likeCountFormat, likesCountStr));
    }

    private void bindCollections(CollectionList response) {
        // A null or empty list leaves the block as laid out; response.data must be non-null.
        // Otherwise the label shows the total, the adapter gets the list, and view-all opens this
        // style's full collection list.
        if (response == null || response.data.size() == 0)
            return;

        collectionLabel.setText(getString(R.string.collected_in_n_collections, response.total));

        ((View)relatedCollectionView.getParent()).setVisibility(View.VISIBLE);

        if (collectionAdapter != null) {
            collectionAdapter.setCollectionList(response);
            collectionAdapter.notifyDataSetChanged();
        }

        findViewById(R.id.collection_view_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String viewTitle = getString(R.string.view_all);
                String url = String.format("/anyone/%1$s/collections", style.id);

                AppUtils.openCollectionList(FullViewActivity.this, viewTitle, url, true);
            }
        });
    }

    /**********************************************************************************************/

    protected void onBeforeCreate() {}

    /**
     * Alternate setup path. It runs the onBeforeCreate hook, then BaseActivity's onCreate
     * directly, then the given layout, so this class's onCreate steps (toolbar setup and
     * initRelatedCollections) do not run through it.
     */
    protected void setupContent(Bundle savedInstanceState, int contentLayout) {
        onBeforeCreate();
        // use subclass implementation
        super.onCreate(savedInstanceState);
        setContentView(contentLayout);
    }

    /**
     * Draws plain item tags when the style has no shop links, and hides the shop link title. A tag
     * without a brand hides the whole container and ends binding, even after earlier rows were
     * added.
     */
    protected void bindTags(TagList response) {
        if (categoryIcons == null)
            initCategoryIcons();

        // The container is looked up on first use; later calls empty it of earlier rows.
        if (taggedItemsContainer == null) {
            taggedItemsContainer = (LinearLayout) findViewById(R.id.tagged_items);
        } else {
            taggedItemsContainer.removeAllViews();
        }

        // 태그 목록이 있으면서 shoplink 아이템이 없으면 태그를 표시한다.
        if (response != null && response.data != null && response.data.size() > 0) {
            taggedItemsContainer.setVisibility(View.VISIBLE);
            View title = findViewById(R.id.tagged_item_title);
            if (title != null)
                title.setVisibility(View.GONE);

            for (TagItem item : response.data) {
                View tagItem = getLayoutInflater().inflate(R.layout.fullview_tag_item, null);

                ImageView iconView = (ImageView) tagItem.findViewById(R.id.tag_icon);
                TextView tagView = (TextView) tagItem.findViewById(R.id.tag);
                TextView contentView = (TextView) tagItem.findViewById(R.id.tag_contents);

                if (item.brand != null && item.brand.length() != 0) {
                    // Brand and detail are joined by two spaces, so brand "A" and detail "B" give
                    // "A  B". A missing or empty detail leaves the brand alone.
                    String tagText = item.brand;
                    if (item.detail != null && item.detail.length() > 0) {
                        tagText += "  " + item.detail;
                    }

                    // The category must be one of the keys in categoryIcons, because the looked-up
                    // Integer is unboxed.
                    iconView.setImageResource(categoryIcons.get(item.category).intValue());
                    tagView.setText(item.category);
                    contentView.setText(tagText);

                    taggedItemsContainer.addView(tagItem);
                } else {
                    taggedItemsContainer.setVisibility(View.GONE);
                    return;
                }
            }
        } else {
            taggedItemsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Fixed map from the nine tag category names to their icon drawables; each call replaces the
     * map with a fresh one.
     */
    private void initCategoryIcons() {
        categoryIcons = new HashMap();
        categoryIcons.put("top", R.drawable.item_top_b);
        categoryIcons.put("outer", R.drawable.item_outer_b);
        categoryIcons.put("dress", R.drawable.item_dress_b);
        categoryIcons.put("pants", R.drawable.item_pant_b);
        categoryIcons.put("shoes", R.drawable.item_shoes_b);
        categoryIcons.put("bag", R.drawable.item_bag_b);
        categoryIcons.put("skirt", R.drawable.item_skirt_b);
        categoryIcons.put("acc", R.drawable.item_accessory_b);
        categoryIcons.put("etc", R.drawable.item_etc_b);
    }

    // 댓글들을 각 뷰로 생성합니다.
    private View createCommentView(Comment commentObj, int position) {
        // Inflates one comment row. When another user wrote the comment and that author's id is in
        // the blocked map, the row shows placeholder text, hides photo, name and date, and returns
        // early without an id or click listener, so it cannot open the comment menu. The viewer's
        // own comments, and any viewing while signed out, skip the block check.
        View commentItem = getLayoutInflater().inflate(R.layout.comment_list_item, null);
        PicassoImageView user_photo = (PicassoImageView)commentItem.findViewById(R.id.user_image);
        TextView nickname = (TextView)commentItem.findViewById(R.id.user_name);
        TextView createdDate = (TextView)commentItem.findViewById(R.id.created_at);
        TextView comment = (TextView)commentItem.findViewById(R.id.user_comment);

        // 사용자일 경우 차단이 되어있으면,
        if(TorteFenApp.getInstance().getCurrentUser() != null && !commentObj.authorId.equals(TorteFenApp.getInstance().getCurrentUser().id)) {
            // The blocked map is fetched from TorteFenApp only while the field is null, so one
            // lookup serves every later row.
            if(blockedUserIds == null)
                blockedUserIds = TorteFenApp.getInstance().getBlockedUsers();

            if(blockedUserIds != null && blockedUserIds.size() != 0) {
                if(blockedUserIds.containsKey(commentObj.authorId)) {
                    user_photo.setVisibility(View.INVISIBLE);
                    nickname.setVisibility(View.INVISIBLE);
                    createdDate.setVisibility(View.INVISIBLE);
                    comment.setText(getString(R.string.comment_disabled));
                    comment.setTextColor(getResources().getColor(R.color.dialog_label_text));
                    return commentItem;
                }
            }
        }

        user_photo.setProfileImageUrl(commentObj.getAuthorProfilePicure());
        nickname.setText(commentObj.authorNickname);
        createdDate.setText(DateFormatUtils.formatCommentTime(commentObj.createdAt));

        comment.setText(commentObj.getStyledComment());
        // The view id holds the preview index; CommentClickListener reads it back with getId to
        // find the comment.
        commentItem.setId(position);
        commentItem.setOnClickListener(commentClickListener);

        return commentItem;
    }


    final void showCommentDialog() {
        // Opens the full comment dialog with the style id and the author's id, and -1 as "pos"; a
        // signed-out user gets loginRequired.
        if (TorteFenApp.getInstance().isLoggedIn()) {
            FragmentManager manager = getSupportFragmentManager();
            CommentDialogFragment dialog = new CommentDialogFragment();

            Bundle args = new Bundle();
            args.putString("style_id", style.id);
            args.putString("style_authorId", style.authorId);
            args.putInt("pos", -1);
            dialog.setArguments(args);
            dialog.show(manager, "comment_dialog");
        } else {
            loginRequired.onClick(null);
        }
    }

    final void showCommentPreview() {
        // Redraws at most two comments from the card's preview list, which must be non-null. The
        // first is added to the empty container, and each later one is inserted before the last
        // child, so [c0, c1] ends up as [c1, c0].
        ArrayList<Comment> previewList = style.getCommentPreview();
        if (commentContainer != null && commentContainer.getChildCount() > 0)
            commentContainer.removeAllViews();

        int i = 0;
        for (Comment comment : previewList) {
            if (i == 2)
                break;

            View v = createCommentView(comment, i);
            if (commentContainer.getChildCount() == 0) {
                commentContainer.addView(v);
            } else {
                commentContainer.addView(v, commentContainer.getChildCount() - 1);
            }
            i++;
        }
    }

    private void addComment(int commentID, JsonArray mentions) {
        // The new comment is built only from its id and mentions. After it is added to the card's
        // preview, the preview is redrawn, the comment section is made visible, and the tab count
        // is read back from style.commentsCount.
        style.addCommentPreview(new Comment(String.valueOf(commentID), mentions));

        commentContainer.removeAllViews();
        ((View)commentContainer.getParent()).setVisibility(View.VISIBLE);
        showCommentPreview();
        commentTabButton.setText(getString(R.string.comment_n, String.valueOf(style.commentsCount)));
    }

    //////////////////////////////////////////////////////////////////////////

    private void setLoading(boolean visible) {
        // While a send is in progress, the progress bar takes the send button's place. A view set
        // to GONE takes no taps, so no second send can start until a result callback undoes this.
        if (visible) {
            sendProgress.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        } else {
            sendProgress.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }
    }

    final void resetCommentInput() {
        // mentionIds is not cleared here; the send success path clears it before this call.
        mentionArray = null; // clear
        sendEdit.setText("");
    }

    ReactionTabButton commentTabButton;
    /**
     * Set after the first successful likes request; while it is non-null, loadLikedUsers makes no
     * further request.
     */
    UserList likedUsers;

    /**
     * Called each time the like tab is checked. A failed request only prints the error and leaves
     * likedUsers null, so the next check tries again.
     */
    final void loadLikedUsers() {
        // 좋아요 누른 사람들 정보를 가져옵니다.
        if (likedUsers == null) {
            ApiServiceClient.get().getStyleLikedUsers(style.id)
                .a(a_2.a())
                    .a(new b_2<UserList>() {
                        @Override
                        public void call(UserList userList) {
                            likedUsers = userList;
                            bindLikeUsers(userList);
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    final void bindReactionButtons() {
        // Needs the reaction data on the card. The like button reflects the viewer's like and gets
        // likeStatusListener, and the comment icon is active when the viewer has at least one
        // comment on this style.
        likeIconButton.setActive(style.isLiked());
        likeIconButton.bind(style, likeStatusListener, "style_fullview");

        commentIconButton.setActive(style.getMyCommentsCount() > 0);
    }

    protected void loadRelatedCollections() {
        // The label is found before the request so that bindCollections can set it when the list
        // arrives. A failure only prints the error.
        collectionLabel = (TextView)findViewById(R.id.collection_label);

        ApiServiceClient.get().getRelatedCollection(style.id)
            .a(a_2.a())
                .a(new b_2<CollectionList>() {
                    @Override
                    public void call(CollectionList collectionList) {
                        bindCollections(collectionList);
                    }
                }, new b_2<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    protected void bindCommentAndLikeViews() {
        // Finds the comment and like views, clamps negative counts to zero, sets both tab labels
        // and listeners, and draws the comment preview, fetching it when the card has none.
        moreCommentButton = findViewById(R.id.comment_more_button);
        commentContainer = (LinearLayout)findViewById(R.id.comment_container);

        commentTabButton = (ReactionTabButton) findViewById(R.id.style_comment_btn);
        sendButton = (TextView) findViewById(R.id.send_button);
        sendProgress = (ProgressBar) findViewById(R.id.send_progress);

        sendEdit = (EditText) findViewById(R.id.send_edit);

        likeTabButton = (ReactionTabButton)findViewById(R.id.style_like_btn);
        likeContents = findViewById(R.id.like_contents);

        likeFirst = findViewById(R.id.like_first); // 첫 Like 표시
        likeUsersContainer = (LinearLayout)findViewById(R.id.like_users_container);
        likeMoreCount = (TextView) findViewById(R.id.like_more_count);

        if(style.commentsCount < 0)
            style.commentsCount = 0;

        if(style.likesCount < 0)
            style.likesCount = 0;

        // 상단 카운트 정보를 업데이트 합니다.
        commentTabButton.setText(getString(R.string.comment_n, String.valueOf(style.commentsCount)));
        commentTabButton.setTabListener(R.id.style_like_btn, new CheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // This local commentContainer is the input row (sendEdit's parent) and hides the
                // field, so the comment list is reached through FullViewActivity.this. Checking
                // the tab shows the input, and shows the list only when there are comments.
                View commentContainer = (View) sendEdit.getParent();
                View contentsView = (View)FullViewActivity.this.commentContainer.getParent();
                if (isChecked) {
                    if (style.commentsCount > 0)
                        contentsView.setVisibility(View.VISIBLE);
                    commentContainer.setVisibility(View.VISIBLE);
                } else {
                    commentContainer.setVisibility(View.GONE);
                    contentsView.setVisibility(View.GONE);
                }
            }
        });

        // 상단 전송 버튼 처리
        bindSendButton();

        // 댓글 전체보기 버튼
        moreCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });

        // 미리보기 댓글이 없으면 서버에 요청합니다.
        if (style.commentsCount > 0) {
            // The preview holds up to two comments, so with exactly one comment it already shows
            // everything and the more button is hidden.
            if (style.commentsCount == 1)
                moreCommentButton.setVisibility(View.GONE);
            else
                moreCommentButton.setVisibility(View.VISIBLE);

            // Fetched comments are stored on the card as its preview. If the request fails, the
            // more button is hidden and no preview is drawn.
            if (style.getCommentPreview() == null || style.getCommentPreview().size() <= 0) {
                ApiServiceClient.get().getStyleComments(style.id)
                    .a(a_2.a())
                        .a(new b_2<CommentList>() {
                            @Override
                            public void call(CommentList commentList) {
                                style.setCommentPreview(commentList.data);
                                showCommentPreview();
                            }

                        }, new b_2<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                moreCommentButton.setVisibility(View.GONE);
                            }
                        });
            } else {
                showCommentPreview();
            }
        } else {
            ((View)moreCommentButton.getParent()).setVisibility(View.GONE);
        }

        // 좋아요 카운트 정보를 업데이트 합니다.
        likeTabButton.setText(getString(R.string.like_n, String.valueOf(style.likesCount)));
        // Checking the like tab shows the like area and loads the liked users on first need.
        likeTabButton.setTabListener(R.id.style_comment_btn, new CheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                if (isChecked) {
                    likeContents.setVisibility(View.VISIBLE);
                    loadLikedUsers();
                } else {
                    likeContents.setVisibility(View.GONE);
                }
            }
        });

        // 좋아요가 0인경우 좋아요 표시를 띄웁니다.
        if (style.likesCount <= 0) {
            likeFirst.setVisibility(View.VISIBLE);
        }
    }


    // 하단 아이콘 바를 바인딩 할 때 사용합니다.
    // 멤버 style의 정보가 필요합니다.
    protected void bindBottomButtons() {
        // Binds the comment, like, collect, menu and share buttons. Like and share work only for
        // signed-in users; otherwise their taps go to loginRequired. A signed-in user's reaction
        // is fetched when the card has none, and a failed fetch leaves the like and comment icons
        // unbound.
        View bottomBarView = findViewById(R.id.bottom_button);

        commentIconButton = (CommentIconButton)bottomBarView.findViewById(R.id.comment_btn);
        likeIconButton = (LikeIconButton)bottomBarView.findViewById(R.id.like_btn);

        // 로그인 한 사용자인경우, 좋아요 정보가 없으면 서버에 요청합니다.
        if(TorteFenApp.getInstance().isLoggedIn()) {
            if (style.getReaction() == null) {
                ApiServiceClient.get().getStyleReactionByMe(style.id)
                        .a(a_2.a())
                        .a(new b_2<StyleUserReaction>() {
                            @Override
                            public void call(StyleUserReaction styleUserReaction) {
                                // The viewer's like, comment count and flag are stored on the card
                                // before the buttons read them.
                                style.initReaction(styleUserReaction.likedByMe, styleUserReaction.myCommentsCount, styleUserReaction.flaggedByMe);
                                bindReactionButtons();
                            }
                        }, new b_2<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {

                            }
                        });
            } else {
                bindReactionButtons();
            }
        } else {
            likeIconButton.setOnClickListener(loginRequired);
        }

        commentIconButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentDialog();
            }
        });

        // For a signed-in tap, the collect button first tries the one-time guide; only when no
        // guide is shown does it open the collection picker for this style.
        IconButton collectBtn = (IconButton)bottomBarView.findViewById(R.id.collect_btn);
        collectBtn.setActive(false);
        collectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TorteFenApp.getInstance().isLoggedIn()) {
                    if(!showCollectGuide(v)) {
                        FragmentManager manager = getSupportFragmentManager();
                        CollectionSelectFragment collectFragment = new CollectionSelectFragment();

                        Bundle args = new Bundle();
                        args.putString("styleId", style.id);
                        args.putString("styleAuthorId", style.authorId);
                        collectFragment.setArguments(args);

                        collectFragment.show(manager, "collection_select");
                    }
                } else {
                    loginRequired.onClick(null);
                }
            }
        });

        StyleMenuIconButton menuBtn = (StyleMenuIconButton)bottomBarView.findViewById(R.id.menu_btn);
        menuBtn.setActive(false);
        bindMenuButton(menuBtn);

        ShareIconButton shareBtn = (ShareIconButton)bottomBarView.findViewById(R.id.share_btn);

        if(TorteFenApp.getInstance().isLoggedIn()) {
            shareBtn.setActive(false);
            // Share is bound to the card and the pager.
            shareBtn.bind(style, viewPager, "style_fullview");
        } else {
            shareBtn.setOnClickListener(loginRequired);
        }
    }

    public void loadShopLinkItems() {
        // Uses the shop link list cached on the card when present. Otherwise it fetches the list
        // from this style's products path, stores it on the card and binds it; a failed request
        // only prints the error.
        if(style.getShopLinkInfo() == null) {
            String path = String.format("/anyone/%1$s/products", style.id);

            ApiServiceClient.get().getShopLinkItems(path)
                .a(a_2.a())
                    .a(new b_2<ShopItemList>() {
                        @Override
                        public void call(ShopItemList response) {
                            style.setShopLinkList(response);
                            bindShopItems(response);
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            bindShopItems(style.getShopLinkInfo());
        }
    }

    private boolean showCollectGuide(View v) {
        // Returns true after showing the collect guide for guide number 6, which is marked as
        // shown before it is displayed; the caller then skips the picker on that tap.
        if (AppUtils.shouldShowGuide(this, 6)) {
            AppUtils.setGuideShown(this, 6);

            PopupWindow clearWindow = AppUtils.createGuidePopup(this, v, AppUtils.GUIDE_STYLE,
                    R.string.collect_guide, -1);
            View loutClearWindow = clearWindow.getContentView();
            // measure(0, 0) gives the popup's width before it is shown, so it can be centred on
            // the button: a 100-pixel button and a 300-pixel popup give x = 50 - 150 = -100.
            loutClearWindow.measure(0, 0);
            // The negative y offset lifts the popup above the drop-down spot; a 40-pixel button
            // gives -(120 - 5) = -115.
            clearWindow.showAsDropDown(v, v.getWidth() / 2 - loutClearWindow.getMeasuredWidth() / 2,
                    -(v.getHeight() * 3 - 5));

            return true;
        }
        return false;
    }

    /**
     * Request code for the edit screen, matched in onActivityResult.
     */
    public static final int REQ_EDIT_POST = 19;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode here is the parameter, which hides the field of the same name. After a
        // successful edit the card is fetched again, its tag list is set to null, and it is stored
        // in TorteFenApp before bindStyle runs again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_EDIT_POST: {
                    if (style != null) {
                        ApiServiceClient.get().getStyle(style.id)
                                .a(a_2.a())
                                .a(1L)
                                .a(new b_2<StyleCard>() {
                                    @Override
                                    public void call(StyleCard styleCard) {
                                        style = styleCard;
                                        style.setTagList(null);
                                        TorteFenApp.getInstance().setStyleCard(styleCard);
                                        bindStyle();
                                    }
                                }, new b_2<Throwable>() {
                                    @Override
                                    public void call(Throwable throwable) {
                                        Toast.makeText(FullViewActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                                        throwable.printStackTrace();
                                    }
                                });
                    }
                } break;
            }
        }
        // The parent handler runs for every result, whether or not it was handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void bindSendButton() {
        sendButton.setOnClickListener(sendClickListener); // 입력창의 전송 메시지
    }

    /**********************************************************************************************/
    ////// 뷰 바인딩
    private void bindStyle() {
        // Runs on first load and again with the fetched card after an edit; nothing happens while
        // style is null.
        if (style != null) {
            setToolbarTitle(String.format(getResources().getString(R.string.someones_style), style.authorNickname),
                    DateFormatUtils.formatStyleDate(style.createdAt));

            bindPictures(style.getPictures());

            loadProductSection(); // shop item (shop link)

            // The author User is built from the card's author fields and shared by setAuthor and
            // bindAuthorSection.
            User author = new User(style.authorId, style.authorNickname, style.authorBio,
                    style.authorProfilePictureId, style.authorIsOfficial);

            setAuthor(author);
            bindDescription(); // 있으면 표시한다.

            bindCommentAndLikeViews();
            loadRelatedCollections();

            bindAuthorSection(style.id, author);

            bindBottomButtons();
        }
    }

    private void bindDescription() {
        // Shows the description, with links made clickable according to the card's linkEnabled
        // flag, or hides the view when there is no description.
        HyperLinkTextView styleDescription = (HyperLinkTextView)findViewById(R.id.style_description);
        if (style.description != null && style.description.length() > 0) {
            styleDescription.setText(style.description);
            styleDescription.linkifyText(style.linkEnabled, "style_fullview");
            styleDescription.setVisibility(View.VISIBLE);
        } else {
            styleDescription.setVisibility(View.GONE);
        }
    }

    private void loadProductSection() { // loading shopLink Items and tags
        // Shop links and tags are alternatives. A card with a product count above zero, in either
        // products.count or productsCount, gets shop links; any other card gets tags.
        if ((style.products != null && style.products.count > 0) || style.productsCount > 0) {
            loadShopLinkItems();
        } else {
            loadTagInfo();
        }
    }

    private void loadTagInfo() {
        // Uses the tags cached on the card, or fetches and caches them; a failed request only
        // prints the error.
        if (style.getTagInfo() == null) {
            ApiServiceClient.get().getStyleTag(style.id)
                    .a(a_2.a())
                    .a(new b_2<TagList>() {
                        @Override
                        public void call(TagList response) {
                            style.setTagList(response);
                            bindTags(response);
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
        } else {
            bindTags(style.getTagInfo());
        }
    }

    private void initRelatedCollections() {
        // Besides setting up the horizontal collection list, this decides where the card comes
        // from, and so starts every other binding.
        relatedCollectionView = (RecyclerView)findViewById(R.id.related_collection);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.HORIZONTAL);
        relatedCollectionView.setLayoutManager(lm);
        relatedCollectionView.setItemAnimator(new DefaultItemAnimator());
        relatedCollectionView.addItemDecoration(new DividerBuilder(this).setColor(getResources().getColor(R.color.white))
                .setSize(getResources().getDimensionPixelSize(R.dimen.horizontal_card_divider)).build());
        // The adapter starts empty; bindCollections fills it later.
        collectionAdapter = new CollectionAdapter("style_fullview", false);
        relatedCollectionView.setAdapter(collectionAdapter);

        // item_position defaults to -1 when the caller gives none, and is handed back through
        // itemPosition.
        itemPosition = getIntent().getIntExtra("item_position", -1);
        String styleId = getIntent().getStringExtra("style_id");

        // style_id가 전달되면 서버에서 스타일 정보를 요청합니다.
        if (styleId != null) {
            // A style_id extra takes priority: the card is fetched, stored in TorteFenApp and
            // bound. On failure a toast is shown and nothing is bound.
            ApiServiceClient.get().getStyle(styleId)
                .a(a_2.a())
                    .a(1L)
                    .a(new b_2<StyleCard>() {
                        @Override
                        public void call(StyleCard styleCard) {
                            style = styleCard;
                            TorteFenApp.getInstance().setStyleCard(styleCard);
                            bindStyle();
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Toast.makeText(FullViewActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                            throwable.printStackTrace();
                        }
                    });
        } else {
            // Otherwise the caller must already have stored the card in TorteFenApp; without it
            // nothing is bound.
            style = TorteFenApp.getInstance().getStyleCard();
            if (style != null)
                bindStyle();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout and toolbar must exist before initRelatedCollections, which finds views and
        // may bind the card straight away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.style_fullview);
        setupToolbar(R.id.fullview_toolbar, R.id.style_author, true);
        initRelatedCollections();
    }

    @Override
    protected void onDestroy() {
        // initRelatedCollections reads this shared card when no style_id is given, so clearing it
        // keeps a later screen from picking up this one.
        TorteFenApp.getInstance().setStyleCard(null); // style card를 해제합니다.
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the menu's collection_id lookup, read the
        // new intent; the card is not reloaded.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    // 아이콘 버튼(like) 클릭에 따른 event@listener 로 처리합니다.
    StyleButtonListener likeStatusListener = new StyleButtonListener() {
        @Override
        public void onStyleUpdated(IconButton button, StyleCard style, int position) {
            // Called after the like button changes the card. The label is rebuilt from the card
            // passed in, using the n_likes string rather than the like_n string used at bind time.
            likeTabButton.setText(getString(R.string.n_likes, style.likesCount));
            resultCode = 10;
        }
    };

    /**
     * Receives actions from the comment menu dialog that CommentClickListener opens.
     */
    CommentActionListener commentMenuListener = new CommentActionListener() {
        @Override
        public void onCommentDeleted(int position) { // 삭제
            // position is the preview index sent as "position" in the dialog args. After removal
            // the container is emptied; then either the whole comment section is hidden when no
            // comments remain, or the preview is redrawn.
            resultCode = 10;
            Toast.makeText(FullViewActivity.this,
                    getResources().getString(R.string.deleted), Toast.LENGTH_SHORT).show();

            style.removeCommentPreview(position);
            commentContainer.removeAllViews(); // delete all comments.

            if (style.commentsCount == 0) {
                ((View)moreCommentButton.getParent()).setVisibility(View.GONE);// All Comments.
            } else {
                showCommentPreview();
            }

            commentTabButton.setText(getString(R.string.comment_n, String.valueOf(style.commentsCount)));
        }

        @Override
        public void onMention(String userId, String userNickname) { // 답글 or 회신
            // Appends the nickname as a bold, coloured mention and records nickname-to-user-id in
            // mentionIds. A null or empty nickname, sent when the author is already mentioned,
            // does nothing.
            if(userNickname == null || userNickname.length() == 0) return;
            try {
                Editable editable = sendEdit.getEditableText();

                String prefix = "";
                // An existing coloured span means a mention is already in the text, so a space
                // separates the new one: "kim" followed by "lee" reads "kim lee".
                ForegroundColorSpan[] colors = editable.getSpans(0, editable.length(), ForegroundColorSpan.class);
                if(colors != null && colors.length > 0) {
                  prefix = " "; // 공백
                }

                String mentionText = prefix + userNickname;
                SpannableStringBuilder commentBuilder = new SpannableStringBuilder(mentionText);
                // Exclusive-exclusive spans do not grow over text typed right after them, so the
                // user's own words stay plain.
                commentBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.see_more_text)),
                        0, mentionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                commentBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, mentionText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if(mentionIds == null)
                    mentionIds = new HashMap();

                // The same nickname twice keeps one entry, holding the latest user id.
                mentionIds.put(userNickname, userId);
                sendEdit.append(commentBuilder);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    };
}
