// Stand-in for the VICS heat-map tiles of the jam forecast (not the real service): each tile
// heatmap/{z}/{x}/{y}.png of the Web Mercator grid draws the stretches of the road network that
// cross it in the colour of their congestion now, for the day's key of trafficjam/heatmap/auth.
package stubserver;

import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.util.Map;
import javax.imageio.ImageIO;
import stubserver.Data.Seg;
import stubserver.StubServer.*;

final class HeatMapHandler {
    static void register() {
        StubServer.route("heatmap/*", HeatMapHandler::tile);
    }

    private static final int SIZE = 256;
    /** Smooth, crowded, jammed and closed, by Traffic's status codes 1 to 4; half transparent. */
    private static final Color[] COLORS = {null, new Color(0x8000C853, true), new Color(0xC0FF9100, true),
            new Color(0xE0D50000, true), new Color(0xE0424242, true)};

    /** The tile's position in the world, 0 to 1 from the west and from the north. */
    private static double worldX(double lon) {
        return (lon + 180) / 360;
    }

    private static double worldY(double lat) {
        double rad = Math.toRadians(lat);
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2;
    }

    /** A PNG of the tile; 403 without the day's key (header x-ntj-vics-key), 404 for a path that names no tile. */
    private static Object tile(Req r) {
        String[] zxy = r.path.replaceFirst("^heatmap/", "").replaceFirst("\\.png$", "").split("/");
        if (zxy.length != 3 || !r.path.endsWith(".png")) return null;
        Map<?, ?> auth = (Map<?, ?>) StubServer.ROUTES.get("android_traffic/trafficjam/heatmap/auth").apply(r);
        if (!auth.get("authentication_key").equals(r.headers.getFirst("x-ntj-vics-key"))) return Reply.text(403, "no key");
        int z = Integer.parseInt(zxy[0]), x = Integer.parseInt(zxy[1]), y = Integer.parseInt(zxy[2]);
        double scale = SIZE * (double) (1 << z);
        BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setStroke(new BasicStroke(Math.max(2f, z - 2f), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
        // The worse status is drawn last, over the better one of the other direction.
        for (int status = Traffic.SMOOTH; status <= Traffic.CLOSED; status++) {
            g.setColor(COLORS[status]);
            for (Seg s : StubServer.data.segs) {
                if (Traffic.status(s, StubServer.now()) != status) continue;
                double x1 = worldX(s.from.lon) * scale - x * SIZE, y1 = worldY(s.from.lat) * scale - y * SIZE;
                double x2 = worldX(s.to.lon) * scale - x * SIZE, y2 = worldY(s.to.lat) * scale - y * SIZE;
                if (Math.max(x1, x2) < -SIZE || Math.min(x1, x2) > 2 * SIZE || Math.max(y1, y2) < -SIZE || Math.min(y1, y2) > 2 * SIZE) continue;
                g.drawLine((int) Math.round(x1), (int) Math.round(y1), (int) Math.round(x2), (int) Math.round(y2));
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Reply(200, "image/png", png.toByteArray()).plain();
    }
}
