/*
 * Shows a dialog where the user picks which collections a style belongs to, using two tabs:
 * collections the user owns and collections the user follows. onActivityCreated reads the
 * arguments, binds the views and loads the first page of owned collections. The following tab is
 * fetched only when it is first opened. Each page fetch updates that tab's next URL and total,
 * passes the page to showMyCollections or showFollowingCollections, then asks the server which of
 * those collections already hold the style, merging the answer into collectingStatus and
 * selectedIds. On OK, the active tab's adapter reports its changes, which become collect and
 * remove requests or are handed to selectListener, and the dialog closes.
 */
package com.tortefen.android.collection;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.tortefen.android.AppConfig;
import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.rest.ApiServiceClient;
import com.tortefen.android.rest.model.Collection;
import com.tortefen.android.rest.model.CollectionList;
import com.tortefen.android.rest.model.User;
import com.tortefen.android.uicommon.AbstractSelectDialogFragment;
import com.tortefen.android.upload.SelectPhotoActivity;
import com.tortefen.android.url.UrlBuilder;
import com.tortefen.android.util.ListJoiner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CollectionSelectFragment
extends AbstractSelectDialogFragment {
    /**
     * Spinner footer shared by both tabs; it is inflated once, the first time either tab has a
     * further page.
     */
    View footerView;
    ListView listView;
    /**
     * Both adapters stay null until their tab receives a non-empty page; the tab listeners treat a
     * null adapter as nothing to show.
     */
    CollectionSelectAdapter<Collection> myCollectionAdapter;
    CollectionSelectAdapter<Collection> followingAdapter;
    TextView myCollectionTab;
    TextView followingCollectionTab;
    View headerView;
    /**
     * Taken from the arguments; while it is null, no collect, remove or status request is sent.
     */
    String styleId;
    String styleAuthorId;
    EditText titleEdit;
    /**
     * Local image path returned by the photo picker; it is reset to null after a collection is
     * created.
     */
    String coverPath;
    View createSectionView;
    ProgressBar loadingProgress;
    /**
     * Every status answer, true and false alike, is merged in here keyed by collection id; the map
     * is created in readArguments.
     */
    HashMap<String, Boolean> collectingStatus;
    /**
     * addSelectedIds adds only ids the server reported as already holding the style; the map is
     * created on first use.
     */
    HashMap<String, Boolean> selectedIds;
    ImageView coverImage;
    /**
     * A null next URL means the tab has no further page, so the scroll handler only hides the
     * progress bar.
     */
    String myNextUrl;
    String followingNextUrl;
    /**
     * Holds the view id of the active tab; any value other than R.id.my_collection is handled as
     * the following tab.
     */
    int currentTab;
    View emptyView;
    /**
     * -1 means the tab has not been loaded yet; followingTabListener uses this to decide whether
     * to start the first fetch.
     */
    int followingTotal = -1;
    int myTotal = -1;
    /**
     * Set while a paged request is running so that idle scroll events cannot start a second
     * request for the same page.
     */
    boolean pageLoading;
    /**
     * When set, selected collections go to this listener instead of the server, and
     * removeStyleFromCollections sends nothing.
     */
    CollectionSelectListener selectListener;
    View.OnClickListener coverClickListener = new View.OnClickListener(){

        public void onClick(View view) {
            CollectionSelectFragment.this.openCoverPicker();
        }
    };
    /**
     * Only the active tab's adapter reports its changes, so selections toggled on the other tab
     * are not applied. The requests run asynchronously and the dialog is dismissed without waiting
     * for them.
     */
    View.OnClickListener okListener = new View.OnClickListener(){

        public void onClick(View view) {
            ArrayList<Collection> selectedList = new ArrayList<Collection>();
            ArrayList<Collection> deselectedList = new ArrayList<Collection>();
            if (CollectionSelectFragment.this.currentTab == R.id.my_collection) {
                if (CollectionSelectFragment.this.myCollectionAdapter != null) {
                    CollectionSelectFragment.this.myCollectionAdapter.collectChanges(selectedList, deselectedList);
                }
            } else if (CollectionSelectFragment.this.followingAdapter != null) {
                CollectionSelectFragment.this.followingAdapter.collectChanges(selectedList, deselectedList);
            }
            try {
                if (selectedList != null && selectedList.size() > 0) {
                    CollectionSelectFragment.this.collectStyles(selectedList);
                }
                if (deselectedList != null && deselectedList.size() > 0) {
                    CollectionSelectFragment.this.removeStyleFromCollections(deselectedList);
                }
                CollectionSelectFragment.this.dismiss();
            }
            catch (Exception exception) {
                CollectionSelectFragment.this.dismiss();
                exception.printStackTrace();
            }
        }
    };
    View.OnClickListener cancelListener = new View.OnClickListener(){

        public void onClick(View view) {
            CollectionSelectFragment.this.dismiss();
        }
    };
    /**
     * scrollState 0 is the idle state. getCount includes the header and footer views: with 22 rows
     * and the last visible position at 19, 19 >= 22 - 3, so the next page is requested.
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener(){

        public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            // Load the next page once scrolling stops within three items of the end.
            if (scrollState == 0 && !CollectionSelectFragment.this.pageLoading && absListView.getLastVisiblePosition() >= absListView.getCount() - 3) {
                if (CollectionSelectFragment.this.currentTab == R.id.my_collection) {
                    if (CollectionSelectFragment.this.myNextUrl != null) {
                        CollectionSelectFragment.this.pageLoading = true;
                        CollectionSelectFragment.this.fetchCollections(CollectionSelectFragment.this.myNextUrl).subscribe(new Action1<CollectionList>(){

                            public void call(CollectionList collectionList) {
                                CollectionSelectFragment.this.pageLoading = false;
                                // The total comes from this response and is passed straight to
                                // showMyCollections.
                                CollectionSelectFragment.this.myTotal = collectionList.total;
                                if (collectionList.hasNext()) {
                                    CollectionSelectFragment.this.myNextUrl = collectionList.getNext();
                                } else {
                                    CollectionSelectFragment.this.myNextUrl = null;
                                }
                                CollectionSelectFragment.this.showMyCollections(collectionList.data, collectionList.total);
                                CollectionSelectFragment.this.setLoading(false);
                                // Status is requested only for this page's ids, so earlier pages
                                // keep their merged answers.
                                CollectionSelectFragment.this.loadCollectingStatus(ListJoiner.join(collectionList.getIds()));
                            }
                        }, new Action1<Throwable>(){

                            public void call(Throwable throwable) {
                                CollectionSelectFragment.this.pageLoading = false;
                                throwable.printStackTrace();
                                CollectionSelectFragment.this.setLoading(false);
                            }
                        });
                    } else {
                        CollectionSelectFragment.this.setLoading(false);
                    }
                } else if (CollectionSelectFragment.this.followingNextUrl != null) {
                    CollectionSelectFragment.this.pageLoading = true;
                    // Unlike the owned tab, this path passes the stored followingTotal instead of
                    // the page's own total.
                    CollectionSelectFragment.this.fetchCollections(CollectionSelectFragment.this.followingNextUrl).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<CollectionList>(){

                        public void call(CollectionList collectionList) {
                            CollectionSelectFragment.this.pageLoading = false;
                            CollectionSelectFragment.this.setLoading(false);
                            if (collectionList.hasNext()) {
                                CollectionSelectFragment.this.followingNextUrl = collectionList.getNext();
                            } else {
                                CollectionSelectFragment.this.followingNextUrl = null;
                            }
                            CollectionSelectFragment.this.showFollowingCollections(collectionList.data, CollectionSelectFragment.this.followingTotal);
                            CollectionSelectFragment.this.loadCollectingStatus(ListJoiner.join(collectionList.getIds()));
                        }
                    }, new Action1<Throwable>(){

                        public void call(Throwable throwable) {
                            CollectionSelectFragment.this.pageLoading = false;
                            throwable.printStackTrace();
                            CollectionSelectFragment.this.setLoading(false);
                        }
                    });
                } else {
                    CollectionSelectFragment.this.setLoading(false);
                }
            }
        }

    };
    /**
     * switchTab may add the header and clear the adapter, so the owned adapter is set again here.
     * A null adapter means no owned collections have arrived yet, so the empty message is shown.
     */
    View.OnClickListener myTabListener = new View.OnClickListener(){

        public void onClick(View view) {
            CollectionSelectFragment.this.switchTab(view.getId());
            if (CollectionSelectFragment.this.myCollectionAdapter != null) {
                CollectionSelectFragment.this.showEmptyState(false);
                CollectionSelectFragment.this.listView.setAdapter(CollectionSelectFragment.this.myCollectionAdapter);
                CollectionSelectFragment.this.myCollectionAdapter.notifyDataSetChanged();
                return;
            }
            CollectionSelectFragment.this.showEmptyState(true);
        }
    };
    /**
     * On the first visit followingTotal is still -1, so the list is fetched and the spinner shown.
     * Later visits reuse followingAdapter, or show the empty message if no page ever produced one.
     */
    View.OnClickListener followingTabListener = new View.OnClickListener(){

        public void onClick(View view) {
            CollectionSelectFragment.this.switchTab(view.getId());
            if (CollectionSelectFragment.this.followingTotal == -1) {
                CollectionSelectFragment.this.setLoading(true);
                CollectionSelectFragment.this.loadFollowingCollections();
                return;
            }
            if (CollectionSelectFragment.this.followingAdapter != null) {
                CollectionSelectFragment.this.showEmptyState(false);
                CollectionSelectFragment.this.listView.setAdapter(CollectionSelectFragment.this.followingAdapter);
                CollectionSelectFragment.this.followingAdapter.notifyDataSetChanged();
                return;
            }
            CollectionSelectFragment.this.showEmptyState(true);
        }
    };
    /**
     * An empty title only shows a centred short toast (gravity 17 is centre, duration 0 is short).
     * Otherwise the keyboard is hidden and a collection is created from the title, the optional
     * JPEG cover and visibility "closed".
     */
    View.OnClickListener createClickListener = new View.OnClickListener(){

        public void onClick(View view) {
            TypedFile typedFile = null;
            String title = CollectionSelectFragment.this.titleEdit.getText().toString();
            if (title != null && title.length() != 0) {
                CollectionSelectFragment.this.hideKeyboard();
                try {
                    TypedString typedString = new TypedString(title);
                    // typedFile is null here, so without a picked cover the request carries no
                    // cover part.
                    TypedFile coverFile = CollectionSelectFragment.this.coverPath != null ? new TypedFile("image/jpeg", new File(CollectionSelectFragment.this.coverPath)) : typedFile;
                    TypedString visibility = new TypedString("closed");
                    ApiServiceClient.get().createCollection(typedString, coverFile, null, null, visibility).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Collection>(){

                        public void call(Collection collection) {
                            // On success the create form is reset, the cover button background is
                            // restored, and the new collection is placed first in the owned list,
                            // or becomes the only row of a new adapter.
                            CollectionSelectFragment.this.titleEdit.setText((CharSequence)"");
                            CollectionSelectFragment.this.coverPath = null;
                            CollectionSelectFragment.this.coverImage.setImageBitmap(null);
                            CollectionSelectFragment.this.coverImage.setBackgroundResource(R.drawable.add_cover_q_btn);
                            if (CollectionSelectFragment.this.myCollectionAdapter == null) {
                                ArrayList<Collection> created = new ArrayList<Collection>();
                                created.add(collection);
                                CollectionSelectFragment.this.showMyCollections(created, created.size());
                            } else {
                                CollectionSelectFragment.this.myCollectionAdapter.addCollection(0, collection);
                                CollectionSelectFragment.this.myCollectionAdapter.notifyDataSetChanged();
                            }
                        }
                    }, new Action1<Throwable>(){

                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
            } else {
                Toast toast = Toast.makeText(inflater.getContext(), R.string.collection_guide_title, 0);
                toast.setGravity(17, 0, 0);
                toast.show();
            }
        }

    };

    /**
     * Does nothing when tabId is already active. Only the owned tab carries the create header.
     * Visibility 0 is VISIBLE and 8 is GONE.
     */
    private void switchTab(int tabId) {
        if (this.currentTab != tabId) {
            if (tabId == R.id.my_collection) {
                // On older platform versions addHeaderView throws once an adapter is set, so the
                // adapter is cleared first; the tab listener sets it again.
                if (this.listView.getHeaderViewsCount() == 0) {
                    this.listView.setAdapter(null);
                    this.listView.addHeaderView(this.headerView);
                }
                this.createSectionView.setVisibility(0);
                this.myCollectionTab.setBackgroundResource(R.drawable.tap_menu_w_left);
                this.myCollectionTab.setTextColor(inflater.getContext().getResources().getColor(R.color.white));
                this.followingCollectionTab.setBackgroundResource(R.drawable.tap_menu_w_right_inactive);
                this.followingCollectionTab.setTextColor(inflater.getContext().getResources().getColor(R.color.line));
            } else {
                if (this.listView.getHeaderViewsCount() != 0) {
                    this.listView.removeHeaderView(this.headerView);
                }
                // The title field lives in the header being removed, so its keyboard is closed
                // first.
                this.hideKeyboard();
                this.createSectionView.setVisibility(8);
                this.myCollectionTab.setBackgroundResource(R.drawable.tap_menu_w_left_inactive);
                this.myCollectionTab.setTextColor(inflater.getContext().getResources().getColor(R.color.line));
                this.followingCollectionTab.setBackgroundResource(R.drawable.tap_menu_w_right);
                this.followingCollectionTab.setTextColor(inflater.getContext().getResources().getColor(R.color.white));
            }
            // Updated only after the views change, so showEmptyState and the callbacks read the
            // new tab from here on.
            this.currentTab = tabId;
        }
    }

    /**
     * Without a listener, the "collected" toast appears before any request is sent, each
     * collection with a null id is skipped, and the request results are ignored. With a listener,
     * the whole list and the styleId are passed on instead.
     */
    private void collectStyles(ArrayList<Collection> collections) {
        if (this.selectListener == null) {
            if (this.styleId != null) {
                Toast.makeText(inflater.getContext(), R.string.collected, 0).show();
                for (final Collection collection : collections) {
                    if (collection.id == null) continue;
                    ApiServiceClient.get().collectStyle(collection.id, this.styleId, AppConfig.collectSource).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>(){

                        public void call(Void result) {
                        }
                    }, new Action1<Throwable>(){

                        public void call(Throwable throwable) {
                        }
                    });
                }
            }
        } else if (this.selectListener != null) {
            this.selectListener.onCollectionsSelected(collections, this.styleId);
        }
    }

    /**
     * A null or empty list, or a total of 0, shows the empty message. The first page creates the
     * adapter and attaches it, and later pages are appended. The footer stays only while myNextUrl
     * points at another page.
     */
    final void showMyCollections(ArrayList<Collection> collections, int total) {
        if (collections != null && collections.size() != 0) {
            if (total != 0) {
                if (this.myCollectionAdapter == null) {
                    this.myCollectionAdapter = new CollectionSelectAdapter<>(this, collections);
                    this.listView.setAdapter(this.myCollectionAdapter);
                } else {
                    this.myCollectionAdapter.addCollections(collections);
                    this.myCollectionAdapter.notifyDataSetChanged();
                }
                if (this.myNextUrl != null) {
                    if (this.footerView == null) {
                        // The spinning animation is attached once, when the shared footer is first
                        // inflated.
                        this.footerView = inflater.inflate(R.layout.feed_more_loading, null, false);
                        Animation animation = AnimationUtils.loadAnimation(inflater.getContext(), R.anim.spining);
                        this.footerView.findViewById(R.id.danchu_icon).setAnimation(animation);
                    }
                    if (this.listView.getFooterViewsCount() == 0) {
                        this.listView.addFooterView(this.footerView);
                    }
                } else if (this.listView.getFooterViewsCount() > 0) {
                    this.listView.removeFooterView(this.footerView);
                }
                this.showEmptyState(false);
                return;
            }
            this.showEmptyState(true);
            return;
        }
        this.showEmptyState(true);
    }

    /**
     * Copies only keys whose value is true. For example, {a=true, b=false} adds just a to
     * selectedIds.
     */
    private void addSelectedIds(HashMap<String, Boolean> map) {
        Set set = map.keySet();
        if (this.selectedIds == null) {
            this.selectedIds = new HashMap();
        }
        Iterator iterator = set.iterator();
        do {
            if (!iterator.hasNext()) {
                return;
            }
            String key = (String)iterator.next();
            if (!(boolean) map.get(key)) continue;
            this.selectedIds.put(key, true);
        } while (true);
    }

    /**
     * The empty message text depends on currentTab, so callers must update the tab before calling
     * this.
     */
    private void showEmptyState(boolean empty) {
        if (empty) {
            this.listView.setVisibility(8);
            TextView textView = (TextView)this.emptyView.findViewById(R.id.placeholder_text);
            if (this.currentTab == R.id.my_collection) {
                textView.setText((CharSequence)inflater.getContext().getResources().getString(R.string.havent_created_any_collections));
            } else {
                textView.setText((CharSequence)inflater.getContext().getResources().getString(R.string.collections_you_follow_will_show_here));
            }
            this.emptyView.setVisibility(0);
            return;
        }
        this.emptyView.setVisibility(8);
        this.listView.setVisibility(0);
    }

    /**
     * Skipped when there are no ids or no styleId. The JSON object is decoded into id-to-Boolean
     * pairs. For {"a":true,"b":false}, selectedIds gains a, collectingStatus gains both, and only
     * the active tab's adapter is refreshed.
     */
    private void loadCollectingStatus(String collectionIds) {
        if (collectionIds != null && collectionIds.length() > 0 && this.styleId != null) {
            ApiServiceClient.get().getStyleCollectingStatus(this.styleId, collectionIds).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<JsonObject>(){

                public void call(JsonObject jsonObject) {
                    HashMap hashMap = (HashMap)new Gson().fromJson(jsonObject, new TypeToken<HashMap<String, Boolean>>(){}.getType());
                    CollectionSelectFragment.this.addSelectedIds(hashMap);
                    CollectionSelectFragment.this.collectingStatus.putAll(hashMap);
                    if (CollectionSelectFragment.this.currentTab == R.id.my_collection) {
                        if (CollectionSelectFragment.this.myCollectionAdapter != null) {
                            CollectionSelectFragment.this.myCollectionAdapter.notifyDataSetChanged();
                        }
                    } else if (CollectionSelectFragment.this.followingAdapter != null) {
                        CollectionSelectFragment.this.followingAdapter.notifyDataSetChanged();
                    }
                }
            }, new Action1<Throwable>(){

                public void call(Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
        }
    }

    /**
     * Runs only with a logged-in user, no selectListener, a styleId and a non-empty list. Each
     * collection gets one of two requests, and their results are only logged.
     */
    private void removeStyleFromCollections(ArrayList<Collection> collections) {
        User user = TorteFenApp.getInstance().getUser();
        if (user != null && this.selectListener == null && this.styleId != null && collections != null && collections.size() > 0) {
            for (Collection collection : collections) {
                // && binds tighter than ||, so the style-author check is a single term. The
                // creator of the collection, an admin or the style's author removes the style
                // outright; anyone else only un-collects it.
                if (user.id.equals(collection.creatorId) || user.admin || this.styleAuthorId != null && user.id.equals(this.styleAuthorId)) {
                    ApiServiceClient.get().removeStyleFromCollection(collection.id, this.styleId).subscribe(new Action1<Void>(){

                        public void call(Void result) {
                        }
                    }, new Action1<Throwable>(){

                        public void call(Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    });
                    continue;
                }
                ApiServiceClient.get().unCollectStyleFromCollection(collection.id, this.styleId).subscribe(new Action1<Void>(){

                    public void call(Void result) {
                    }
                }, new Action1<Throwable>(){

                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Mirrors showMyCollections for the following tab. The shared footer is added or removed based
     * on followingNextUrl.
     */
    final void showFollowingCollections(ArrayList<Collection> collections, int total) {
        if (collections != null && collections.size() != 0) {
            if (total != 0) {
                if (this.followingAdapter == null) {
                    this.followingAdapter = new CollectionSelectAdapter<>(this, collections);
                    this.listView.setAdapter(this.followingAdapter);
                } else {
                    this.followingAdapter.addCollections(collections);
                    this.followingAdapter.notifyDataSetChanged();
                }
                if (this.followingNextUrl != null) {
                    if (this.footerView == null) {
                        this.footerView = inflater.inflate(R.layout.feed_more_loading, null, false);
                        Animation animation = AnimationUtils.loadAnimation(inflater.getContext(), R.anim.spining);
                        this.footerView.findViewById(R.id.danchu_icon).setAnimation(animation);
                    }
                    if (this.listView.getFooterViewsCount() == 0) {
                        this.listView.addFooterView(this.footerView);
                    }
                } else if (this.listView.getFooterViewsCount() > 0) {
                    this.listView.removeFooterView(this.footerView);
                }
                this.showEmptyState(false);
                return;
            }
            this.showEmptyState(true);
            return;
        }
        this.showEmptyState(true);
    }

    /**
     * 0 shows the progress bar and 8 hides it with GONE.
     */
    private void setLoading(boolean loading) {
        if (loading) {
            this.loadingProgress.setVisibility(0);
            return;
        }
        this.loadingProgress.setVisibility(8);
    }

    /**
     * The next URLs start at the first page so the scroll handler has a target if the first
     * request fails. My collections are paged 20 at a time. The following list is requested
     * with collaboratable=True.
     */
    private void readArguments() {
        this.myNextUrl = UrlBuilder.build("/me/collections", String.format("limit=%1$s", "20"));
        this.followingNextUrl = UrlBuilder.build("/me/collections/following", String.format("collaboratable=%1$s", "True"));
        // The dialog always opens on the owned tab. This matches bindViews adding the header up
        // front.
        this.currentTab = R.id.my_collection;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            this.stayOnStop = arguments.getBoolean("stay_on_stop", false);
            this.styleId = arguments.getString("styleId");
            this.styleAuthorId = arguments.getString("styleAuthorId");
        }
        // Created only when absent, so a repeated call keeps status answers that were already
        // merged.
        if (this.collectingStatus == null) {
            this.collectingStatus = new HashMap();
        }
    }

    /**
     * The header view itself serves as the create section, so hiding createSectionView hides the
     * whole header. The title field and cover image used elsewhere are found here, so this must
     * run before hideKeyboard or the create listener.
     */
    private void createHeader() {
        this.headerView = inflater.inflate(R.layout.collection_select_dialog_header, null, false);
        this.headerView.findViewById(R.id.create_collection_btn).setOnClickListener(this.createClickListener);
        this.createSectionView = this.headerView;
        this.coverImage = (ImageView)this.headerView.findViewById(R.id.create_collection_cover);
        this.coverImage.setOnClickListener(this.coverClickListener);
        this.titleEdit = (EditText)this.headerView.findViewById(R.id.create_collection_title);
    }

    /**
     * Uses the title field's window token, so it needs createHeader to have run.
     */
    final void hideKeyboard() {
        ((InputMethodManager)inflater.getContext().getSystemService("input_method")).hideSoftInputFromWindow(this.titleEdit.getWindowToken(), 0);
    }

    /**
     * Always fetches the first page with a freshly built URL rather than myNextUrl. pageLoading is
     * set so that scrolling cannot request the same page at the same time.
     */
    private void loadMyCollections() {
        this.pageLoading = true;
        this.fetchCollections(UrlBuilder.build("/me/collections", String.format("limit=%1$s", "20"))).subscribe(new Action1<CollectionList>(){

            public void call(CollectionList collectionList) {
                CollectionSelectFragment.this.pageLoading = false;
                CollectionSelectFragment.this.myTotal = collectionList.total;
                // null marks the last page, which also makes showMyCollections remove the footer.
                CollectionSelectFragment.this.myNextUrl = collectionList.hasNext() ? collectionList.getNext() : null;
                CollectionSelectFragment.this.showMyCollections(collectionList.data, CollectionSelectFragment.this.myTotal);
                CollectionSelectFragment.this.setLoading(false);
                CollectionSelectFragment.this.loadCollectingStatus(ListJoiner.join(collectionList.getIds()));
            }
        }, new Action1<Throwable>(){

            public void call(Throwable throwable) {
                CollectionSelectFragment.this.pageLoading = false;
                throwable.printStackTrace();
                CollectionSelectFragment.this.setLoading(false);
            }
        });
    }

    /**
     * Does not set pageLoading. If the user has gone back to the owned tab when the response
     * arrives, the response is dropped and followingTotal stays -1, so the next visit fetches
     * again. On failure only the spinner is hidden.
     */
    final void loadFollowingCollections() {
        this.fetchCollections(UrlBuilder.build("/me/collections/following", String.format("collaboratable=%1$s", "True"))).subscribe(new Action1<CollectionList>(){

            public void call(CollectionList collectionList) {
                if (CollectionSelectFragment.this.currentTab == R.id.my_collection) {
                    CollectionSelectFragment.this.setLoading(false);
                    return;
                }
                CollectionSelectFragment.this.followingTotal = collectionList.total;
                if (collectionList.hasNext()) {
                    CollectionSelectFragment.this.followingNextUrl = collectionList.getNext();
                } else {
                    CollectionSelectFragment.this.followingNextUrl = null;
                }
                CollectionSelectFragment.this.showFollowingCollections(collectionList.data, CollectionSelectFragment.this.followingTotal);
                CollectionSelectFragment.this.setLoading(false);
                CollectionSelectFragment.this.loadCollectingStatus(ListJoiner.join(collectionList.getIds()));
            }
        }, new Action1<Throwable>(){

            public void call(Throwable throwable) {
                CollectionSelectFragment.this.setLoading(false);
            }
        });
    }

    /**
     * Request code 2 is the code onActivityResult handles to accept the returned cover image.
     */
    final void openCoverPicker() {
        Intent intent = new Intent();
        intent.setClass(inflater.getContext(), SelectPhotoActivity.class);
        intent.putExtra("select_cover", true);
        this.startActivityForResult(intent, 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_collection_dialog;
    }

    /**
     * Results are delivered on the main thread, so every subscriber here can update views
     * directly.
     */
    Observable<CollectionList> fetchCollections(String url) {
        return ApiServiceClient.get().getCollections(url).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs getView to be non-null, so it runs from onActivityCreated. The header is added only
     * while the list has neither a header nor an adapter, because it must be added before an
     * adapter is set.
     */
    public void bindViews() {
        this.myCollectionTab = (TextView)this.getView().findViewById(R.id.my_collection);
        this.followingCollectionTab = (TextView)this.getView().findViewById(R.id.following_collection);
        this.myCollectionTab.setOnClickListener(this.myTabListener);
        this.followingCollectionTab.setOnClickListener(this.followingTabListener);
        this.listView = (ListView)this.getView().findViewById(R.id.collection_list);
        this.listView.setOnScrollListener(this.scrollListener);
        this.createHeader();
        if (this.listView.getHeaderViewsCount() == 0 && this.listView.getAdapter() == null) {
            this.listView.addHeaderView(this.headerView);
        }
        this.emptyView = this.getView().findViewById(R.id.empty_list);
        this.getView().findViewById(R.id.ok_btn).setOnClickListener(this.okListener);
        this.getView().findViewById(R.id.cancel_btn).setOnClickListener(this.cancelListener);
        this.loadingProgress = (ProgressBar)this.getView().findViewById(R.id.loading_progress);
    }

    @Override
    public String getDialogTag() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.readArguments();
        this.bindViews();
        this.loadMyCollections();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == -1) {
            switch (requestCode) {
                case 2: {
                    String imagePath = intent.getStringExtra("image-path");
                    if (imagePath != null) {
                        this.coverPath = imagePath;
                        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                        this.coverImage.setImageBitmap(bitmap);
                        ImageView imageView = this.coverImage;
                        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
                        imageView.setScaleType(scaleType);
                        break;
                    }
                    return;
                }
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setStyle(1, R.style.ItemDialog);
    }

}
