/*
 * Posts a list of upload chunks over HTTP one after another, each as a header followed by its
 * records serialized into one byte body. send copies the list and starts the first chunk. Each
 * response body read in onConnect is passed through onComplete to ResultHandler on the worker
 * thread's looper, which drops the finished chunk and calls sendChunk for the next. The counters,
 * pendingChunks, sending, startTimeStamp, lastTime and routeMatched are state that ResultHandler
 * reads and changes between chunks.
 */
package jaltator.sender;

import android.os.AsyncTask;
import android.os.HandlerThread;

import app.drawable.ListUtil;
import app.network.HttpRequest;
import app.network.HttpResponse;
import app.network.HttpStream;
import app.network.HttpTask;
import app.support.Logger;
import sharedinstance.SharedInstance;

import com.sysazo.components.jaltator.NTGPSLogPostException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public final class ChunkSender implements HttpRequest.ResponseHandler<byte[]> {
	public final URL serverUrl;
	public final HttpRequest.HttpOptions requestConfig;
	public final HttpRequest.ConnectionHolder responseConfig;

	public int sentChunks = 0;
	public int totalChunks = 0;
	public long startTimeStamp = 0;
	public ArrayList pendingChunks = null;

	public ResultListener resultListener = null;
	public HttpRequest<byte[]> activeRequest = null;


	/**
	 * Set by sendChunk and cleared by ResultHandler when a run ends; while it is true, send throws
	 * instead of starting a second run.
	 */
	public boolean sending = false;
	public int lastTime = 0;
	public boolean routeMatched = false;

	public final ResultHandler resultHandler;

	public ChunkSender(URL serverUrl, HttpRequest.HttpOptions requestConfig,
			HttpRequest.ConnectionHolder responseConfig, HandlerThread workerThread) {
		super();
		this.serverUrl = serverUrl;
		this.requestConfig = requestConfig;
		this.responseConfig = responseConfig;

		resultHandler = new ResultHandler(this, workerThread.getLooper());
	}

	public final void send(ArrayList pendingChunks, ResultListener listener)
			throws NTGPSLogPostException {
		if (pendingChunks.size() == 0) {
			throw new NTGPSLogPostException("Post data is null.");

		}
		if (sending) {
			throw new NTGPSLogPostException("Log is sending now...");
		}

		this.totalChunks = pendingChunks.size();
		this.sentChunks = 0;
		// Copying keeps ResultHandler's removals from the head out of the caller's list.
		this.pendingChunks = new ArrayList(pendingChunks);
		this.resultListener = listener;

		sending = false;
		sendChunk((UploadChunk) this.pendingChunks.get(0));
	}

	public final void sendChunk(UploadChunk chunk) {
		sending = true;
		sentChunks++;

		startTimeStamp = chunk.header.startTimeStamp;
		int sequenceNo = chunk.header.sequenceNo;
		// lastTime and routeMatched describe only the chunk now in flight; ResultHandler uses them
		// to delete and update the stored rows that chunk covered.
		lastTime = ListUtil.fromEnd(chunk.records, 1).deltaTime;

		routeMatched = chunk.isContinuation;

		List<SendRecord> records = chunk.records;
		int size = records.size();
		UploadHeader header = chunk.header;
		// Overwrites the header with the full list size, anchor record included: a continuation
		// chunk of 1 anchor plus 360 records gets recordCount 361 and dataLength 361 * 80 + 128 =
		// 29008.
		header.recordCount = size;
		header.dataLength = size * 80 + 128;

		ByteArrayOutputStream os = null;
		byte[] bytes;
		try {
			os = new ByteArrayOutputStream();
			os.write(header.toBytes());
			for (SendRecord record : records) {
				os.write(record.toBytes());
			}
			bytes = os.toByteArray();
		} catch (IOException e) {
			throw new RuntimeException(e);
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException ex) {
					Logger.warnException("n", ex);
				}
			}
		}


		activeRequest = new HttpRequest(serverUrl, requestConfig,
				responseConfig, bytes);
		// waits for any holder of the shared lock
		synchronized (SharedInstance.shared) {
		}
		HttpRequest<byte[]> request = activeRequest;
		AsyncTask<Void, Void, Object> task = new HttpTask(request, this);
		task.execute(new Void[0]);
	}

	public interface ResultListener {
	}

    @Override
    public Object onConnect(HttpResponse response) throws IOException {
    	// Reads the whole body in 1024-byte steps; the response must be an HttpStream, and the
    	// stream is closed even when reading fails.
    	InputStream is = ((HttpStream) response).stream;
        byte data[] = null;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte buffer[] = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) > -1) {
                bos.write(buffer, 0, len);
            }
            data = bos.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (is != null) {
                is.close();
            }
        }
        return data;
    }

    @Override
    public void onComplete(Object result) {
        byte[] body = (byte[])result;
        // Posting what 1 moves the chunk bookkeeping and the next sendChunk onto the worker
        // thread's looper.
        resultHandler.obtainMessage(1, body)
                .sendToTarget();
    }
}
