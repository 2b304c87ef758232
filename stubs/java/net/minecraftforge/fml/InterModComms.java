// Stand-in for Forge 40 (host): messages between mods, queued until the receiver reads them.
package net.minecraftforge.fml;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
    private static final List<IMCMessage> QUEUE = new CopyOnWriteArrayList<>();

    public record IMCMessage(String senderModId, String modId, String method, Supplier<?> messageSupplier) {}

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        QUEUE.add(new IMCMessage(modId, modId, method, thing));
        return true;
    }

    /** Hands the receiver its messages, each once. */
    public static Stream<IMCMessage> getMessages(String modId) {
        List<IMCMessage> mine = QUEUE.stream().filter(m -> m.modId().equals(modId)).toList();
        QUEUE.removeAll(mine);
        return mine.stream();
    }
}
