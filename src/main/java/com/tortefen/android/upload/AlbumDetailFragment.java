/*
 * Shows the images of one album in a grid and reacts to taps according to the current mode. The
 * GridFragment base runs createView, initGrid, setupGridSize and setupAdapter from onCreateView.
 * initGrid loads the images for albumId, so setAlbumId, setEditMode and setTagMode have to be
 * called before the view is created. Each tap either opens the tapped image through ListJoiner or
 * toggles its selection. When the view is destroyed, the hosting activity's done button is
 * disabled.
 */
package com.tortefen.android.upload;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.tortefen.android.R;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.images.ImageInfo;
import com.tortefen.android.images.ImageRepository;

public class AlbumDetailFragment extends GridFragment {

    /**
     * The adapter attaches this handler to each cell. The thumbnail's Integer tag is the cell's
     * index into images. Edit mode is checked first, so it wins when both flags are set, and plain
     * selection happens only when neither flag is set.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (editMode) {
                View image = v.findViewById(R.id.album_thumbnamil);
                int position = (Integer) image.getTag();
                openEditor(position);
            } else if (tagMode) {
                View image = v.findViewById(R.id.album_thumbnamil);
                int position = (Integer) image.getTag();
                openPhoto(position);
            } else {
                selectItem(v);
            }
        }
    };
    private LayoutInflater layoutInflater2;

    private void openPhoto(int position) {
        ListJoiner.openImage(getActivity(), images[position].path, 1, 1);
    }
    boolean editMode;

    final void openEditor(int position) {
        ListJoiner.openImage(getActivity(), images[position].path, 8, 5);
    }
    private int albumId;
    boolean tagMode;

    public void setTagMode(boolean tagMode) {
        this.tagMode = tagMode;
    }
    private ImageGridAdapter imageAdapter;

    @Override
    SelectionHandler getSelection() {
        return imageAdapter;
    }
    private ImageInfo[] images;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // This is assigned before super.onCreateView because setupAdapter runs inside that call
        // and builds the adapter with this inflater.
        this.layoutInflater2 = layoutInflater != null ? layoutInflater : getLayoutInflater(savedInstanceState);
        View v = super.onCreateView(layoutInflater, container, savedInstanceState);

        return v;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.album_detail_grid, container, false);
    }

    @Override
    View initGrid(View root) {
        gridView = (GridView) root.findViewById(R.id.album_detail_grid);
        // This reads albumId, which is still 0 unless setAlbumId was called before the view was
        // created.
        images = ImageRepository.getImages(getActivity().getContentResolver(), albumId);
        return root;
    }


    @Override
    void setupAdapter() {
        imageAdapter = new ImageGridAdapter(layoutInflater2, images, itemSize);
        gridView.setAdapter(imageAdapter);
        imageAdapter.setItemClickListener(itemClickListener);
    }

    /**
     * The host must be a SelectPhotoActivity, because the cast below throws a ClassCastException
     * for any other activity.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((SelectPhotoActivity) getActivity()).setDoneEnabled(false);
    }
}
