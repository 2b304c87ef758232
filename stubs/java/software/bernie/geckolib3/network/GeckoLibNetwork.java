// Stand-in for GeckoLib 3 (not on Maven Central): keeps syncables by class name; no networking.
package software.bernie.geckolib3.network;

import java.util.*;

public class GeckoLibNetwork {
    private static final Map<String, ISyncable> SYNCABLES = new HashMap<>();

    public static synchronized void registerSyncable(ISyncable s) { SYNCABLES.put(s.getClass().getName(), s); }
}
