/*
 * Stand-in for ja.burhanrashid52:photoeditor (not served here): lays sticker bitmaps over the photo
 * of a PhotoEditorView and renders the whole view into one bitmap. Only what the app calls.
 */
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class PhotoEditor {
    private final Context context;
    private final PhotoEditorView parentView;

    private PhotoEditor(Builder builder) {
        this.context = builder.context;
        this.parentView = builder.parentView;
    }

    /** Adds the sticker centred over the photo. */
    public void addImage(Bitmap desiredImage) {
        ImageView sticker = new ImageView(context);
        sticker.setImageBitmap(desiredImage);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        parentView.addView(sticker, params);
    }

    /** Draws the photo with its stickers into a bitmap of the view's size. */
    public void saveAsBitmap(OnSaveBitmap onSaveBitmap) {
        try {
            if (parentView.getWidth() <= 0 || parentView.getHeight() <= 0) {
                throw new IllegalStateException("PhotoEditorView is not laid out");
            }
            Bitmap bitmap = Bitmap.createBitmap(parentView.getWidth(), parentView.getHeight(), Bitmap.Config.ARGB_8888);
            parentView.draw(new Canvas(bitmap));
            onSaveBitmap.onBitmapReady(bitmap);
        } catch (Exception e) {
            onSaveBitmap.onFailure(e);
        }
    }

    public static class Builder {
        private final Context context;
        private final PhotoEditorView parentView;

        public Builder(Context context, PhotoEditorView photoEditorView) {
            this.context = context;
            this.parentView = photoEditorView;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
