package gpslog;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sysazo.components.jaltator.GpsLogRecord;
import com.sysazo.components.jaltator.NTGPSLogService;

import jaltator.sender.JaltatorUploader;
import jaltator.sender.UploadHeader;

/**
 * Records the fixes sent to the GPS-log service on its own thread: a fix while no log is open
 * starts a new log (its header row goes in first), later fixes are added to it.
 */
public final class LogHandler extends Handler {

    /** obj is the GpsLogRecord to store. */
    public static final int MSG_RECORD = 1;

    public final NTGPSLogService service;

    public LogHandler(NTGPSLogService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message message) {
        JaltatorUploader writer = service.logWriter;
        if (message.what != MSG_RECORD || writer == null) {
            return;
        }
        GpsLogRecord record = (GpsLogRecord) message.obj;
        if (!writer.lastFix.isValid()) {
            UploadHeader header = writer.startRecord(record);
            writer.saveRecord(record, true, header);
        } else {
            writer.saveRecord(record, false, null);
        }
    }
}
