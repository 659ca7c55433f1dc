// Stand-in for the app's backend: notices (banners, news version), start-up settings, support
// page URLs and the plain pictures of the banner and storage hosts.
package stubserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import java.util.stream.Collectors;
import stubserver.StubServer.*;

final class InfoHandler {
    static void register() {
        String api = "android_traffic/";
        StubServer.route(api + "info/banner", r -> Json.o("banners", notices(60).stream()
                .map(n -> Json.o("imgUrl", r.base + "image/banner/" + n[1] + ".png", "pageUrl", "device:newwebview?url="
                        + URLEncoder.encode(page(r, n), StandardCharsets.UTF_8))).collect(Collectors.toList())));
        StubServer.route(api + "image/banner/*", r -> picture(r.path, 320, 100));
        StubServer.route("storage/*", r -> picture(r.path, 360, 240));
        StubServer.route(api + "gettingstarted", InfoHandler::gettingStarted);
        StubServer.route(api + "article/setting", r -> Json.o("article", Json.o("version",
                notices(36500).stream().map(n -> n[1].replace("-", "")).findFirst().orElse("0"))));
        StubServer.route(api + "faq/support/top", r -> Json.o("url", r.base + "article/article?articleId=83"));
        StubServer.route(api + "faq/support/support", r -> Json.o("url", r.base + "inquiry"));
    }

    /** Notices published up to today and at most the given days ago, newest first. */
    private static List<String[]> notices(int days) {
        LocalDate today = StubServer.now().toLocalDate();
        List<String[]> out = new ArrayList<>();
        for (String[] n : StubServer.data.rows("N")) {
            LocalDate d = LocalDate.parse(n[1]);
            if (!d.isAfter(today) && !d.isBefore(today.minusDays(days))) out.add(0, n);
        }
        return out;
    }

    /** A notice's page, in the article form the app's own URL builder uses (a banner's page is a device link to it, as the menu runs it). */
    private static String page(Req r, String[] notice) {
        return r.base + "article/article?articleId=84&newsKey=" + notice[1];
    }

    /** A plain picture whose colour follows its path, for the image loader. */
    private static Object picture(String path, int w, int h) {
        int color = Data.hash(path) * 16777 & 0x7F7F7F | 0x404040;
        return new Reply(200, "image/png", Png.write(w, h, (x, y) -> y < h / 8 || y >= h * 7 / 8 ? 0xFFFFFF : color)).plain();
    }

    /** Start-up settings: never a member and no licence; this week's notices open as panels unless registration is forced. */
    private static Object gettingStarted(Req r) {
        LocalDate today = StubServer.now().toLocalDate();
        List<Object> panels = Boolean.parseBoolean(r.q("isForceRegist", "false")) ? List.of() : notices(7).stream()
                .map(n -> Json.o("campaignId", "notice-" + n[1], "forceDisplay", false, "url", page(r, n), "title", n[2], "showCloseBtn", true))
                .collect(Collectors.toList());
        return Json.o("copyright", "(C) " + today.getYear() + " stub server data", "voiceControl", Json.o("canUseLicense", false),
                "mileageInformation", Json.o("mileagePoint", 0, "accumulatedPoint", 0, "mileagedistance", "0", "mileageMember", false),
                "isDentsuCampaignTerm", false, "launchPopUp", panels, "hasNearEvent", StubServer.data.rows("E").stream()
                        .anyMatch(e -> Math.abs(Times.thisYear(e[7]).toEpochDay() - today.toEpochDay()) <= 1));
    }
}
