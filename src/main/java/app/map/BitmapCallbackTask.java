/*
 * Runs a MapController.ActionListener callback on whatever thread executes it. When the flag is
 * false, it first makes a mutable copy of the bitmap in the bitmap's own config.
 */
package app.map;

import android.graphics.Bitmap;

import app.map.control2.MapController;

/**
 * ビットマップコピーする
 */
public final class BitmapCallbackTask implements Runnable {

    public final boolean $copy;
    public final MapController.ActionListener $callback;
    public final Bitmap $bitmap;

    public BitmapCallbackTask(final boolean copy, final MapController.ActionListener callback, final Bitmap bitmap) {
        $copy = copy;
        $callback = callback;
        $bitmap = bitmap;
    }

    @Override
    public final void run() {
        // When $copy is true the callback fires at once; only the false branch copies the bitmap
        // first.
        if ($copy) {
            $callback.onAction();
        } else {
            $bitmap.copy($bitmap.getConfig(), true);
            $callback.onAction();
        }
    }
}
