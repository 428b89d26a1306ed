// Stand-in for the centre's REST server (not the real one): endpoints of one area.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Comparator;
import java.util.stream.Collectors;

/**
 * The calendar tab's events ("events", CalendarEntity objects) by the month they start in (month
 * 1-12) or by id, the events PDF ("eventspdfs", each with its "eventspdf" link, served by GET at
 * that link, as are the events' pictures) and the centre's notifications ("notifications"),
 * newest first, paged by limit/skip.
 */
public class CalendarRoutes implements Routes {
    /** A one-page PDF that the seed's link points at. */
    private static final String PDF = "%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
            + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
            + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]>>endobj\n"
            + "trailer<</Root 1 0 R>>\n%%EOF\n";

    @Override
    public void register(Router r, Store s) {
        r.get("events/get/{year}/{month}/{centreid}/{uid}/{tkn}", req -> {
            int year = Integer.parseInt(req.var("year")), month = Integer.parseInt(req.var("month"));
            return Store.array(s.filter("events", e -> {
                ZonedDateTime start = Instant.ofEpochMilli(Store.dateOf(e, "startdatetime")).atZone(ZoneId.systemDefault());
                return start.getYear() == year && start.getMonthValue() == month;
            }).stream().sorted(Comparator.comparingLong(e -> Store.dateOf(e, "startdatetime")))
                    .collect(Collectors.toList()));
        });
        r.get("events/getbyid/{centreid}/{uid}/{tkn}/{eventid}", req -> {
            JsonObject event = s.find("events", req.var("eventid"));
            JsonArray out = new JsonArray();
            if (event != null) out.add(event);
            return out;
        });
        r.get("events/getpdf/{centreid}/{uid}/{tkn}", req -> Store.array(s.all("eventspdfs")));
        r.getOpen("files/events/{name}", req -> {
            if (!req.var("name").endsWith(".png")) return new Res(200, "application/pdf", PDF.getBytes(StandardCharsets.US_ASCII));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
            return new Res(200, "image/png", png.toByteArray());
        });
        r.get("notifications/get/{centreid}/{uid}/{tkn}/{limit}/{skip}", req -> {
            int limit = Integer.parseInt(req.var("limit")), skip = Integer.parseInt(req.var("skip"));
            return Store.array(s.all("notifications").stream()
                    .sorted(Comparator.comparingLong(n -> -Store.dateOf(n, "dateadded")))
                    .skip(skip).limit(limit).collect(Collectors.toList()));
        });
    }
}
