/*
 * Hosts a CollectionCardFragment under a toolbar. The intent's "url" and "request_following"
 * extras become the fragment's arguments, and the optional "title" extra becomes the action-bar
 * title. The fragment is added only on first creation. The toolbar's navigation button returns to
 * GNBMainActivity without a transition animation.
 */
package com.tortefen.android.collection;

import android.content.ComponentName;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.IntentCompat;
import android.view.View;

import com.tortefen.android.R;
import com.tortefen.android.gnb.GNBMainActivity;
import com.tortefen.android.uicommon.BaseActivity;
import com.tortefen.android.widget.SSToolbar;

public class CollectionCardListActivity extends BaseActivity {

    SSToolbar toolbar;

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.following_collection_list);

        toolbar = (SSToolbar) findViewById(R.id.following_collection_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // makeMainActivity builds a main-activity intent for GNBMainActivity. The zero
                // transition override that follows suppresses the exit animation.
                navigateUpToFromChild(CollectionCardListActivity.this, IntentCompat.makeMainActivity(new ComponentName(CollectionCardListActivity.this, GNBMainActivity.class)));
                overridePendingTransition(0, 0);

            }
        });
        // enter animation
        overridePendingTransition(0, 0);

        String titleString = getIntent().getStringExtra("title");
        // Without a title extra, the action bar keeps its default title.
        if (titleString != null) {
            getSupportActionBar().setTitle(titleString);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // A recreated activity already holds the restored fragment.
        if (savedInstanceState != null) {
            return;
        }
        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        CollectionCardFragment cardFragment = new CollectionCardFragment();
        // The tag lets the fragment be found later by the fragment manager. The arguments are set
        // before commit so that onActivityCreated can read them.
        transaction.add(R.id.collection_fragment_container, cardFragment, "collection_card_fragement");
        Bundle b = new Bundle();
        b.putString(CollectionCardFragment.urlKey, getIntent().getStringExtra("url"));
        // A missing extra becomes false, which the fragment stores as requestFollowing.
        b.putBoolean(CollectionCardFragment.requestFollowingKey, getIntent().getBooleanExtra("request_following", false));
        cardFragment.setArguments(b);
        transaction.show(cardFragment);
        transaction.commit();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toolbar background is reset to fully opaque on every resume.
        toolbar.getBackground().setAlpha(255);
    }
}
