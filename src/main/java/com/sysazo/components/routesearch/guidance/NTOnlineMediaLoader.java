package com.sysazo.components.routesearch.guidance;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.location2.WebRequestConfig;
import app.support.Logger;

import com.sysazo.components.routesearch.search.BinaryRequest;
import com.sysazo.components.routesearch.search.RequestDispatcher;
import com.sysazo.components.routesearch.search.ResponseHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Media loader of online guidance. The guide images and the named voices come from the route
 * server, one zip archive a request, whose entries are named by image id ("12.webp") or by voice
 * name ("name.mp3"); voices are kept as files in the app's files directory, images in memory.
 */
public final class NTOnlineMediaLoader extends NTMediaLoader {

    private static final String TAG = "NTOnlineMediaLoader";

    /** Request timeout, 20 seconds. */
    private static final int TIMEOUT = 20 * 1000;

    /** Guards the request list and the voice names of the download in flight. */
    public static final Object LOCK = new Object();

    public final WebRequestConfig requestConfig;

    public final RequestDispatcher<ResponseHolder<InputStream>> requestQueue;

    /** Ids of the requests in flight; a response or error for any other id is ignored. */
    public final ArrayList<Long> requests = new ArrayList<>();

    /** Voice names asked for by the download in flight; those that do not arrive are dropped. */
    public ArrayList<String> pendingVoiceNames;

    public NTOnlineMediaLoader(Context context, WebRequestConfig requestConfig, NTMediaLoaderConfig config) {
        super(context, config);
        this.requestConfig = requestConfig;
        this.requestQueue = new RequestDispatcher<>(context);
    }

    /** Position of the request in the list, or -1 when it is no longer tracked. */
    public static int indexOfRequest(NTOnlineMediaLoader loader, long requestId) {
        synchronized (LOCK) {
            return loader.requests.indexOf(requestId);
        }
    }

    /** Ends a download: its voice names are no longer awaited. */
    public static void finishDownload(NTOnlineMediaLoader loader) {
        synchronized (LOCK) {
            loader.pendingVoiceNames = null;
        }
    }

    /**
     * Keeps one archive entry: a named voice that was asked for is written as that name's voice,
     * "id.mp3" as voice id, any other "id.ext" as image id. Other names are skipped.
     */
    public void storeEntry(String name, byte[] data) {
        int dot = name.lastIndexOf('.');
        String base = dot < 0 ? name : name.substring(0, dot);
        synchronized (LOCK) {
            if (pendingVoiceNames != null && pendingVoiceNames.remove(base)) {
                Integer id = mVoiceNameMap == null ? null : mVoiceNameMap.get(base);
                if (id != null) {
                    writeVoice(id, data);
                }
                return;
            }
        }
        int id;
        try {
            id = Integer.parseInt(base);
        } catch (NumberFormatException e) {
            Logger.warn(TAG, "unknown media entry: " + name);
            return;
        }
        if (name.endsWith(".mp3")) {
            writeVoice(id, data);
        } else if (mImageMap != null) {
            mImageMap.put(id, new ImageData(data));
        }
    }

    private void writeVoice(int id, byte[] data) {
        if (mVoiceMap == null) {
            return;
        }
        String fileName = createVoiceFileName(id);
        try (FileOutputStream out = mAppContext.openFileOutput(fileName, Context.MODE_PRIVATE)) {
            out.write(data);
            mVoiceMap.put(id, new VoiceData(fileName));
        } catch (IOException e) {
            Logger.warnException(TAG, e);
        }
    }

    @Override
    public void clearMediaData() {
        if (mVoiceMap != null) {
            deleteVoiceData(new ArrayList<>(mVoiceMap.keySet()));
        }
        if (mImageMap != null) {
            mImageMap.clear();
        }
    }

    @Override
    public File getVoiceFile(int id) {
        VoiceData voiceData = mVoiceMap == null ? null : mVoiceMap.get(id);
        return voiceData == null ? null : new File(mAppContext.getFilesDir(), voiceData.fileName);
    }

    /**
     * Asks the server for the guide images from the guide point at index on that are not loaded
     * yet (useImage) and for the named voices that have no file (useNamedVoice). False when there
     * is nothing to ask for or the request queue refuses.
     */
    @Override
    public boolean preloadMediaData(NTNvGuidanceResult result, PreloadOptions options, int index) {
        if (result == null || requestConfig == null || mImageMap == null) {
            return false;
        }
        ArrayList<String> imageIds = new ArrayList<>();
        if (options.useImage) {
            NTNvGuidePointReader reader = result.createGuidePointReader();
            if (reader != null) {
                try (reader) {
                    for (int i = Math.max(index, 0); i < result.getGuideCount(); i++) {
                        NTGpInfo.NTGuideImageInfo image = reader.getGuideImageInfo2(i);
                        if (image != null && !mImageMap.containsKey(image.getId())
                                && !imageIds.contains(String.valueOf(image.getId()))) {
                            imageIds.add(String.valueOf(image.getId()));
                        }
                    }
                } catch (IOException e) {
                    Logger.warnException(TAG, e);
                }
            }
        }
        ArrayList<String> voiceNames = options.useNamedVoice
                ? new ArrayList<>(Arrays.asList(getNotExistVoiceName())) : new ArrayList<>();
        if (imageIds.isEmpty() && voiceNames.isEmpty()) {
            return false;
        }
        Uri.Builder uri = Uri.parse(requestConfig.baseUrl).buildUpon().appendEncodedPath("mocha/guidance/media");
        if (!imageIds.isEmpty()) {
            uri.appendQueryParameter("image", TextUtils.join(",", imageIds))
                    .appendQueryParameter("format", mConfig.imageFormat.name().toLowerCase(Locale.ROOT));
        }
        if (!voiceNames.isEmpty()) {
            uri.appendQueryParameter("voice-name", TextUtils.join(",", voiceNames));
        }
        DownloadErrorListener errorListener = new DownloadErrorListener(this);
        BinaryRequest request = new BinaryRequest(uri.build().toString(), new HeadersProvider(this),
                new UnzipSuccessListener(this), errorListener);
        request.setTimeout(TIMEOUT);
        synchronized (LOCK) {
            if (!requestQueue.tryEnqueue(request)) {
                return false;
            }
            pendingVoiceNames = voiceNames;
            requests.add(request.getRequestId());
        }
        errorListener.setRequestId(request.getRequestId());
        return true;
    }

    @Override
    public void onDestroy() {
        requestQueue.release();
        super.onDestroy();
    }
}
