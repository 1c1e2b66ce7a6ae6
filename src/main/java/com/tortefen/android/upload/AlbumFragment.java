/*
 * Top-level photo picker with two grids that the radio group switches between: an album grid whose
 * first cell starts the camera, and a grid of all images. Tapping an album pushes an
 * AlbumDetailFragment onto the back stack, passing along the mode flags, the done item and the
 * from_upload_question_activity argument. The camera path inserts a MediaStore row and then
 * launches a capture with request code 17. The row's URI is kept across instance-state saves, so
 * that handleCameraResult can read back the file path later. After a capture, the file is either
 * opened through ListJoiner (edit or tag mode) or resized, cropped and queued in the upload
 * manager, and then the flow moves on to the next screen.
 */
package com.tortefen.android.upload;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.tortefen.android.R;
import com.tortefen.android.TorteFenApp;
import com.tortefen.android.util.ImageFileProcessor;
import com.tortefen.android.util.ImageResizeOptions;
import com.tortefen.android.util.ListJoiner;
import com.tortefen.android.images.AlbumInfo;
import com.tortefen.android.images.ImageInfo;
import com.tortefen.android.images.ImageRepository;
import com.tortefen.android.widget.imageview.PicassoImageView;

import java.util.ArrayList;

public class AlbumFragment extends GridFragment {
    AlbumListAdapter albumAdapter;
    ImageGridAdapter imageAdapter;

    /**
     * The R.id.date button shows the image grid, and every other checked id falls back to the
     * album grid.
     */
    RadioGroup.OnCheckedChangeListener radioListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (checkedId == R.id.date) {
                showImages();
            } else {
                showAlbums();
            }
        }
    };
    /**
     * An image row is inserted first so the camera app writes into a known content URI. The URI is
     * kept in a field and saved in onSaveInstanceState, because handleCameraResult reads it only
     * after the camera returns. Request code 17 matches the case in onActivityResult.
     */
    View.OnClickListener cameraClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            ContentValues values = new ContentValues();
            values.put(android.provider.MediaStore.Images.ImageColumns.TITLE, "new-photo-name.jpg");
            values.put(android.provider.MediaStore.Images.ImageColumns.DESCRIPTION, "Image capture by camera");
            cameraImageUri = getActivity().getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, cameraImageUri);
            intent.putExtra(android.provider.MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, 17);
        }
    };
    /**
     * This inflater is captured in onCreateView before the base class builds the adapters, which
     * all receive it.
     */
    LayoutInflater layoutInflater3;
    AdapterView.OnItemClickListener albumClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // the first cell opens the camera, the rest are albums
            if (position == 0) {
                cameraClickListener.onClick(view);
            } else {
                AlbumDetailFragment newFragment = new AlbumDetailFragment();
                // Cell 0 is the camera, so the adapter is asked for position - 1. For example,
                // tapping cell 3 reads adapter item 2.
                newFragment.setAlbumId(((AlbumInfo) albumAdapter.getItem(position - 1)).id);
                newFragment.setEditMode(editMode);
                newFragment.setTagMode(tagMode);
                newFragment.setDoneItem(doneItem);

                Bundle args = new Bundle();

                // The question-flow flag is forwarded so that the detail grid's done button (from
                // GridFragment.selectItem) finishes with a result instead of opening the upload
                // screen.
                Bundle oldArgs = getArguments();
                if(oldArgs != null) {
                    args.putBoolean("from_upload_question_activity", oldArgs.getBoolean("from_upload_question_activity"));
                }

                newFragment.setArguments(args);

                // The detail grid replaces this one in R.id.fglayout and is added to the back
                // stack, so Back returns to this grid.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fglayout, newFragment);
                transaction.addToBackStack("detailed");
                transaction.commit();
            }
        }
    };
    boolean editMode;
    boolean tagMode;
    AlbumInfo[] albums;
    ImageInfo[] images;
    Uri cameraImageUri;

    /**
     * The tapped view is the cell's RelativeLayout. Its first child carries the Integer position
     * tag that indexes images.
     */
    View.OnClickListener imageClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            PicassoImageView image = (PicassoImageView) ((RelativeLayout) v).getChildAt(0);
            int position = (Integer) image.getTag();

            if (editMode) {
                ListJoiner.openImage(getActivity(), images[position].path, 8, 5);
            } else if (tagMode) {
                ListJoiner.openImage(getActivity(), images[position].path, 1, 1);
            } else {
                selectItem(v);
            }
        }
    };

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /**
     * All images are loaded, and the adapter built, only on the first call; later calls reuse the
     * cached array. The adapter and click listener are reattached each time because the album grid
     * may have replaced them.
     */
    final void showImages() {
        if (images == null) {
            images = ImageRepository.getAllImages(getActivity().getContentResolver());
            imageAdapter = new ImageGridAdapter(layoutInflater3, images, itemSize);
        }
        imageAdapter.setImages(images);
        gridView.setAdapter(imageAdapter);
        imageAdapter.setItemClickListener(imageClickListener);
    }

    /**
     * The adapter is created only when none exists. Switching back to albums normally just
     * reattaches the existing adapter and the album click listener.
     */
    final void showAlbums() {
        if (albumAdapter == null) {
            albumAdapter = new AlbumListAdapter(layoutInflater3, albums, itemSize, cameraClickListener);
            albums = ImageRepository.getAlbums(getActivity().getContentResolver());
        }
        gridView.setAdapter(albumAdapter);
        gridView.setOnItemClickListener(albumClickListener);
    }

    @Override
    View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.album_grid, container, false);
    }

    @Override
    View initGrid(View root) {
        gridView = (GridView) root.findViewById(R.id.album_grid);
        // The albums are loaded here because the base class calls setupAdapter right after
        // initGrid, and setupAdapter hands this array to the adapter.
        albums = ImageRepository.getAlbums(getActivity().getContentResolver());
        ((RadioGroup) root.findViewById(R.id.radio_btn)).setOnCheckedChangeListener(radioListener);

        return root;
    }

    @Override
    void setupAdapter() {
        albumAdapter = new AlbumListAdapter(layoutInflater3, albums, itemSize, cameraClickListener);
        gridView.setAdapter(albumAdapter);
        gridView.setOnItemClickListener(albumClickListener);
    }

    /**
     * Selection is reached only through imageClickListener, which showImages attaches after
     * imageAdapter has been created.
     */
    @Override
    SelectionHandler getSelection() {
        return imageAdapter;
    }

    /**
     * Only RESULT_OK results are acted on. Code 17 is the camera capture, and code 24 is the
     * UploadAStyleActivity started from handleCameraResult, after which the host finishes. Code 0
     * always finishes the host, while code 2 finishes it only in edit mode. Every result is still
     * passed to super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 17:
                    handleCameraResult();
                    break;
                case 0:
                    getActivity().finish();
                    break;
                case 2:
                    if(editMode) {
                        getActivity().finish();
                    }
                    break;
                case 24:
                    getActivity().finish();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * The file path is read from the DATA column of the captured row. If the cursor has no first
     * row, file stays null. In that case the edit and tag branches pass null to openImage, and the
     * selection branch queues nothing.
     */
    private void handleCameraResult() {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = getActivity().getContentResolver().query(cameraImageUri, projection, null, null, null);
            String file = null;
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                file = cursor.getString(columnIndex);
            }
            // In edit and tag modes, the host's result is set to OK before the editor opens on the
            // captured file.
            if (editMode) {
                Intent intent2 = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent2);
                ListJoiner.openImage(getActivity(), file, 8, 5);
            } else if (tagMode) {
                Intent intent2 = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent2);
                ListJoiner.openImage(getActivity(), file, 1, 1);
            } else {
                // Observers of the new row are notified so that content lists watching MediaStore
                // can pick up the capture.
                getActivity().getContentResolver().notifyChange(cameraImageUri, null);
                if (file != null) {
                    ArrayList<String> fileList = new ArrayList<String>();
                    fileList.add(file);

                    // The same single file is resized (longest side capped at 1280, no crop) and
                    // cropped as separate lists, and both lists go to the upload manager.
                    ArrayList<String> resized = ImageFileProcessor.resize(new ImageResizeOptions().setMaxSize(1280).setCrop(false), fileList, getActivity());
                    ArrayList<String> cropped = ImageFileProcessor.crop(fileList, layoutInflater3.getContext());

                    // Pending uploads are read before addImages, so the null check below reflects
                    // the state before this capture. The flow navigates onward only when nothing
                    // was pending.
                    ArrayList<PendingUpload> pendingUploads = TorteFenApp.getInstance().getUploadManager().getPendingUploads();
                    TorteFenApp.getInstance().getUploadManager().addImages(resized, cropped);
                    ListJoiner.setUploadPending(true);

                    if (pendingUploads == null) {
                        Bundle args = getArguments();
                        // When the screen was opened from the question flow, the host finishes
                        // with OK. Otherwise, UploadAStyleActivity is started with request code
                        // 24, which onActivityResult answers by finishing the host.
                        if(args != null && args.getBoolean("from_upload_question_activity")) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), UploadAQuestionActivity.class);

                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), UploadAStyleActivity.class);
                            startActivityForResult(intent, 24);
                        }
                    }
                    cursor.close();
                    getActivity().setResult(Activity.RESULT_OK);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "capture failed", Toast.LENGTH_SHORT).show();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void setTagMode(boolean tagMode) {
        this.tagMode = tagMode;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // The camera URI is restored before the view is built, so a capture result that arrives
        // after the fragment was recreated still finds its row.
        this.layoutInflater3 = layoutInflater != null ? layoutInflater : getLayoutInflater(savedInstanceState);
        View v ;

                        if(savedInstanceState != null && savedInstanceState.containsKey("camera_image_uri")) {

                            cameraImageUri = Uri.parse(savedInstanceState.getString("camera_image_uri"));
                        }
            v   = super.onCreateView(this.layoutInflater3, container, savedInstanceState);

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((SelectPhotoActivity)getActivity()).setDoneEnabled(false);
    }



    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The URI is stored as a string and parsed back in onCreateView. Nothing is written while
        // no capture has started.
        super.onSaveInstanceState(outState);
        if(cameraImageUri != null) {
            outState.putString("camera_image_uri", cameraImageUri.toString());
        }
    }
}
