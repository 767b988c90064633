// Stand-in for the service's API server, which can't be had here: it runs on 127.0.0.1 at a free port and answers
// {"code":1,"data":...} or {"code":0,"msg":"..."}. codes keeps each code sent, for the caller that plays the phone.
package apiserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Map<String, String> accounts = new ConcurrentHashMap<>();
    public volatile Headers lastHeaders;
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    public ApiServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        lastHeaders = exchange.getRequestHeaders();
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(kv[0], URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        String reply;
        switch (exchange.getRequestURI().getPath()) {
            case "/appapi/getsms":
            case "/appapi/getotp":
                String to = form.get("phone");
                codes.put(to, String.format("%06d", random.nextInt(1000000)));
                reply = ok("Code sent to " + to);
                break;
            case "/appapi/register":
                reply = register(form.get("email"), form.get("regsms"), form.get("loginpwd"));
                break;
            case "/appapi/register2":
                reply = register(form.get("email"), form.get("email_sms"), form.get("password"));
                break;
            default:
                exchange.sendResponseHeaders(404, -1);
                return;
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String register(String account, String code, String password) {
        if (!code.equals(codes.get(account))) return fail("Wrong verification code");
        if (accounts.putIfAbsent(account, password) != null) return fail("Account already registered");
        codes.remove(account);
        return ok("Registered");
    }

    private static String ok(Object data) {
        return new JSONObject().fluentPut("code", 1).fluentPut("data", data).toJSONString();
    }

    private static String fail(String msg) {
        return new JSONObject().fluentPut("code", 0).fluentPut("msg", msg).toJSONString();
    }
}
