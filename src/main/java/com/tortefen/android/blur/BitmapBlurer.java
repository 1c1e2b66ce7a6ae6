/*
 * Produces a blurred copy of a bitmap and only reads the caller's bitmap. On SDK levels above
 * JELLY_BEAN, RenderScript's Gaussian blur intrinsic fills the copy. Otherwise a Java stack blur
 * with triangular weights runs in two separable passes that share the stack ring buffer, the vmin
 * index cache and the dv division table. Samples past the border repeat the nearest edge pixel,
 * and the software path keeps each pixel's alpha byte.
 */
package com.tortefen.android.blur;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

import java.lang.reflect.Array;

public class BitmapBlurer {
    @SuppressLint({"NewApi"})
    public static Bitmap blur(Context context, Bitmap scaledBitmap, int radius) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            Bitmap bitmap = scaledBitmap.copy(scaledBitmap.getConfig(), true);
            RenderScript rs = RenderScript.create(context);
            Allocation input = Allocation.createFromBitmap(rs, scaledBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // ScriptIntrinsicBlur accepts only radii above 0 and up to 25; setRadius throws for
            // other values.
            script.setRadius(radius);
            script.setInput(input);
            script.forEach(output);
            output.copyTo(bitmap);
            // Resources are released only after copyTo, so the result is already in the returned
            // bitmap.
            script.destroy();
            input.destroy();
            output.destroy();
            rs.destroy();
            return bitmap;
        }
        // Software stack blur: a horizontal pass into r1/g1/b1, then a vertical pass back into pix
        Bitmap bitmap = scaledBitmap.copy(scaledBitmap.getConfig(), true);
        // A radius below 1 leaves no kernel (div would be 1 or less), so the method returns null
        // on this path.
        if (radius < 1) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int wh = w * h;
        int[] pix = new int[wh];
        Log.e("pix", w + " " + h + " " + wh);
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int wm = w - 1;
        int hm = h - 1;
        // Kernel width in pixels; for example, radius 2 gives 5.
        int div = radius + radius + 1;
        int[] r1 = new int[wh];
        int[] g1 = new int[wh];
        int[] b1 = new int[wh];
        int[] vmin = new int[Math.max(w, h)];
        // (div + 1) >> 1 equals radius + 1, and its square is the sum of the triangular weights;
        // radius 2 has weights 1,2,3,2,1 summing to 9.
        int divsum = (div + 1) >> 1;
        divsum *= divsum;
        // The table divides every possible weighted sum by divsum. The largest sum is 255 *
        // divsum, which fits in 256 * divsum entries; with divsum 9, dv[2295] is 255.
        int[] dv = new int[divsum * 256];
        for (int i = 0; i < dv.length; i++) {
            dv[i] = i / divsum;
        }
        // Ring buffer holding the r,g,b values of the div samples currently in the window.
        int[][] stack = (int[][]) Array.newInstance(int.class, div, 3);
        int r1log = radius + 1;
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < h; y++) {
            int rsum = 0;
            int gsum = 0;
            int bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            // Seeds the window for x = 0. Indices are clamped to [0, wm], so left-edge positions
            // repeat pixel 0. Samples at i <= 0 (left half plus centre) go to the out sums and
            // those at i > 0 go to the in sums.
            for (int i = -radius; i <= radius; i++) {
                int p = pix[yi + Math.min(wm, Math.max(i, 0))];
                int[] sir = stack[i + radius];
                sir[0] = (p & 0xff0000) >> 16;
                sir[1] = (p & 0xff00) >> 8;
                sir[2] = p & 0xff;
                int rbs = r1log - Math.abs(i);
                rsum += sir[0] * rbs;
                gsum += sir[1] * rbs;
                bsum += sir[2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
            }
            // The centre slot of the ring buffer.
            int stackpointer = radius;
            for (int x = 0; x < w; x++) {
                r1[yi] = dv[rsum];
                g1[yi] = dv[gsum];
                b1[yi] = dv[bsum];
                // Sliding one step right lowers the weight of every left-half sample by one.
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                // The slot of the oldest (leftmost) sample; adding div keeps the index
                // non-negative before the modulo. The slot is then reused for the incoming pixel.
                int[] sir2 = stack[(stackpointer - radius + div) % div];
                routsum -= sir2[0];
                goutsum -= sir2[1];
                boutsum -= sir2[2];
                // Incoming column indices are the same for every row, so they are computed on row
                // 0 and reused.
                if (y == 0) {
                    vmin[x] = Math.min(x + radius + 1, wm);
                }
                int p = pix[yw + vmin[x]];
                sir2[0] = (p & 0xff0000) >> 16;
                sir2[1] = (p & 0xff00) >> 8;
                sir2[2] = p & 0xff;
                rinsum += sir2[0];
                ginsum += sir2[1];
                binsum += sir2[2];
                // Adding the in sums raises the weight of every right-half sample, including the
                // new one, by one.
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                // The sample that becomes the new centre moves from the in half to the out half.
                stackpointer = (stackpointer + 1) % div;
                int[] sir3 = stack[stackpointer % div];
                routsum += sir3[0];
                goutsum += sir3[1];
                boutsum += sir3[2];
                rinsum -= sir3[0];
                ginsum -= sir3[1];
                binsum -= sir3[2];
                yi++;
            }
            yw += w;
        }
        for (int x = 0; x < w; x++) {
            int i = -radius;
            int bsum = 0;
            int routsum = 0;
            int goutsum = 0;
            int boutsum = 0;
            int rinsum = 0;
            int ginsum = 0;
            int binsum = 0;
            // Starts radius rows above row 0; Math.max(0, yp) clamps those rows to the top row.
            int yp = i * w;
            int rsum = 0;
            int gsum = 0;
            for (; i <= radius; i++) {
                int yi2 = Math.max(0, yp) + x;
                int[] sir = stack[i + radius];
                sir[0] = r1[yi2];
                sir[1] = g1[yi2];
                sir[2] = b1[yi2];
                int rbs = r1log - Math.abs(i);
                rsum += r1[yi2] * rbs;
                gsum += g1[yi2] * rbs;
                bsum += b1[yi2] * rbs;
                if (i > 0) {
                    rinsum += sir[0];
                    ginsum += sir[1];
                    binsum += sir[2];
                } else {
                    routsum += sir[0];
                    goutsum += sir[1];
                    boutsum += sir[2];
                }
                // yp stops advancing once i reaches hm, so in short images the samples past the
                // bottom repeat the last row.
                if (i < hm) {
                    yp += w;
                }
            }
            int stackpointer = radius;
            int yi3 = x;
            for (int y = 0; y < h; y++) {
                // pix still holds the original pixels, because the horizontal pass wrote only to
                // r1/g1/b1. The alpha byte is kept and RGB is replaced.
                pix[yi3] = pix[yi3] & ~0xffffff | dv[rsum] << 16 | dv[gsum] << 8 | dv[bsum];
                rsum -= routsum;
                gsum -= goutsum;
                bsum -= boutsum;
                int[] sir5 = stack[(stackpointer - radius + div) % div];
                routsum -= sir5[0];
                goutsum -= sir5[1];
                boutsum -= sir5[2];
                // vmin is reused for row offsets (already multiplied by w) of the incoming row y +
                // radius + 1, clamped to hm. The column values from the horizontal pass are no
                // longer needed.
                if (x == 0) {
                    vmin[y] = Math.min(y + r1log, hm) * w;
                }
                int p = vmin[y] + x;
                sir5[0] = r1[p];
                sir5[1] = g1[p];
                sir5[2] = b1[p];
                rinsum += sir5[0];
                ginsum += sir5[1];
                binsum += sir5[2];
                rsum += rinsum;
                gsum += ginsum;
                bsum += binsum;
                stackpointer = (stackpointer + 1) % div;
                int[] sir6 = stack[stackpointer];
                routsum += sir6[0];
                goutsum += sir6[1];
                boutsum += sir6[2];
                rinsum -= sir6[0];
                ginsum -= sir6[1];
                binsum -= sir6[2];
                yi3 += w;
            }
        }
        Log.e("pix", w + " " + h + " " + wh);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
