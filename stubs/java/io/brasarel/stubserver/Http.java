/*
 * Stand-in server (stubs/): request and response plumbing for StubServer. Reads query strings,
 * form, JSON and multipart bodies from a com.sun.net.httpserver exchange, and carries API errors
 * in the contract that the sdk's ErrorInterceptor reads: 4xx {code, message, errors}.
 */
package io.brasarel.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {}

    /** An error answered as {code, message, errors} with the given HTTP status. */
    static final class ApiError extends RuntimeException {
        final int status;
        final String code;
        final JsonElement errors;

        ApiError(int status, String code, String message) {
            this(status, code, message, null);
        }

        ApiError(int status, String code, String message, JsonElement errors) {
            super(message);
            this.status = status;
            this.code = code;
            this.errors = errors;
        }

        /**
         * The errors key is always written: when no errors were given, Gson stores JsonNull, so
         * the body reads {code, message, errors: null}.
         */
        JsonObject body() {
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            o.addProperty("message", getMessage());
            o.add("errors", errors);
            return o;
        }
    }

    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** One parsed request. */
    static final class Req {
        final String method;
        final String path;
        final int version;
        final Map<String, List<String>> query;
        final Map<String, String> headers = new LinkedHashMap<>();
        final byte[] body;
        final String contentType;
        String[] params = new String[0];
        Long userId;
        private Map<String, String> form;
        private List<Part> parts;
        private JsonElement json;

        Req(HttpExchange ex, String path, int version) throws IOException {
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = path;
            this.version = version;
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            // Only the first value of each request header is kept, under a lower-cased name, so
            // header() lookups ignore case and the later values of a repeated header are lost.
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            this.body = readAll(ex.getRequestBody());
            String ct = headers.get("content-type");
            this.contentType = ct == null ? "" : ct.toLowerCase();
        }

        String header(String name) {
            return headers.get(name.toLowerCase());
        }

        long param(int i) {
            try {
                return Long.parseLong(params[i]);
            } catch (NumberFormatException e) {
                // A path parameter that is not a whole number answers 404, as if the item did not
                // exist, rather than a validation error.
                throw new ApiError(404, "Not found", "This item is not found");
            }
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qAll(String name) {
            List<String> v = query.get(name);
            return v == null ? new ArrayList<>() : v;
        }

        int qInt(String name, int def) {
            String v = q(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "FieldValidationError", "Validation errors",
                        fieldErrors(name, "number", name + " must be a number"));
            }
        }

        boolean qBool(String name, boolean def) {
            String v = q(name);
            // A present value other than exactly "true" or "1" reads as false, including "TRUE"
            // and an empty value; only an absent parameter gives the default.
            return v == null ? def : v.equals("true") || v.equals("1");
        }

        /** A field from a form, multipart or JSON object body. */
        String field(String name) {
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                // A repeated form field keeps only its first value, through flatten.
                if (form == null) form = flatten(parseQuery(new String(body, StandardCharsets.UTF_8)));
                return form.get(name);
            }
            if (contentType.startsWith("multipart/")) {
                for (Part p : parts()) {
                    // Only parts without a filename count as fields; file parts are reached
                    // through file().
                    if (p.name.equals(name) && p.filename == null) return new String(p.data, StandardCharsets.UTF_8);
                }
                return null;
            }
            JsonElement j = json();
            if (j != null && j.isJsonObject()) {
                JsonElement v = j.getAsJsonObject().get(name);
                if (v == null || v.isJsonNull()) return null;
                return v.isJsonPrimitive() ? v.getAsString() : v.toString();
            }
            return null;
        }

        /** Every plain field of the body, whatever its encoding. */
        Map<String, String> fields() {
            Map<String, String> out = new LinkedHashMap<>();
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                out.putAll(flatten(parseQuery(new String(body, StandardCharsets.UTF_8))));
            } else if (contentType.startsWith("multipart/")) {
                for (Part p : parts()) {
                    if (p.filename == null) out.put(p.name, new String(p.data, StandardCharsets.UTF_8));
                }
            } else {
                JsonElement j = json();
                if (j != null && j.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) {
                        JsonElement v = e.getValue();
                        if (v.isJsonNull()) continue;
                        out.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                }
            }
            return out;
        }

        JsonElement json() {
            // An empty body gives null rather than an error; a body that fails to parse leaves
            // json null, so each later call parses it again and throws again.
            if (json == null && body.length > 0) {
                try {
                    json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException e) {
                    throw new ApiError(400, "Bad request", "Body is not JSON");
                }
            }
            return json;
        }

        JsonObject jsonObject() {
            JsonElement j = json();
            return j != null && j.isJsonObject() ? j.getAsJsonObject() : new JsonObject();
        }

        List<Part> parts() {
            if (parts == null) parts = parseMultipart(body, contentType);
            return parts;
        }

        Part file(String name) {
            for (Part p : parts()) {
                if (p.filename != null && (name == null || p.name.equals(name))) return p;
            }
            return null;
        }
    }

    static com.google.gson.JsonArray fieldErrors(String key, String code, String message) {
        com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty("key", key);
        e.addProperty("code", code);
        e.addProperty("message", message);
        arr.add(e);
        return arr;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    private static Map<String, String> flatten(Map<String, List<String>> m) {
        Map<String, String> out = new LinkedHashMap<>();
        m.forEach((k, v) -> out.put(k, v.get(0)));
        return out;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** multipart/form-data: splits on the boundary and reads each part's disposition. */
    static List<Part> parseMultipart(byte[] body, String contentType) {
        List<Part> out = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return out;
        String boundary = contentType.substring(b + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // Two dashes right after the delimiter mark the closing boundary and end the parse.
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            // A part whose header block does not end before the next boundary stops the parse, and
            // the parts after it are dropped.
            if (headerEnd < 0 || headerEnd > next) break;
            String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, dataEnd));
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = attr(line, "name");
                    filename = attr(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            // A part whose disposition has no name attribute is skipped.
            if (name != null) out.add(new Part(name, filename, type, data));
            pos = next;
        }
        return out;
    }

    private static String attr(String line, String key) {
        for (String piece : line.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                String v = p.substring(key.length() + 1);
                return v.startsWith("\"") ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
