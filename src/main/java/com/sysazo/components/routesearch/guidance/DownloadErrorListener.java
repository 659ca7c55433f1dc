/*
 * Handles a failed request for the NTOnlineMediaLoader it holds: it looks up the request by the id
 * kept in RequestTag, calls finishDownload unless the error is a NoConnectionError, and then
 * removes the request from the loader's list.
 */
package com.sysazo.components.routesearch.guidance;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.sysazo.components.routesearch.search.RequestTag;

public final class DownloadErrorListener extends RequestTag {

    public final NTOnlineMediaLoader downloader;

    public DownloadErrorListener(NTOnlineMediaLoader downloader) {
        super();
        this.downloader = downloader;
    }

    @Override
    public final void onError(VolleyError error) {
        long requestId = getRequestId();
        NTOnlineMediaLoader host = this.downloader;
        int index = NTOnlineMediaLoader.indexOfRequest(host, requestId);
        // -1 means the loader no longer tracks this id, so nothing is removed.
        if (index == -1) {
            return;
        }
        if (!(error instanceof NoConnectionError)) {
            NTOnlineMediaLoader.finishDownload(host);
        }
        host.requests.remove(index);
    }
}
