// Stand-in for GeckoLib 3 (not on Maven Central): no networking.
package software.bernie.geckolib3.network;

public class GeckoLibNetwork {
    public static void registerSyncable(ISyncable syncable) {}
}
