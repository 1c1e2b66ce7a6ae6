/*
 * Full-screen view of a question post. setupViews either fetches the style by id from the server
 * or takes the style card held on the app instance, and finishes when it has neither. Once a style
 * is set, loadRecentShareApp binds every section in a fixed order. The menu lets a logged-in user
 * edit, delete or remove the post. Editing opens the question upload screen and refetches the
 * style on success. Deleting or removing clears the shared style card, sets resultAction to 11
 * with the item position and finishes. The style id is saved in the instance state so a recreated
 * screen can fetch it again.
 */
package com.tortefen.android.fullview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.DateFormatUtil;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.Picture;
import com.tortefen.android.rest.model.StyleCard;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.uicommon.StyleMenuDialogFragment;
import com.tortefen.android.uicommon.CollectionCardAdapter;
import com.tortefen.android.uicommon.StyleMenuListener;
import com.tortefen.android.upload.UploadAQuestionActivity;
import com.tortefen.android.widget.recyclerview.DividerBuilder;
import com.tortefen.android.widget.recyclerview.ThumbnailHRecyclerView;
import com.tortefen.android.widget.textview.HyperLinkTextView;

import android.support.v4.app.FragmentManager;

import g.a.b.a_2;
import g.c.b_2;

public class QnaFullViewActivity extends StyleFullViewActivity {
    /**
     * Bundle key for the style id written by onSaveInstanceState and read back in setupViews.
     */
    final String savedStyleIdKey = "saved_style_id";
    ThumbnailHRecyclerView thumbnailList;
    /**
     * Read from the collection_id extra in setupViews; the menu handler reads the same extra again
     * from the current intent.
     */
    String collectionId2;

    private void setupViews(Bundle savedInstanceState) {
        thumbnailList = (ThumbnailHRecyclerView) findViewById(R.id.style_image_list);
        relatedCollectionView = (RecyclerView) findViewById(R.id.related_collection);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        relatedCollectionView.setLayoutManager(llm);
        relatedCollectionView.setItemAnimator(new DefaultItemAnimator());

        relatedCollectionView.addItemDecoration(new DividerBuilder(this).setColor(getResources().getColor(R.color.white)).setSize(getResources().getDimensionPixelSize(R.dimen.horizontal_card_divider)).build());
        // The related-collection cards are created with the style_fullview referer.
        relatedCollectionAdapter = new CollectionCardAdapter("style_fullview", false);
        relatedCollectionView.setAdapter(relatedCollectionAdapter);

        String styleId;
        itemPosition = getIntent().getIntExtra("item_position", -1);
        styleId = getIntent().getStringExtra("style_id");
        collectionId2 = getIntent().getStringExtra("collection_id");

        // The saved id is used only when the intent has no style_id and the app instance holds no
        // style card. An intent id or a shared card takes priority over it.
        if ((savedInstanceState != null) && (styleId == null) && (TorteFenApp.getInstance().getStyleCard() == null)) {
            styleId = savedInstanceState.getString(savedStyleIdKey);
        }

        if (styleId != null) {
            // On success, the fetched card becomes style and the app's selected style card before
            // binding. On failure a toast is shown and the screen stays open with nothing bound.
            ApiServiceClient.get().getStyle(styleId)
                    .a(a_2.a())
                    .a(1L)
                    .a(new b_2() {
                        @Override
                        public void call(Object result) {
                            StyleCard styleCard = (StyleCard) result;
                            style = styleCard;
                            TorteFenApp.getInstance().setSelectedStyleCard(styleCard);
                            loadRecentShareApp();
                        }
                    }, new b_2() {
                        @Override
                        public void call(Object result) {
                            Throwable error = (Throwable) result;
                            Toast.makeText(QnaFullViewActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                            error.printStackTrace();
                        }
                    });
        } else {
            // Without an id, the style comes from the app's style card slot, which is a different
            // slot from the selected card set above.
            style = TorteFenApp.getInstance().getStyleCard();
            if (style != null) {
                loadRecentShareApp();
            } else {
                finish();
            }
        }
    }

    /**
     * Binds every section from style and does nothing while style is null. It also runs again
     * after a successful edit, so each step rebinds the same views.
     */
    final void loadRecentShareApp() {
        if (style != null) {
            setToolbarTitle(String.format(getResources().getString(R.string.someones_question), style.authorNickname), DateFormatUtil.formatDate(style.createdAt));
            // The author is built from the flat author fields on the style, the same way as for
            // advertisements.
            User author = new User(style.authorId, style.authorNickname, style.authorBio, style.authorProfilePictureId, style.authorIsOfficial);
            saveImageToGallery();
            showAuthor(author);
            editStyle();
            setupLikesAndCounts();
            setupComments();
            loadRelatedCollections();
            bindStyle(style.id, author);
            setupBottomButtons();
        }
    }

    private void saveImageToGallery() {
        // Only the first picture is checked: if it is not a default picture the thumbnail list
        // shows the style, otherwise the list is hidden. The style must have at least one picture,
        // since get(0) is always called.
        if (!((Picture) style.getPictures().get(0)).isDefault) {
            thumbnailList.setStyle(style, true);
        } else {
            thumbnailList.setVisibility(View.GONE);
        }
    }

    private void editStyle() {
        TextView questionTitle = (TextView) findViewById(R.id.question_title);
        String title = style.getQuestionTitle();
        // A null title leaves the view's current text unchanged.
        if (title != null) {
            questionTitle.setText(title);
        }

        HyperLinkTextView styleDescription = (HyperLinkTextView) findViewById(R.id.style_description);
        if (style.description != null && style.description.length() > 0) {
            // VISIBLE is set explicitly because a rebind after an edit may follow an earlier bind
            // that hid the description.
            styleDescription.setVisibility(View.VISIBLE);
            styleDescription.setText(style.description);
            styleDescription.linkify(style.linkEnabled, "style_fullview");
        } else {
            styleDescription.setVisibility(View.GONE);
        }
    }

    @Override
    public String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void bindMenuButton(View button) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out user gets the login handler, called with a null view, instead of
                // the menu.
                if (!TorteFenApp.getInstance().isLoggedIn()) {
                    loginClickListener.onClick(null);
                } else {
                    try {
                        FragmentManager fm = getSupportFragmentManager();
                        StyleMenuDialogFragment frag = new StyleMenuDialogFragment();
                        Bundle bundle = new Bundle();
                        // The menu fragment gets the style through the app's style card slot. The
                        // bundle carries only picture_pos -1, the permalink, the referer and the
                        // collection id.
                        TorteFenApp.getInstance().setStyleCard(style);
                        String collectionId = QnaFullViewActivity.this.getIntent().getStringExtra("collection_id");
                        bundle.putInt("picture_pos", -1);
                        bundle.putString("permalink", style.permalink);
                        bundle.putString("referer", "style_fullview.style");
                        bundle.putString("collection_id", collectionId);

                        frag.setListener(new StyleMenuListener() {
                            @Override
                            public void onEdit() {
                                startEdit();
                            }

                            @Override
                            public void onDelete(final int pos) {
                                // After a successful delete, the shared card and the local style
                                // are cleared, the position given by the menu is stored with
                                // resultAction 11, and the activity finishes. A failure only shows
                                // a toast.
                                ApiServiceClient.get().deleteStyle(style.id).a(a_2.a())
                                        .a(new b_2() {
                                            @Override
                                            public void call(Object aVoid) {
                                                Toast.makeText(QnaFullViewActivity.this, R.string.deleted, Toast.LENGTH_SHORT).show();
                                                TorteFenApp.getInstance().setStyleCard(null);
                                                style = null;
                                                itemPosition = pos;
                                                resultAction = 11;
                                                finish();
                                            }
                                        }, new b_2() {
                                            @Override
                                            public void call(Object result) {
                                                Throwable error = (Throwable) result;
                                                error.printStackTrace();
                                                Toast.makeText(QnaFullViewActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            }

                            @Override
                            public void onRemoved(int pos) {
                                TorteFenApp.getInstance().setStyleCard(null);
                                style = null;
                                itemPosition = pos;
                                resultAction = 11;
                                finish();
                            }
                        }, itemPosition);
                        frag.setArguments(bundle);
                        frag.show(fm, "feed_menu");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void startEdit() {
        // The selected-card slot carries the style to UploadAQuestionActivity. Request code 27
        // matches the case handled in onActivityResult.
        TorteFenApp.getInstance().setSelectedStyleCard(this.style);
        Intent i = new Intent();
        i.setClass(this, UploadAQuestionActivity.class);
        i.putExtra("edit_question", true);
        startActivityForResult(i, 27);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 27:
                    if (style != null) {
                        // After a saved edit, the style is fetched again by id, its tag list is
                        // set to null, it is stored as the selected card and the whole screen is
                        // rebound.
                        ApiServiceClient.get().getStyle(style.id).a(a_2.a()).a(1L)
                                .a(new b_2() {
                                    @Override
                                    public void call(Object result) {
                                        StyleCard styles = (StyleCard) result;
                                        style = styles;
                                        QnaFullViewActivity.this.style.setTagList(null);
                                        TorteFenApp.getInstance().setSelectedStyleCard(styles);
                                        loadRecentShareApp();
                                    }
                                }, new b_2() {
                                    @Override
                                    public void call(Object result) {
                                        Throwable error = (Throwable) result;
                                        Toast.makeText(QnaFullViewActivity.this, R.string.failed, Toast.LENGTH_SHORT).show();
                                        error.printStackTrace();
                                    }
                                });
                    }
                    break;
            }
        }
        // The base class sees every result, including the 27 handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.createWithLayout(savedInstanceState, R.layout.qna_style_fullview);
        setupToolbar(R.id.qna_fullview_toolbar, R.id.style_author, false);
        setupViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // The selected card is cleared on every destroy, rotation included. The recreated screen
        // then depends on the intent's style_id, the app's style card or the saved id.
        TorteFenApp.getInstance().setSelectedStyleCard(null);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent reads, such as the collection_id read when the menu opens, see the new
        // intent.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Nothing is saved while style is null, as after a delete or removal.
        if (style != null) {
            outState.putString(savedStyleIdKey, style.id);
        }
        super.onSaveInstanceState(outState);
    }
}
