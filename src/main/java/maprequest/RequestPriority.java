package maprequest;

import com.android.volley.Request;

/**
 * Order in which the map's request handler sends its queued requests: FORCE first, then HIGH,
 * then LOW. Each level also gives the Volley priority of the request.
 */
public enum RequestPriority {
    FORCE(Request.Priority.IMMEDIATE),
    HIGH(Request.Priority.HIGH),
    LOW(Request.Priority.LOW);

    public final Request.Priority volleyPriority;

    RequestPriority(Request.Priority volleyPriority) {
        this.volleyPriority = volleyPriority;
    }
}
