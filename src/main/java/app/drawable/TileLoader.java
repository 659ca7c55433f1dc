/*
 * Loads map tile bitmaps on a background worker for a MapController. Each run takes the oldest
 * queued batch of tile requests and decodes every tile still needed, either from per-scale zip
 * archives or from assets or plain files, using an empty-tile image when decoding yields nothing.
 * Cancellation is checked between tiles. On cancellation or any exception, the queued batches are
 * recycled and the worker thread is stopped. A finished batch ends with a redraw request unless a
 * fling or zoom scroll is running.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.SparseArray;

import app.drawable.MapController.TileRequest;

import cache.ZipFileCache;

import com.sysazo.local.trafficmap.data.tileimage.param.TileImageMapParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import scroll.WorkerThread;

public final class TileLoader implements Runnable {
    public final WorkerThread worker;
    /**
     * Queue of request batches shared across threads, hence synchronized; run consumes it from the
     * front.
     */
    public final List<ArrayList<TileRequest>> pendingRequests;
    public final MapController mapController;
    public final ZipFileCache zipCache;
    /**
     * Copied from the controller's parameter in setParameter; run loads nothing while it is null.
     */
    public TileImageMapParameter mapParameter;

    public TileLoader(final MapController mapController) {
        pendingRequests = Collections.synchronizedList(new ArrayList<>());
        // Filled by setParameter with one archive per scale, keyed by the negated scale.
        zipCache = new ZipFileCache(1);
        this.mapController = mapController;
        worker = new WorkerThread(TileLoader.class.getName());
    }

    public static Bitmap loadTile(final Context context, final ZipFileCache zipCache,
            final TileImageMapParameter parameter, final int scale, final int row, final int col) {
        parameter.getGrayScaleCacheDirName();
        String baseDir = parameter.getTileImageParentDirPath();
        String tileName = parameter.getTileImageName();
        // Zip keys and the %scale% token both use the negated scale, matching how setParameter
        // registers archives. Example: scale 2, row 5 and col 7 turn a pattern
        // tile_%scale%_%row%_%col% into tile_-2_5_7.
        final int finalScale = scale * -1;
        String fileName = tileName.replaceAll("%scale%", String.valueOf(finalScale))
                .replaceAll("%row%", String.valueOf(row))
                .replaceAll("%col%", String.valueOf(col));
        Bitmap bitmap;
        // Any registered archive switches the whole lookup to zip mode: the tile is read only from
        // the archive for this scale, and a missing archive or entry leaves the stream null
        // instead of trying the file path.
        if (((SparseArray) zipCache.zipFiles).size() > 0) {
            try {
                InputStream in = null;
                try {
                    ZipFile zipFile = (ZipFile) ((SparseArray) zipCache.zipFiles).get(finalScale);
                    if (zipFile != null) {
                        ZipEntry entry = zipFile.getEntry(fileName);
                        if (entry != null) {
                            in = zipFile.getInputStream(entry);
                        }
                    }
                } catch (IOException e) {
                    // ignore
                }
                // decodeStream closes the stream; any failure here yields a null bitmap, so the
                // empty-tile fallback below can still apply.
                bitmap = decodeStream(in);
            } catch (Exception e) {
                bitmap = null;
            }
        } else {
            bitmap = loadAssetOrFile(context, TilePaths.joinPath(baseDir, fileName), parameter.isAssets());
        }
        // A blank empty-tile name disables the fallback, so the result can still be null.
        if (bitmap == null) {
            String emptyFileName = parameter.getEmptyTileImageName();
            if (!TextUtils.isEmpty(emptyFileName)) {
                bitmap = loadAssetOrFile(context, TilePaths.joinPath(baseDir, emptyFileName),
                        parameter.isAssets());
            }
        }
        return bitmap;
    }

    /**
     * Opens the path from assets or from the file system; every open or decode failure becomes a
     * null result rather than an exception.
     */
    public static Bitmap loadAssetOrFile(final Context context, final String filepath,
            final boolean asset) {
        try {
            InputStream in = null;
            if (asset) {
                try {
                    in = context.getAssets().open(filepath);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            } else {
                // A File built with a null parent behaves like one built from the path alone.
                try {
                    in = new FileInputStream(new File((String) null, filepath));
                } catch (FileNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            return decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decodes in RGB_565, two bytes per pixel and half the memory of ARGB_8888, without alpha; the
     * stream is closed in every case, including when decoding throws.
     */
    public static Bitmap decodeStream(final InputStream source) throws IOException {
        Bitmap bitmap = null;
        try {
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inPurgeable = true;
            option.inPreferredConfig = Bitmap.Config.RGB_565;
            bitmap = BitmapFactory.decodeStream(source, null, option);
        } finally {
            if (source != null) {
                source.close();
            }
        }
        return bitmap;
    }

    /**
     * Recycles every queued batch, empties the queue and quits the worker's HandlerThread; the
     * thread and handler are nulled first, so a second call leaves the thread alone.
     */
    public final void releaseResources() {
        List<ArrayList<TileRequest>> bulk = pendingRequests;
        int size = bulk.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                ArrayList<TileRequest> batch = bulk.get(i);
                MapController.recycleTiles(batch);
            }
            bulk.clear();
        }
        WorkerThread worker = this.worker;
        HandlerThread thread = worker.thread;
        if (thread != null) {
            worker.thread = null;
            worker.handler = null;
            thread.quit();
        }
    }

    /**
     * Handles one batch per call, so each queued batch needs its own run; results are stored on
     * the TileRequest objects rather than returned.
     */
    @Override
    public final void run() {
        List<ArrayList<TileRequest>> bulk = pendingRequests;
        MapController controller = mapController;
        boolean loaded = false;
        try {
            final boolean cancelled = controller.isCancelled();
            List<TileRequest> old = controller.tiles;
            // A cancelled controller drops all pending work together with the tiles it currently
            // holds.
            if (cancelled) {
                releaseResources();
                MapController.recycleTiles(old);
            } else {
                TileImageMapParameter param = mapParameter;
                if (param != null) {
                    // The oldest batch is removed before any loading, so a failure partway through
                    // still drops it from the queue.
                    ArrayList<TileRequest> neues = bulk.get(0);
                    bulk.remove(neues);
                    if (neues != null) {
                        ArrayList<Bitmap> processed = new ArrayList<>();
                        for (int i = 0, size = neues.size(); i < size && !controller.isCancelled(); i++) {
                            final TileRequest request = neues.get(i);
                            // Tiles already loaded, or no longer needed per the controller, are
                            // skipped. A tile is marked loaded even when no bitmap was found, so
                            // it is not tried again.
                            if (!request.loaded && controller.needsLoad(request)) {
                                final Bitmap tile =
                                        loadTile(controller.view.getContext(), zipCache, param,
                                                request.scale, request.row, request.col);
                                request.loaded = true;
                                request.bitmap = tile;
                                if (tile != null) {
                                    // Kept only so the bitmaps decoded in this run can be recycled
                                    // if cancellation arrives before the batch is finished.
                                    processed.add(tile);
                                }
                            }
                            if (controller.isCancelled())
                                break;
                        }
                        // Garbage collection is requested only while neither the zoom fling nor
                        // the pan fling is scrolling.
                        if (!controller.zoomFling.isScrolling()) {
                            if (!controller.flingAnimator.isScrolling()) {
                                System.gc();
                            }
                        }
                        // Cancellation during loading discards this batch's fresh bitmaps along
                        // with all queued and current tiles.
                        if (controller.isCancelled()) {
                            for (Bitmap bitmap : processed) {
                                bitmap.recycle();
                            }
                            processed.clear();
                            releaseResources();
                            MapController.recycleTiles(old);
                        } else {
                            loaded = true;
                            processed.clear();
                        }
                    }
                }
            }
        } catch (Exception e) {
            releaseResources();
        }
        // The redraw follows the same no-scroll rule, so tiles finished during a fling are not
        // redrawn from here.
        if (loaded) {
            if (!controller.zoomFling.isScrolling()) {
                if (!controller.flingAnimator.isScrolling()) {
                    controller.redraw(true);
                }
            }
        }
    }
}
