/*
 * The replacement server for this project: the app's backend cannot be had, so this small working
 * server, on the JDK's HTTP server, answers every address the app calls. Its state lives in memory,
 * seeded from stubs/server/data.json; Backend does the work. The /v1/ GET answers are plain JSON;
 * the /API/ and /API2/ POST parameters and answers are 3DES-encrypted as the app's EncryptUtil and
 * DecodeUitl do. It also serves the pictures: one plain placeholder for every picture, the uploaded
 * avatars, and a real QR image of each activation code.
 *
 * Start it alone with: mvn -q compile exec:java -Dexec.mainClass=server.ReplacementServer [-Dexec.args=PORT]
 */
package server;

import com.alnezo.config.AppConfig;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class ReplacementServer {

    private final Backend backend;
    private HttpServer httpServer;

    public ReplacementServer(String dataFile) throws IOException {
        backend = new Backend(dataFile);
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        String base = new ReplacementServer("stubs/server/data.json").start(port);
        System.out.println("Replacement server at " + base + " (set -Dalnezo.server=" + base + ")");
    }

    /**
     * Listens on the loopback port (0 takes a free one) and returns the base address.
     */
    public String start(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        httpServer.createContext("/", this::handle);
        httpServer.start();
        String base = "http://127.0.0.1:" + httpServer.getAddress().getPort();
        backend.setBase(base);
        return base;
    }

    public void stop() {
        httpServer.stop(0);
    }

    /** Goes back to the seeded state. */
    public void reset() throws IOException {
        backend.load();
    }

    /** The last code sent by SMS to the number, as the phone would receive it. */
    public String sentCode(String mobile) {
        return backend.sentCode(mobile);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/v1/")) {
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery(), false);
                String name = path.substring("/v1/".length());
                String type = name.endsWith(".html") ? "text/html" : "application/json";
                send(exchange, type, backend.get(name, params).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/API/") || path.startsWith("/API2/")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String answer = backend.post(path.substring(1), parse(body, true));
                byte[] cipher = crypt(Cipher.ENCRYPT_MODE, answer.getBytes(StandardCharsets.UTF_8));
                send(exchange, "text/plain", Base64.getEncoder().encode(cipher));
            } else if (path.startsWith("/img/")) {
                send(exchange, "image/png", png(placeholder()));
            } else if (path.startsWith("/qr/")) {
                send(exchange, "image/png", png(qrCode(path.substring(4).replace(".png", ""))));
            } else if (path.startsWith("/upload/") && "POST".equals(exchange.getRequestMethod())) {
                backend.upload(path.substring(8), exchange.getRequestBody().readAllBytes());
                send(exchange, "text/plain", new byte[0]);
            } else if (path.startsWith("/avatar/") && backend.uploaded(path.substring(8)) != null) {
                send(exchange, "image/jpeg", backend.uploaded(path.substring(8)));
            } else {
                exchange.sendResponseHeaders(404, -1);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        }
        exchange.close();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Reads a query or form text; with encrypted, each value is then decrypted.
     */
    private static Map<String, String> parse(String text, boolean encrypted) {
        Map<String, String> params = new HashMap<>();
        if (text == null) {
            return params;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (encrypted) {
                value = new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(value)), StandardCharsets.UTF_8);
            }
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), value);
        }
        return params;
    }

    /** DESede/ECB/PKCS5Padding keyed by AppConfig.THREEDSKEY zero-padded to 24 bytes, as the app does. */
    private static byte[] crypt(int mode, byte[] input) {
        try {
            byte[] key = Arrays.copyOf(AppConfig.THREEDSKEY.getBytes(StandardCharsets.UTF_8), 24);
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key, "DESede"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static BufferedImage placeholder() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, new Color(0x90, 0xCA, 0xF9).getRGB());
            }
        }
        return image;
    }

    private static BufferedImage qrCode(String text) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            return image;
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static byte[] png(BufferedImage image) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
