/*
 * Pairs a bitmap with a text label; the constructor's name argument becomes label.
 */
package common;

import android.graphics.Bitmap;

public class BitmapEntry {

    public Bitmap bitmap;
    public String label;

    public BitmapEntry(Bitmap bitmap, String name) {
        this.bitmap = bitmap;
        this.label = name;
    }
}
