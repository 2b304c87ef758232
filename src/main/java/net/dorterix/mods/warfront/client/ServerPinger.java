/*
 * Opens a socket on a background thread, sends a handshake packet and an empty status request,
 * then reads one reply packet and takes the online player count from its JSON. Lengths, packet ids
 * and the protocol number go through writeVarInt and readVarInt. An IOException is rethrown as a
 * CompletionException, so callers see every failure through the returned future rather than as a
 * thrown exception.
 */
package net.dorterix.mods.warfront.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;

/**
 * Asks a game server for its status, as the server list does: handshake, status request, JSON
 * reply. The address is "host[:port]", port 25565 by default.
 */
public class ServerPinger {
    public static CompletableFuture<Status> ping(String ip) {
        return CompletableFuture.supplyAsync(() -> {
            // Splitting at the last colon means "a:25570" gives host "a" and port 25570; a port
            // that parseInt rejects fails the future with NumberFormatException.
            String host = ip.contains(":") ? ip.substring(0, ip.lastIndexOf(':')) : ip;
            int port = ip.contains(":") ? Integer.parseInt(ip.substring(ip.lastIndexOf(':') + 1)) : 25565;
            try (Socket socket = new Socket()) {
                // 3000 ms bounds the connect and, through setSoTimeout, every later read, so a
                // silent server ends the future with a timeout instead of blocking the thread.
                socket.connect(new InetSocketAddress(host, port), 3000);
                socket.setSoTimeout(3000);
                ByteArrayOutputStream handshake = new ByteArrayOutputStream();
                // Handshake body in order: packet id 0, protocol number 758, the host as a
                // length-prefixed UTF-8 string, the port in two bytes, then a final VarInt 1.
                handshake.write(0);
                writeVarInt(handshake, 758);
                byte[] hostBytes = host.getBytes(StandardCharsets.UTF_8);
                writeVarInt(handshake, hostBytes.length);
                handshake.write(hostBytes);
                // The high byte goes first; OutputStream.write keeps only the low 8 bits of each
                // int, so 25565 is sent as 0x63, 0xDD.
                handshake.write(port >> 8);
                handshake.write(port);
                writeVarInt(handshake, 1);
                OutputStream out = socket.getOutputStream();
                // The handshake is built in a buffer first because its length must be written, as
                // a VarInt, ahead of the body.
                writeVarInt(out, handshake.size());
                handshake.writeTo(out);
                // The status request is a packet of length 1 whose only byte is id 0.
                out.write(new byte[]{1, 0});
                DataInputStream in = new DataInputStream(socket.getInputStream());
                // The first VarInt, the packet length, is discarded because the JSON string
                // carries its own length; the second is the packet id, which must be 0.
                readVarInt(in);
                if (readVarInt(in) != 0) throw new IOException("Not a status reply");
                String json = new String(in.readNBytes(readVarInt(in)), StandardCharsets.UTF_8);
                JsonObject status = JsonParser.parseString(json).getAsJsonObject();
                // Only players.online is read; a reply lacking either key fails inside Gson, and
                // the future reports that too.
                return new Status(status.getAsJsonObject("players").get("online").getAsInt());
            } catch (IOException e) {
                throw new CompletionException(e);
            }
        });
    }

    /**
     * Emits seven bits at a time, lowest first, with the top bit set on every byte but the last:
     * 300 becomes 0xAC, 0x02. The unsigned shift ends negative values after five bytes.
     */
    private static void writeVarInt(OutputStream out, int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    /**
     * Reverses writeVarInt over at most five bytes; a fifth byte that still has its top bit set
     * throws, and a stream ending early throws from readUnsignedByte.
     */
    private static int readVarInt(DataInputStream in) throws IOException {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            int b = in.readUnsignedByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IOException("VarInt too big");
    }

    /**
     * Result of a successful ping, holding only the online count parsed from the reply.
     */
    public static class Status {
        private final int players;

        Status(int players) {
            this.players = players;
        }

        public int getPlayers() {
            return players;
        }
    }
}
