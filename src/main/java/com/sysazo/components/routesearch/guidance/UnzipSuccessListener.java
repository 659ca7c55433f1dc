/*
 * Handles a successful zip download for the loader it holds: it finds the request by id, reads
 * every zip entry fully into memory and hands each name and byte array to storeEntry. Afterwards,
 * under the loader's shared LOCK, it removes the pending voice names from mVoiceNameMap, closes
 * the stream, calls finishDownload and drops the request from the list.
 */
package com.sysazo.components.routesearch.guidance;

import com.sysazo.components.routesearch.search.ResponseHolder;
import app.support.Logger;
import net.syvelix.BaseZipRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class UnzipSuccessListener extends BaseZipRequest.SuccessListener {

    public final NTOnlineMediaLoader downloader;

    public UnzipSuccessListener(NTOnlineMediaLoader downloader) {
        super();
        this.downloader = downloader;
    }

    @Override
    public final void onSuccess(Object response) {
        ResponseHolder responseHolder = (ResponseHolder) response;
        int index = NTOnlineMediaLoader.indexOfRequest(this.downloader, responseHolder.requestId);
        // An id the loader no longer tracks ends here, before the stream is read.
        if (index == -1) {
            return;
        }
        NTOnlineMediaLoader host = this.downloader;
        InputStream stream = (InputStream) responseHolder.data;
        ZipInputStream zipInputStream = new ZipInputStream(stream);
        try {
            while (true) {
                ZipEntry entry = zipInputStream.getNextEntry();
                if (entry == null) {
                    break;
                }
                String name = entry.getName();
                byte[] buffer = readEntry(zipInputStream);
                host.storeEntry(name, buffer);
                zipInputStream.closeEntry();
            }
        } catch (Exception e) {
            Logger.warnException("NTOnlineMediaLoader", e);
        } finally {
            // Runs whether or not unzipping failed, so those voice names leave the map either way.
            synchronized (NTOnlineMediaLoader.LOCK) {
                ArrayList<String> voiceNames = host.pendingVoiceNames;
                if (voiceNames != null && host.mVoiceNameMap != null) {
                    for (String voiceName : voiceNames) {
                        host.mVoiceNameMap.remove(voiceName);
                    }
                }
            }
            try {
                zipInputStream.close();
            } catch (IOException e) {
                Logger.warnException("NTOnlineMediaLoader", e);
            }
        }
        // Comes after cleanup, and the removal uses the index found at the start.
        NTOnlineMediaLoader.finishDownload(this.downloader);
        this.downloader.requests.remove(index);
    }

    private static byte[] readEntry(ZipInputStream zipInputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        // read returns -1 at the end of the current entry, not of the whole archive, so one call
        // copies exactly one entry, at most 8192 bytes per read.
        while ((read = zipInputStream.read(chunk, 0, chunk.length)) != -1) {
            out.write(chunk, 0, read);
        }
        return out.toByteArray();
    }
}
