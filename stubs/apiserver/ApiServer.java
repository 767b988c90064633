// Stand-in for the service's API server, which can't be had here. codes keeps each code sent, for the phone's reader.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadLocalRandom;

public class ApiServer {
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    public final Set<String> accounts = ConcurrentHashMap.newKeySet();
    public final Map<String, String> phones = new ConcurrentHashMap<>();
    public final List<Map<String, String>> activities = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    public volatile Headers lastHeaders;
    private final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);

    public ApiServer() throws IOException {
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
        String path = exchange.getRequestURI().getPath();
        String account = form.getOrDefault("phone", form.getOrDefault("account", form.get("email")));
        String code = form.getOrDefault("regsms", form.getOrDefault("email_sms", form.get("twocode")));
        Object reply;
        if (path.matches("/appapi/(getsms|getotp|getBindPhoneCode)")) {
            codes.put(account, String.format("%06d", ThreadLocalRandom.current().nextInt(1000000)));
            reply = Map.of("code", 1, "data", "Code sent to " + account);
        } else if (path.matches("/appapi/(register2?|bindPhone)")) {
            boolean bind = path.endsWith("bindPhone");
            if (!code.equals(codes.get(account))) {
                reply = Map.of("code", 0, "msg", "Wrong verification code");
            } else if (!bind && !accounts.add(account)) {
                reply = Map.of("code", 0, "msg", "Account already registered");
            } else {
                codes.remove(account);
                if (bind) phones.put(account, form.get("mobile_type"));
                reply = Map.of("code", 1, "data", bind ? "Phone bound to " + account : "Registered");
            }
        } else {
            reply = path.equals("/appapi/activityList") ? Map.of("code", 1, "data", activities) : pictures.get(path);
        }
        byte[] body = reply == null ? new byte[0] : reply instanceof byte[] ? (byte[]) reply : JSON.toJSONBytes(reply);
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
