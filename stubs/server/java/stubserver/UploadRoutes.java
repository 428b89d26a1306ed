// Stand-in for the centre's REST server (not the real one): it also stands in for Cloudinary's
// upload API, which the app's uploader reaches through the upload prefix in CLOUDINARY_URL.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * POST {upload_prefix}/v1_1/{cloud_name}/{resource_type}/upload, multipart with a "file" part and
 * text fields (folder, public_id, tags, upload_preset, ...), or in chunks (Content-Range and
 * X-Unique-Upload-Id headers, as uploadLarge sends them). The file is kept under
 * target/stub-uploads/ and listed in the "uploads" collection; the answer carries public_id,
 * secure_url, url, resource_type, format, version, bytes, width and height. The url is
 * http://{host}/res.cloudinary.com/{cloud}/{type}/upload/v{version}/{public_id}.{format}: it keeps
 * Cloudinary's host name in its path, so the app (Utilities.getImageLink) treats it as Cloudinary's
 * own and asks this server for it. The stored file is served back by GET at its url, as are the
 * seeds' files shipped under stubs/server/media/{cloud}/{type}/.
 */
public class UploadRoutes implements Routes {
    static final Path DIR = Paths.get("target", "stub-uploads");
    static final Path SEED_DIR = Paths.get("stubs", "server", "media");
    private static final Pattern RANGE = Pattern.compile("bytes (\\d+)-(\\d+)/(-?\\d+)");

    @Override
    public void register(Router r, Store s) {
        r.postOpen("v1_1/{cloud}/{type}/upload", req -> {
            Req.Part file = req.parts().get("file");
            if (file == null) return Res.error(400, "error", "Missing required parameter - file");
            byte[] data = file.data;
            Matcher range = RANGE.matcher(String.valueOf(req.header("Content-Range")));
            if (range.matches()) {
                Path part = DIR.resolve(".chunks").resolve(String.valueOf(req.header("X-Unique-Upload-Id")).replaceAll("\\W", "_"));
                Files.createDirectories(part.getParent());
                Files.write(part, data, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                if (Long.parseLong(range.group(2)) + 1 != Long.parseLong(range.group(3))) {
                    JsonObject partial = new JsonObject();
                    partial.addProperty("done", false);
                    return partial;
                }
                data = Files.readAllBytes(part);
                Files.delete(part);
            }
            String format = format(data, file.filename);
            String type = req.var("type");
            if (type.equals("auto")) type = format.matches("mp4|mov|webm|3gp") ? "video" : format.isEmpty() ? "raw" : "image";
            String folder = text(req, "folder").replaceAll("^/+|/+$", "");
            String id = text(req, "public_id");
            if (id.isEmpty()) id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            String publicId = folder.isEmpty() ? id : folder + "/" + id;
            String name = publicId + (format.isEmpty() ? "" : "." + format);
            Path target = DIR.resolve(req.var("cloud")).resolve(type).resolve(name);
            Files.createDirectories(target.getParent());
            Files.write(target, data);

            long version = Instant.now().getEpochSecond();
            String url = "http://" + req.header("Host") + "/res.cloudinary.com/" + req.var("cloud") + "/" + type + "/upload/v" + version + "/" + name;
            JsonObject o = new JsonObject();
            o.addProperty("public_id", publicId);
            o.addProperty("version", version);
            o.addProperty("format", format);
            o.addProperty("resource_type", type);
            o.addProperty("type", "upload");
            o.addProperty("created_at", Instant.now().toString());
            o.addProperty("bytes", data.length);
            BufferedImage img = type.equals("image") ? ImageIO.read(new ByteArrayInputStream(data)) : null;
            o.addProperty("width", img == null ? 0 : img.getWidth());
            o.addProperty("height", img == null ? 0 : img.getHeight());
            JsonArray tags = new JsonArray();
            for (String t : text(req, "tags").split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
            o.add("tags", tags);
            o.addProperty("original_filename", file.filename == null ? "file" : file.filename.replaceAll("\\.[^.]*$", ""));
            o.addProperty("url", url);
            o.addProperty("secure_url", url);
            s.add("uploads", o.deepCopy());
            return o;
        });

        // The stored file, at .../{type}/upload/[transformations/]v{version}/{public_id}.{format}
        r.getOpen("res.cloudinary.com/{cloud}/{type}/upload/{path*}", req -> {
            String path = req.var("path").replaceFirst("^(.*?/)?v\\d+/", "");
            for (Path dir : new Path[]{DIR, SEED_DIR}) {
                Path f = dir.resolve(req.var("cloud")).resolve(req.var("type")).resolve(path).normalize();
                if (!f.startsWith(dir) || !Files.isRegularFile(f)) continue;
                String type = Files.probeContentType(f);
                return new Res(200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f));
            }
            return Res.error(404, "not_found", "Resource not found - " + path);
        });
    }

    private static String text(Req req, String field) {
        Req.Part p = req.parts().get(field);
        return p == null ? "" : p.text().trim();
    }

    /** The format from the file's first bytes, else from its name's extension ("" if neither). */
    private static String format(byte[] d, String filename) {
        if (d.length > 3 && (d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G') return "png";
        if (d.length > 2 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) return "jpg";
        if (d.length > 3 && d[0] == 'G' && d[1] == 'I' && d[2] == 'F') return "gif";
        if (d.length > 8 && d[4] == 'f' && d[5] == 't' && d[6] == 'y' && d[7] == 'p') return "mp4";
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot + 1).toLowerCase();
    }
}
