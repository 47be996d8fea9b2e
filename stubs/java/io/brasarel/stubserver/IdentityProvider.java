/*
 * Stand-in (stubs/): the OpenID Connect identity provider of the seed's SSO connection, a plain
 * stand-in for the outside sign-in service. StubServer starts it on first use, on the loopback
 * interface over https (the app's AppAuth exchanges codes over https only), with a throwaway
 * self-signed certificate made by the JDK's keytool. It answers the login page's submit
 * (authorization endpoint: e-mail and password of a seed user, then a redirect carrying a code)
 * and the token endpoint (code + PKCE verifier for an access token and an ID token). The access
 * token is the one that the stand-in API server's sso/oidc/login accepts for that user.
 */
package io.brasarel.stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class IdentityProvider {
    /** Checks a seed user's e-mail and password; gives {sub, email, name, accessToken} or null. */
    interface Accounts {
        JsonObject signIn(String email, String password);
    }

    private static final char[] PASS = "stand-in".toCharArray();
    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();

    private final Accounts accounts;
    private final String clientId;
    private final HttpsServer https;
    private final X509Certificate certificate;
    private final PrivateKey key;
    private final SecureRandom random = new SecureRandom();
    /** Codes handed out by the authorization endpoint, until the token endpoint redeems them. */
    private final Map<String, Map<String, String>> codes = new ConcurrentHashMap<>();

    IdentityProvider(String clientId, Accounts accounts) throws Exception {
        this.clientId = clientId;
        this.accounts = accounts;
        String host = InetAddress.getLoopbackAddress().getHostAddress();
        KeyStore ks = selfSigned(host);
        certificate = (X509Certificate) ks.getCertificate("idp");
        key = (PrivateKey) ks.getKey("idp", PASS);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASS);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-idp");
            t.setDaemon(true);
            return t;
        }));
        https.createContext("/oidc/authorize", ex -> answer(ex, this::authorize));
        https.createContext("/oidc/token", ex -> answer(ex, this::token));
        https.start();
    }

    /** The issuer, also the base of the endpoints, e.g. https://127.0.0.1:43121 */
    String issuer() {
        return "https://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + https.getAddress().getPort();
    }

    /** The certificate that a device must trust to reach this provider. */
    X509Certificate certificate() {
        return certificate;
    }

    void stop() {
        https.stop(0);
    }

    private static KeyStore selfSigned(String host) throws Exception {
        Path file = Files.createTempFile("stub-idp", ".p12");
        Files.delete(file);
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "idp", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=" + host, "-ext", "san=ip:" + host + ",dns:localhost",
                "-storetype", "PKCS12", "-keystore", file.toString(), "-storepass", new String(PASS), "-keypass", new String(PASS))
                .redirectErrorStream(true).start();
        String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed: " + log);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            ks.load(in, PASS);
        }
        Files.delete(file);
        return ks;
    }

    private interface Endpoint {
        Answer handle(Http.Req r) throws Exception;
    }

    private static final class Answer {
        final int status;
        final String location;
        final JsonObject body;

        Answer(int status, String location, JsonObject body) {
            this.status = status;
            this.location = location;
            this.body = body;
        }
    }

    private void answer(HttpExchange ex, Endpoint endpoint) throws IOException {
        Answer a;
        try {
            a = endpoint.handle(new Http.Req(ex, ex.getRequestURI().getPath(), 0));
        } catch (Exception e) {
            a = error(500, "server_error", String.valueOf(e));
        }
        byte[] raw = a.body == null ? new byte[0] : a.body.toString().getBytes(StandardCharsets.UTF_8);
        if (a.location != null) ex.getResponseHeaders().set("Location", a.location);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(a.status, raw.length == 0 ? -1 : raw.length);
        if (raw.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw);
            }
        }
        ex.close();
    }

    private static Answer error(int status, String code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("error_description", description);
        return new Answer(status, null, o);
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /**
     * The login page's submit: the authorization request's query with the user's e-mail
     * (username) and password as form fields. Right credentials: a redirect to the app's
     * redirect URI with a one-time code and the request's state; wrong ones: access_denied.
     */
    private Answer authorize(Http.Req r) {
        if (!"POST".equals(r.method)) return error(405, "invalid_request", "submit the login form");
        String redirect = r.q("redirect_uri");
        if (!clientId.equals(r.q("client_id")) || redirect == null) {
            return error(400, "unauthorized_client", "unknown client or no redirect_uri");
        }
        String state = r.q("state");
        String back = redirect + (redirect.contains("?") ? "&" : "?") + (state == null ? "" : "state=" + enc(state) + "&");
        if (!"code".equals(r.q("response_type"))) return new Answer(302, back + "error=unsupported_response_type", null);
        JsonObject user = accounts.signIn(r.field("username"), r.field("password"));
        if (user == null) return new Answer(302, back + "error=access_denied", null);
        String code = B64.encodeToString(bytes(24));
        Map<String, String> grant = new ConcurrentHashMap<>();
        grant.put("redirect_uri", redirect);
        grant.put("sub", user.get("sub").getAsString());
        grant.put("email", user.get("email").getAsString());
        grant.put("name", user.get("name").getAsString());
        grant.put("access_token", user.get("accessToken").getAsString());
        for (String k : List.of("nonce", "code_challenge", "code_challenge_method")) {
            if (r.q(k) != null) grant.put(k, r.q(k));
        }
        codes.put(code, grant);
        return new Answer(302, back + "code=" + enc(code), null);
    }

    /** The token endpoint: redeems a code once, for the client and redirect URI it was given to. */
    private Answer token(Http.Req r) throws Exception {
        if (!"authorization_code".equals(r.field("grant_type"))) return error(400, "unsupported_grant_type", "authorization_code only");
        String code = r.field("code");
        Map<String, String> grant = code == null ? null : codes.remove(code);
        if (grant == null) return error(400, "invalid_grant", "unknown or used code");
        if (!clientId.equals(r.field("client_id")) || !grant.get("redirect_uri").equals(r.field("redirect_uri"))) {
            return error(400, "invalid_grant", "client or redirect_uri differs from the authorization request");
        }
        String challenge = grant.get("code_challenge");
        if (challenge != null) {
            String verifier = r.field("code_verifier");
            String made = verifier == null ? null : "S256".equals(grant.get("code_challenge_method"))
                    ? B64.encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)))
                    : verifier;
            if (!challenge.equals(made)) return error(400, "invalid_grant", "PKCE verification failed");
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer());
        claims.addProperty("sub", grant.get("sub"));
        claims.addProperty("aud", clientId);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        claims.addProperty("email", grant.get("email"));
        claims.addProperty("name", grant.get("name"));
        if (grant.containsKey("nonce")) claims.addProperty("nonce", grant.get("nonce"));
        JsonObject o = new JsonObject();
        o.addProperty("access_token", grant.get("access_token"));
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 3600);
        o.addProperty("id_token", jwt(claims));
        return new Answer(200, null, o);
    }

    /** An ID token signed RS256 with the provider's key. */
    private String jwt(JsonObject claims) throws Exception {
        String head = B64.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"idp\"}".getBytes(StandardCharsets.UTF_8));
        String body = B64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(key);
        s.update((head + "." + body).getBytes(StandardCharsets.US_ASCII));
        return head + "." + body + "." + B64.encodeToString(s.sign());
    }

    private byte[] bytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }
}
