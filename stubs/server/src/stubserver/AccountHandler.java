// Stand-in for the app's backend: the account status (always the free course, never a member),
// purchase verification (always refused: unpaid) and the log endpoints, which take and drop
// their data. No purchase, membership or licence is ever granted here.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.time.*;
import stubserver.StubServer.*;

final class AccountHandler {
    static void register() {
        String api = "android_traffic/";
        StubServer.route(api + "user/statuscheck", r -> freeCourse(new Reply(200, null, new byte[0]), r));
        StubServer.route(api + "user/account/googlepurchase", r -> freeCourse(new Reply(200, "application/json; charset=utf-8", Json.write(Json.o(
                "status", "NG", "message", "unpaid: " + r.need("operationType") + " not verified (" + r.form.size() + " fields)")).getBytes(StandardCharsets.UTF_8)), r));
        StubServer.route(api + "logging/remotecontroller/index/", r -> logged(r, "POST"));
        StubServer.route(api + "voicecontrol/countrecognition", r -> logged(r, "POST"));
        StubServer.route(api + "empty/log", r -> logged(r, "GET"));
        StubServer.route(api + "groupdrive/guidance/count", r -> logged(r, r.need("isMember").isEmpty() ? "" : "POST"));
    }

    /** A day's session for the calling device on the free course: course and payment type stay empty. */
    private static Reply freeCourse(Reply reply, Req r) {
        LocalDateTime now = StubServer.now();
        String token = String.format("%03d%03d%s", Data.hash(r.headers.getFirst("x-up-phone-id") + ""), Data.hash(now.toLocalDate() + ""), Times.STAMP.format(now));
        reply.headers.put("x-ntj-user-auth-token", token);
        reply.headers.put("x-ntj-user-token-expires", String.valueOf(now.plusDays(1).toEpochSecond(ZoneOffset.ofHours(9))));
        reply.headers.put("x-ntj-user-token-jti", token + Data.hash(token));
        for (String name : new String[]{"course", "payment", "service"}) reply.headers.put("x-ntj-user-" + name + "-type", "");
        return reply;
    }

    private static Object logged(Req r, String method) {
        return method.equals(r.method) ? new Reply(200, null, new byte[0]) : Reply.text(405, "use " + method);
    }
}
