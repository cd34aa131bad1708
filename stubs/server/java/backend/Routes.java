// Stand-in for the freight backend: one area of its endpoints. Each area is a subclass that
// registers its paths (the app's HttpCode constants, "app/<lower-case-dashed-name>") on the Backend.
// A new area is a new subclass plus one entry in Backend.areas().
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

public abstract class Routes {

    protected Backend backend;

    /** Registers this area's paths with backend.route(path, needsToken, handler). */
    public abstract void register(Backend backend);

    void attach(Backend backend) {
        this.backend = backend;
        register(backend);
    }

    // ---- small helpers shared by the areas ----

    protected static JsonObject ok(JsonElement data) {
        return Backend.ok(data);
    }

    protected static JsonObject fail(int code, String msg) {
        return Backend.fail(code, msg);
    }

    protected static JsonObject paged(List<JsonObject> list, int current, int size) {
        return Backend.paged(list, current, size);
    }

    /** The request's JSON body; a missing or non-object body is a bad request. */
    protected static JsonObject body(Request req) {
        if (req.json == null) {
            throw ApiException.bad("请求体不能为空");
        }
        return req.json;
    }

    /** A string member of a JSON object, or null when absent or JSON null. */
    protected static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    protected static int integer(JsonObject o, String key, int def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        try {
            return e.getAsInt();
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    protected static double dbl(JsonObject o, String key, double def) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return def;
        }
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return def;
        }
    }

    protected static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A new object holding only the given keys of src (those present), as the beans name them. */
    protected static JsonObject project(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            if (src.has(k) && !src.get(k).isJsonNull()) {
                out.add(k, src.get(k).deepCopy());
            }
        }
        return out;
    }

    protected static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }
}
