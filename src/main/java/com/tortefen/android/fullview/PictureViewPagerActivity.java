/*
 * Shows pictures in a swipeable pager. It picks the source in order: file paths from the
 * from_file_path extra, then the selected style card on the app instance, then the app instance's
 * picture list. If none is available it finishes. The offscreen page limit is set to the picture
 * count, so all pages stay loaded. The pager's locked flag is kept across recreation, and the
 * first page shown comes from the position extra.
 */
package com.tortefen.android.fullview;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.rest.model.Picture;
import com.tortefen.android.rest.model.StyleCard;
import com.tortefen.android.uicommon.BaseActivity;
import com.tortefen.android.widget.viewpager.PictureViewPager;

import java.util.ArrayList;

public class PictureViewPagerActivity extends BaseActivity {
    PicturePagerAdapter adapter;
    StyleCard styleCard;
    ArrayList<Picture> pictures;
    PictureViewPager pager;

    ArrayList<String> filePaths;

    @Override
    public String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_full_view);

        pager = (PictureViewPager) findViewById(R.id.picture_view_pager);
        filePaths = this.getIntent().getStringArrayListExtra("from_file_path");
        adapter = new PicturePagerAdapter();
        if (filePaths == null) {
            styleCard = TorteFenApp.getInstance().getSelectedStyleCard();
            if (styleCard != null) {
                adapter.setPictures(styleCard.getPictures());
                pager.setOffscreenPageLimit(styleCard.getPictures().size());
            } else {
                pictures = TorteFenApp.getInstance().getPictures();
                if (pictures != null) {
                    adapter.setPictures(pictures);
                    pager.setOffscreenPageLimit(pictures.size());
                } else {
                    finish();
                }
            }
        } else {
            adapter.setFilePaths(filePaths);
            pager.setOffscreenPageLimit(filePaths.size());
        }
        pager.setAdapter(adapter);

        // The locked flag is restored only when the activity is recreated. A fresh launch keeps
        // the pager's default.
        if (savedInstanceState != null) {
            boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
            pager.setLocked(isLocked);
        }

        // With no position extra the pager opens on page 0.
        int pos = this.getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(pos);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // The null check covers the case where pager was never assigned, so saving state does not
        // fail.
        if (pager != null) {
            outState.putBoolean("isLocked", pager.isLocked());
        }
        super.onSaveInstanceState(outState);
    }
}
