/*
 * Abstract base for the photo grid fragments. It fixes the build order in onCreateView: createView
 * inflates the layout, initGrid must assign gridView and load data, setupGridSize uses gridView to
 * set itemSize, and setupAdapter then uses itemSize. Subclasses supply the selection model through
 * getSelection. selectItem toggles a cell and switches the done menu item between inactive and
 * active. The active done handler stores the selected images in the upload manager, then either
 * finishes with a result or opens the upload screen before finishing.
 */
package com.tortefen.android.upload;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.widget.imageview.PicassoImageView;

public abstract class GridFragment extends Fragment {

    GridView gridView;
    LayoutInflater layoutInflater;
    int itemSize;
    /**
     * This must be set before any cell is selected, because selectItem changes its icon, enabled
     * state and listener.
     */
    MenuItem doneItem;

    public void setDoneItem(MenuItem doneItem) {
        this.doneItem = doneItem;
    }

    abstract View createView(LayoutInflater inflater, ViewGroup container);
    abstract View initGrid(View root);
    abstract void setupAdapter();
    abstract SelectionHandler getSelection();


    /**
     * The view is the cell's RelativeLayout. Child 0 is the thumbnail, whose tag holds the Integer
     * position, and child 1 is the check-mark image.
     */
    void selectItem(View view) {
        RelativeLayout rl = (RelativeLayout) view;
        PicassoImageView image = (PicassoImageView) rl.getChildAt(0);
        ImageView ckImage = (ImageView) rl.getChildAt(1);

        int pos = (Integer) image.getTag();
        // canSelect gets the position and the current count. When it refuses, a toast is shown and
        // the selection stays unchanged.
        if (!getSelection().canSelect(pos, getSelection().getSelectedCount())) {
            ListJoiner.showToast(getActivity(), R.string.cant_add_more_photo);
        } else {
            getSelection().toggleSelection(image, ckImage, pos);
            // the done button is only active while something is selected
            if (getSelection().getSelectedCount() == 0) {
            	doneItem.setIcon(R.drawable.gnb_done_inact);
                doneItem.setEnabled(false);
                // While nothing is selected, the done item consumes taps without doing anything.
                doneItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        return true;
                    }
                });
            } else {
            	doneItem.setIcon(R.drawable.gnb_done_act);
                doneItem.setEnabled(true);
                doneItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        // The selection is read when done is tapped, not when this listener was
                        // created, so later toggles are included.
                        TorteFenApp.getInstance().getUploadManager().setSelectedImages(getSelection().getSelectedImages());

                        Bundle args = getArguments();
                        if(args != null && args.getBoolean("from_upload_question_activity")) {
                            finishWithResult();
                        } else {
                            finishAndUpload();
                        }
                        return true;
                    }
                });
            }
        }
    }
    /**
     * The host activity is taken from the inflater's context. Unless the intent carries
     * from_upload_activity, UploadAStyleActivity is started, with reserved_collection_id passed on
     * when present. Either way, the host finishes with OK.
     */
    private void finishAndUpload() {
        Activity ac = (Activity)layoutInflater.getContext();
        if (!ac.getIntent().getBooleanExtra("from_upload_activity", false)) {
            String collectionId = ac.getIntent().getStringExtra("reserved_collection_id");
            Intent intent = new Intent();
            intent.setClass(getActivity(), UploadAStyleActivity.class);
            if (collectionId != null) {
                intent.putExtra("reserved_collection_id", collectionId);
            }
            startActivity(intent);
        }

        ac.setResult(Activity.RESULT_OK);
        ac.finish();
    }

    private void finishWithResult() {
        ((Activity)layoutInflater.getContext()).setResult(Activity.RESULT_OK);
        ((Activity)layoutInflater.getContext()).finish();
    }
    /**
     * Three columns are used, with the margin subtracted twice. For example, with a width of 1080
     * and grid_margin 12, activityWidth is 1080 - 24 = 1056, and itemSize is (1056 - 24) / 3 =
     * 344. Integer division drops any remainder.
     */
    void setupGridSize() {
        int spacing = 0 + getResources().getDimensionPixelSize(R.dimen.grid_margin) * 2;
        int activityWidth = getResources().getDisplayMetrics().widthPixels - spacing;
        int columns = 3;
        int viewSize = (activityWidth - (getResources().getDimensionPixelSize(R.dimen.grid_margin) * 2)) / columns;
        itemSize = viewSize;
        gridView.setColumnWidth(itemSize);
        gridView.getLayoutParams().width = activityWidth;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // This is kept because finishAndUpload and finishWithResult use its context as the host
        // activity.
        this.layoutInflater = layoutInflater != null ? layoutInflater : getLayoutInflater(savedInstanceState);
        View root = createView(layoutInflater, container);
        root = initGrid(root);
        setupGridSize();
        setupAdapter();

        return root;
    }
}
