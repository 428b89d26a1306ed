// Stand-in for the centre's REST server (not the real one): an answer other than a plain 200 JSON.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/** A status, a content type and bytes. Handlers return this, or a JsonElement for a 200 JSON answer. */
public class Res {
    public final int status;
    public final String type;
    public final byte[] data;

    public Res(int status, String type, byte[] data) {
        this.status = status;
        this.type = type;
        this.data = data;
    }

    public static Res json(int status, JsonElement json) {
        return new Res(status, "application/json; charset=utf-8",
                StubServer.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** An error status with a {"result", "message"} body. */
    public static Res error(int status, String result, String message) {
        return json(status, result(result, message));
    }

    /** The {"result": ..., "message": ...} body that BaseEntity reads. */
    public static JsonObject result(String result, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("message", message);
        return o;
    }
}
