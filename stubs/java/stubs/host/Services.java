// Stand-in for the outside services a run needs (host): a small web server on this machine for
// the cloud status file and the skin image, and the game server's status reply (server-list ping)
// with the stand-in server's own player count.
package stubs.host;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class Services {
    private static HttpServer web;
    private static ServerSocket game;
    /** The status file served, "ip=<game server>;version=<mod version>;bans=<uuid:reason,...>;". */
    public static volatile String status;

    /** Starts both services and points the mod's settings at them, unless already set. */
    public static synchronized void start() throws IOException {
        if (web != null) return;
        game = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(Services::serveGame, "status-server");
        t.setDaemon(true);
        t.start();
        status = "ip=127.0.0.1:" + game.getLocalPort() + ";version=1.1.2;bans=;";
        web = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        web.createContext("/warfront/index.txt", ex -> reply(ex, status.getBytes(StandardCharsets.UTF_8)));
        web.createContext("/full/512/", ex -> reply(ex, skin()));
        web.start();
        String base = "http://127.0.0.1:" + web.getAddress().getPort();
        if (System.getProperty("wf.cloud.url") == null) System.setProperty("wf.cloud.url", base + "/warfront/index.txt");
        if (System.getProperty("wf.skin.url") == null) System.setProperty("wf.skin.url", base + "/full/512/");
    }

    private static void reply(com.sun.net.httpserver.HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static byte[] skin() throws IOException {
        BufferedImage img = new BufferedImage(16, 32, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < 32; y++) for (int x = 0; x < 16; x++) img.setRGB(x, y, y < 8 ? 0xFFC89664 : 0xFF3C5AA0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Answers the status query: handshake, status request, then the JSON status; echoes a ping. */
    private static void serveGame() {
        while (!game.isClosed()) {
            try (Socket s = game.accept()) {
                DataInputStream in = new DataInputStream(s.getInputStream());
                DataOutputStream out = new DataOutputStream(s.getOutputStream());
                // The handshake and status request are skipped without checking their ids, so a
                // handshake asking for login still gets the status reply, where a real server
                // would switch to login.
                in.readNBytes(readVarInt(in));
                in.readNBytes(readVarInt(in));
                int online = Host.server == null ? 0 : Host.server.m_6846_().m_11314_().size();
                byte[] json = ("{\"version\":{\"name\":\"1.18.2\",\"protocol\":758},\"players\":{\"max\":20,\"online\":" + online
                        + "},\"description\":{\"text\":\"Warfront\"}}").getBytes(StandardCharsets.UTF_8);
                ByteArrayOutputStream packet = new ByteArrayOutputStream();
                packet.write(0);
                writeVarInt(packet, json.length);
                packet.write(json);
                writeVarInt(out, packet.size());
                packet.writeTo(out);
                int len = readVarInt(in);
                writeVarInt(out, len);
                out.write(in.readNBytes(len));
            } catch (IOException ignored) {
            }
        }
    }

    static int readVarInt(DataInputStream in) throws IOException {
        int value = 0;
        for (int i = 0; ; i += 7) {
            int b = in.readUnsignedByte();
            value |= (b & 0x7F) << i;
            if ((b & 0x80) == 0) return value;
            if (i > 28) throw new IOException("VarInt too big");
        }
    }

    private static void writeVarInt(java.io.OutputStream out, int value) {
        try {
            while ((value & ~0x7F) != 0) {
                out.write((value & 0x7F) | 0x80);
                value >>>= 7;
            }
            out.write(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
