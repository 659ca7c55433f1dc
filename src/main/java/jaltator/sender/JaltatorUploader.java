/*
 * Stores GPS fixes as rows in the provider's header and data tables and periodically turns them
 * into upload chunks. startRecord opens a log by building its header and resetting lastFix and
 * chunkSeq; saveRecord writes that header once and one data row per fix, built by fillRecord. A
 * PostingTimerTask ticks SendTickListener, whose trySend reads the headers, lets splitBatches cut
 * each log into chunks and hands them to a lazily built ChunkSender. sendPending links the parts:
 * a tick that could not send sets it, the next chunks get smaller, and ResultHandler restarts the
 * timer when a run ends.
 */
package jaltator.sender;

import android.app.Application;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import app.network.HttpRequest;
import app.support.Logger;
import app.support.PostingTimerTask;
import app.support.TickListener;
import urlutil.UrlFactory;

import com.sysazo.components.jaltator.GpsLogRecord;
import com.sysazo.components.jaltator.NTGPSLogDatabaseProvider;
import com.sysazo.components.jaltator.NTGPSLogPostException;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Timer;

/**
 * Records GPS fixes into the jaltator provider tables and uploads them in chunks on a timer. Stored
 * rows stay until ResultHandler deletes them after a successful post, so rows from a failed upload
 * are rebuilt into chunks on the next trySend.
 */
public class JaltatorUploader implements ChunkSender.ResultListener {
	public final Context appContext;

	public String serverUrl = null;
	public HttpRequest.HttpOptions requestConfig;
	public HttpRequest.ConnectionHolder responseConfig;

	/**
	 * Its looper runs the ResultHandler of the ChunkSender built in trySend.
	 */
	public HandlerThread workerThread;

	/**
	 * Built by the first trySend that gets this far with a non-empty serverUrl and reused
	 * afterwards, so later changes to serverUrl or the configs do not reach it.
	 */
	public ChunkSender sender;

	public final Handler mainHandler = new Handler();

	/**
	 * 300 * 1000 ms, five minutes between ticks.
	 */
	private static final int SEND_INTERVAL_MS = 300 * 1000;

	public int sendIntervalMs = SEND_INTERVAL_MS;

	/**
	 * Set by a tick whose trySend started no run; it shrinks the next chunks and makes
	 * ResultHandler call startTimer when a run ends.
	 */
	public boolean sendPending;

	public boolean uploadEnabled;

	public boolean recording;

	public final SendTickListener tickListener = new SendTickListener();

	public PostingTimerTask periodicTask;

	public int sampleIntervalMs = 1000;

	/**
	 * Sequence number for the next chunk; startRecord and the discard path in splitBatches reset
	 * it to 1.
	 */
	public int chunkSeq = 0;

	public int positionMode = 2;
	public int transportMode = 2;

	public short baseFlags = (short) 0x0100;

	public int accuracyMode = 4;

	/**
	 * Start time and first position of the current log, read by saveRecord and fillRecord for each
	 * new row.
	 */
	public final LastFixState lastFix = new LastFixState();

	public final class SendTickListener implements TickListener {
		@Override
		public void onTick() {
			// The result of each tick decides sendPending for the next trySend.
			if (!trySend()) {
				Logger.debug("Jaltator", "onTick no scheduled");
				sendPending = true;
			} else {
				Logger.debug("Jaltator", "onTick scheduled");
				sendPending = false;
			}

		}

	}

	public JaltatorUploader(Application app) {
		super();

		this.appContext = app;


		if (workerThread != null) {
			workerThread.quit();
		}
		// Started here so its looper exists before trySend builds a ChunkSender on it.
		workerThread = new HandlerThread(getClass().getSimpleName());

		workerThread.start();

	}

	/**
	 * For each header it counts that log's rows, drops empty logs, loads the rows ordered by time
	 * and cuts them into chunks of at most count records, each later chunk opening with a copy of
	 * the previous chunk's last record. If the stored total exceeds the rows loaded, everything is
	 * deleted and an empty list returned.
	 */
	public final ArrayList splitBatches(ArrayList uploadHeaders, boolean pending) {
		ArrayList batches = new ArrayList();

		int loadedLogs = 0;
		Iterator headIt = uploadHeaders.iterator();
		while (headIt.hasNext()) {
			UploadHeader uploadHeader = (UploadHeader) headIt.next();
			long startTimeStamp = uploadHeader.startTimeStamp;

			// number of records stored for this log
			int recordCount = 0;
			Uri countUri = NTGPSLogDatabaseProvider.getContentUri();
			if (countUri != null) {
				String where = "WHERE start_time_stamp = " + String.valueOf(startTimeStamp);
				Cursor cursor = appContext.getContentResolver().query(
						countUri.buildUpon().appendPath("d_q_distinct_count").build(),
						LogQueries.PROJECTION, where, null, null);
				if (cursor != null) {
					try {
						// recordCount stays 0 when there is no cursor, no column, no row or the
						// read throws, which sends the log down the empty path.
						if (cursor.getColumnCount() != 0 && cursor.moveToNext()) {
							recordCount = cursor.getInt(0);
						}
					} catch (Exception e) {
						Logger.warnException("d", e);
					} finally {
						cursor.close();
					}
				}
			}

			if (recordCount <= 0) {
				// empty logs are removed, except the newest one
				if (uploadHeader.startTimeStamp != ((UploadHeader) uploadHeaders
						.get(uploadHeaders.size() - 1)).startTimeStamp) {
					Uri headerUri = NTGPSLogDatabaseProvider.getContentUri();
					if (headerUri != null) {
						String[] selectionArgs = { String.valueOf(startTimeStamp) };
						appContext.getContentResolver().delete(
								headerUri.buildUpon().appendPath("h_default").build(),
								"start_time_stamp=?", selectionArgs);
					}
					Uri dataUri = NTGPSLogDatabaseProvider.getContentUri();
					if (dataUri != null) {
						String[] selectionArgs = { String.valueOf(startTimeStamp) };
						appContext.getContentResolver().delete(
								dataUri.buildUpon().appendPath("d_default").build(),
								"start_time_stamp=?", selectionArgs);
					}
				}
				// An empty log yields no chunk and adds nothing to loadedLogs.
				continue;
			}

			ArrayList loadedRecords = null;
			Uri recordsUri = NTGPSLogDatabaseProvider.getContentUri();
			if (recordsUri != null) {
				String[] selectionArgs = { String.valueOf(startTimeStamp) };
				Cursor cursor = appContext.getContentResolver().query(
						recordsUri.buildUpon().appendPath("d_default").build(),
						LogQueries.PROJECTION, "start_time_stamp=?", selectionArgs, "time");
				if (cursor != null) {
					try {
						if (cursor.getColumnCount() != 0) {
							loadedRecords = new ArrayList();
							while (cursor.moveToNext()) {
								loadedRecords.add(LogQueries.toSendRecord(cursor));
							}
							// An empty result or a failed read leaves loadedRecords null, so the
							// log is skipped without adding to loadedLogs.
							if (loadedRecords.size() == 0) {
								loadedRecords = null;
							}
						}
					} catch (Exception e) {
						Logger.warnException("d", e);
						loadedRecords = null;
					} finally {
						cursor.close();
					}
				}
			}

			if (loadedRecords != null) {

				final int MAX_SEND_RECORD = 1800;
				int count = MAX_SEND_RECORD;
				if (pending) {
					// Integer division comes first: with the defaults 300000 / 1000 = 300, times
					// 1.2 gives 360; below 300 becomes 300 and above 1800 keeps 1800.
					int expectNum = (int) (sendIntervalMs / sampleIntervalMs * 1.2);
					if (expectNum < 300) {
						count = 300;
					} else if (expectNum <= MAX_SEND_RECORD) {
						count = expectNum;
					}
				}

				int chunkSize = Math.min(recordCount, count);
				int remaining = recordCount;
				SendRecord anchorRecord = null;
				int sended = 0;


				// With 800 records and count 360: chunks hold records 0–359, then an anchor plus
				// 360–719, then an anchor plus 720–799; remaining goes 800, 440, 80 and the loop
				// stops when it equals chunkSize.
				while (remaining > 0) {
					ArrayList chunk = new ArrayList();
					if (anchorRecord != null) {
						chunk.add(anchorRecord);
					}
					int from = sended;
					int to = sended + chunkSize;
					chunk.addAll(loadedRecords.subList(from,
							Math.min(to, loadedRecords.size())));

					// Each chunk needs its own header because ChunkSender overwrites recordCount
					// and dataLength on it; extension bytes are copied only when both arrays match
					// in length.
					UploadHeader copyOfHeader = new UploadHeader();
					copyOfHeader.version = uploadHeader.version;
					copyOfHeader.dataLength = uploadHeader.dataLength;

					copyOfHeader.status = uploadHeader.status;
					copyOfHeader.sampleInterval = uploadHeader.sampleInterval;
					copyOfHeader.reserved = uploadHeader.reserved;
					copyOfHeader.startTimeStamp = uploadHeader.startTimeStamp;
					copyOfHeader.positionMode = uploadHeader.positionMode;
					copyOfHeader.transportMode = uploadHeader.transportMode;
					copyOfHeader.recordCount = uploadHeader.recordCount;
					copyOfHeader.sequenceNo = uploadHeader.sequenceNo;
					copyOfHeader.routeMatchType = uploadHeader.routeMatchType;
					if (uploadHeader.extension != null
							&& uploadHeader.extension.length == copyOfHeader.extension.length) {
						System.arraycopy(uploadHeader.extension, 0, copyOfHeader.extension,
								0, uploadHeader.extension.length);
					}
					copyOfHeader.sequenceNo = chunkSeq;
					// dataLength counts the anchor but recordCount does not: an anchored chunk of
					// 360 gets 361 * 80 + 128 = 29008 and recordCount 360.
					copyOfHeader.dataLength = (chunkSize + (anchorRecord != null ? 1 : 0)) * 80 + 128;

					copyOfHeader.recordCount = chunkSize;
					batches.add(new UploadChunk(copyOfHeader, chunk,
							(anchorRecord != null)));


					chunkSeq++;

					if (remaining == chunkSize) {
						break;
					} else {
						// the next chunk starts with a copy of this chunk's last record
						SendRecord recordFull = (SendRecord) loadedRecords.get(to - 1);
						anchorRecord = new SendRecord();
						anchorRecord.baseTime = recordFull.baseTime;
						anchorRecord.deltaTime = recordFull.deltaTime;
						anchorRecord.lon = recordFull.lon;
						anchorRecord.lat = recordFull.lat;
						anchorRecord.time = recordFull.time;
						anchorRecord.altitude = recordFull.altitude;
						anchorRecord.sensorLon = recordFull.sensorLon;
						anchorRecord.sensorLat = recordFull.sensorLat;
						anchorRecord.unixTime = recordFull.unixTime;
						anchorRecord.meshCode = recordFull.meshCode;
						anchorRecord.flags = recordFull.flags;
						anchorRecord.positionType = recordFull.positionType;
						anchorRecord.routeMatchType = recordFull.routeMatchType;
						anchorRecord.distance = recordFull.distance;
						anchorRecord.direction = recordFull.direction;
						if (recordFull.mfProvider != null
								&& recordFull.mfProvider.length == anchorRecord.mfProvider.length) {
							System.arraycopy(recordFull.mfProvider, 0,
									anchorRecord.mfProvider, 0, recordFull.mfProvider.length);
						}
						anchorRecord.mfUpdateMonth = recordFull.mfUpdateMonth;
						anchorRecord.accuracy = recordFull.accuracy;
						anchorRecord.rssi = recordFull.rssi;
						anchorRecord.mfReleaseNumber = recordFull.mfReleaseNumber;
						anchorRecord.mfConvertNumber = recordFull.mfConvertNumber;
						if (recordFull.routeUniqId != null
								&& recordFull.routeUniqId.length == anchorRecord.routeUniqId.length) {
							System.arraycopy(recordFull.routeUniqId, 0,
									anchorRecord.routeUniqId, 0, recordFull.routeUniqId.length);
						}
						anchorRecord.linkType = recordFull.linkType;
						anchorRecord.rerouteCause = recordFull.rerouteCause;
						anchorRecord.fixTime = recordFull.fixTime;

						anchorRecord.altitude = -1;
					}


					remaining -= chunkSize;
					chunkSize = Math.min(remaining, count);
					sended = to;

				}

				loadedLogs += recordCount;
			}
		}


		// some stored records were not loaded: discard all logs
		if (LogQueries.countRecords(appContext) > loadedLogs) {
			Uri headerUri = NTGPSLogDatabaseProvider.getContentUri();
			if (headerUri != null) {
				appContext.getContentResolver().delete(
						headerUri.buildUpon().appendPath("h_default").build(), null, null);
			}
			Uri dataUri = NTGPSLogDatabaseProvider.getContentUri();
			if (dataUri != null) {
				appContext.getContentResolver().delete(
						dataUri.buildUpon().appendPath("d_default").build(), null, null);
			}
			// The empty list makes trySend return false; lastFix and chunkSeq get the same reset
			// as in startRecord.
			batches.clear();
			lastFix.lat = -1;
			lastFix.lon = -1;
			lastFix.time = -1L;
			lastFix.linkId = -1;
			lastFix.routeMatchType = 65535;
			lastFix.startTimeStamp = -1L;
			chunkSeq = 1;
		}

		return batches;
	}

	/**
	 * Builds a new log's header from its first fix and restarts lastFix around that fix.
	 * sequenceNo takes chunkSeq before it is reset to 1, and dataLength 128 covers the header
	 * alone. record.routeUniqId must hold at least 16 bytes or the copy throws.
	 */
	public final UploadHeader startRecord(GpsLogRecord record) {
		UploadHeader header = new UploadHeader();
		header.version = 5;
		header.dataLength = 128;
		header.status = 0;
		header.sampleInterval = sampleIntervalMs;
		header.reserved = -1;
		header.startTimeStamp = record.startTimeStamp;

		header.positionMode = LogCodes.positionMode(positionMode);
		header.transportMode = LogCodes.transportMode(transportMode);

		header.recordCount = 1;
		header.sequenceNo = chunkSeq;
		header.routeMatchType = record.routeMatchType;

		// restart the last fix state for the new log
		lastFix.lat = -1;
		lastFix.lon = -1;
		lastFix.time = -1L;
		lastFix.linkId = -1;
		lastFix.routeMatchType = 65535;
		lastFix.startTimeStamp = -1L;
		chunkSeq = 1;

		lastFix.lat = record.lat;
		lastFix.lon = record.lon;
		lastFix.time = 0L;
		System.arraycopy(record.routeUniqId, 0, lastFix.routeUniqId, 0, 16);
		lastFix.startTimeStamp = record.startTimeStamp;

		return header;
	}

	/**
	 * Writes the header row when a log starts, then one data row for the fix; insert exceptions
	 * are caught and dropped, so the caller never sees a storage failure.
	 */
	public final synchronized void saveRecord(GpsLogRecord record, boolean started, UploadHeader header) {

		if (started && header != null) {
			Context c = this.appContext;

			Uri uri = NTGPSLogDatabaseProvider.getContentUri();
			if (uri != null) {
				try {
					Uri inserted = c.getContentResolver().insert(
							uri.buildUpon().appendPath("h_default").build(),
							LogQueries.headerValues(header));
					if (inserted != null) {
						ContentUris.parseId(inserted);
					}
				} catch (Exception e) {
				}
			}

		}

		SendRecord sendRecord = new SendRecord();

		long startedTime = lastFix.startTimeStamp;
		// Seconds since the log start, each side truncated on its own: start 10000 ms and fix
		// 25500 ms give 25 - 10 = 15. Before any startRecord, -1 ms becomes 0 seconds.
		int deltaTime = (int) (record.startTimeStamp / 1000L) - (int) (startedTime / 1000L);
		fillRecord(sendRecord, record, startedTime, deltaTime, started);

		Context c = this.appContext;

		Uri uri = NTGPSLogDatabaseProvider.getContentUri();
		if (uri != null) {
			try {
				Uri inserted = c.getContentResolver().insert(
						uri.buildUpon().appendPath("d_default").build(),
						LogQueries.recordValues(sendRecord));
				if (inserted != null) {
					ContentUris.parseId(inserted);
				}
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Returns true only after handing chunks to ChunkSender; false while a run is in progress,
	 * when no header or chunk exists, or when serverUrl is empty and no sender exists yet.
	 */
	public final synchronized boolean trySend() {
		if (sender != null && sender.sending) {

			return false;
		}

		ArrayList uploadHeaders = LogQueries.loadHeaders(appContext);
		if (uploadHeaders == null || uploadHeaders.size() <= 0) {
			return false;
		}



		// While splitBatches runs, other threads read sendPending as false; it gets its old value
		// back afterwards, and splitBatches works from the captured copy.
		boolean pending = sendPending;
		sendPending = false;

		ArrayList chunks = splitBatches(uploadHeaders, pending);
		sendPending = pending;
		if (chunks.isEmpty()) {
			return false;
		}

		if (sender == null) {
			if (TextUtils.isEmpty(serverUrl)) {
				return false;
			}
			URL serverURL = UrlFactory.createUrl(serverUrl, "android");

			sender = new ChunkSender(serverURL, requestConfig, responseConfig,
					workerThread);
		}


		Logger.debug("Jaltator", "send");
		try {
			// Both inputs send throws on, an empty list and a running sender, were ruled out
			// above, so the exception is dropped.
			sender.send(chunks, this);
		} catch (NTGPSLogPostException e) {
		}

		return true;

	}

	/**
	 * baseTime is the log start in ms and deltaTime the offset from saveRecord; array fields are
	 * copied only when lengths match, otherwise the record keeps its own arrays.
	 */
	public final void fillRecord(SendRecord sendRecord, GpsLogRecord record,
			long startedTime, int deltaTime, boolean started) {
		sendRecord.baseTime = startedTime;

		sendRecord.deltaTime = deltaTime;

		sendRecord.lon = record.lon;
		sendRecord.lat = record.lat;

		sendRecord.altitude = LogCodes.altitude(record.altitude);

		sendRecord.sensorLon = record.sensorLon;

		sendRecord.time = record.time;

		sendRecord.sensorLat = record.sensorLat;

		sendRecord.unixTime = record.unixTime;
		sendRecord.meshCode = record.meshCode;



		// With the default baseFlags 0x0100 and accuracyMode 0 the flags are just 0x0100; any
		// other mode ORs in LogCodes.accuracyFlag's bits.
		sendRecord.flags = (short) (baseFlags | (accuracyMode != 0
				? LogCodes.accuracyFlag(accuracyMode) : (short) 0));

		sendRecord.positionType = record.positionType;

		// Taken from lastFix, not from the fix; startRecord sets it to 65535.
		sendRecord.routeMatchType = (short) lastFix.routeMatchType;

		sendRecord.distance = record.distance;
		sendRecord.direction = record.direction;

		if (record.mfProvider != null
				&& record.mfProvider.length == sendRecord.mfProvider.length) {
			System.arraycopy(record.mfProvider, 0, sendRecord.mfProvider, 0,
					record.mfProvider.length);
		}
		sendRecord.mfUpdateMonth = record.mfUpdateMonth;

		sendRecord.accuracy = record.accuracy;
		sendRecord.rssi = record.rssi;
		sendRecord.mfReleaseNumber = record.mfReleaseNumber;
		sendRecord.mfConvertNumber = record.mfConvertNumber;

		if (record.routeUniqId != null
				&& record.routeUniqId.length == sendRecord.routeUniqId.length) {
			System.arraycopy(record.routeUniqId, 0, sendRecord.routeUniqId, 0,
					record.routeUniqId.length);
		}

		// The first fix of a log with linkId 1 is stored as link type 0x30; every other case goes
		// through LogCodes.linkType.
		if (started && 1 == record.linkId) {
			sendRecord.linkType = 0x30;
		} else {
			sendRecord.linkType = LogCodes.linkType(record.linkId);
		}


		sendRecord.fixTime = (int) (record.startTimeStamp / 1000L);

		sendRecord.rerouteCause = LogCodes.rerouteCause(record.rerouteCause);

	}

	public final void startTimer() {
		synchronized (tickListener) {
			// Schedules only with a positive interval and no task; the first tick comes one full
			// period after the call.
			if ((0 < sendIntervalMs) && periodicTask == null) {
				PostingTimerTask task = new PostingTimerTask(tickListener,
						sendIntervalMs);
				periodicTask = task;
				Timer timer = task.timer;
				long period = task.timeoutMs;
				timer.schedule(task, period, period);
			}
		}
	}

	/** Whether the upload timer is scheduled. */
	public final boolean isRunning() {
		synchronized (tickListener) {
			return periodicTask != null;
		}
	}

	/**
	 * Sets the upload period; a scheduled timer is rescheduled with it.
	 */
	public final void setSendInterval(int intervalMs) {
		synchronized (tickListener) {
			boolean running = isRunning();
			// Stopping before the assignment lets stopTimer see the old interval; a new interval
			// of zero or less leaves the timer stopped, since startTimer then does nothing.
			stopTimer();
			sendIntervalMs = intervalMs;
			if (running) {
				startTimer();
			}
		}
	}

	public final void stopTimer() {
		synchronized (tickListener) {
			if ((0 < sendIntervalMs) && periodicTask != null) {
				// Clearing periodicTask lets a later startTimer schedule a fresh task.
				periodicTask.timer.cancel();
				periodicTask = null;
			}
		}
	}

	public final class LastFixState {
		public final byte[] routeUniqId = new byte[16];
		public int routeMatchType;
		public short positionType = 255;
		public int linkId = -1;

		public long startTimeStamp = -1L;
		public long time = -1L;

		public int lat;
		public int lon;

		/**
		 * time -1 marks the reset state; startRecord sets it to 0, so a started log is valid
		 * unless a coordinate equals -1.
		 */
		public final boolean isValid() {
			return (lat != -1 && lon != -1 && time != -1L);
		}

	}

}
