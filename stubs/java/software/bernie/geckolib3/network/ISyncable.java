// Stand-in for GeckoLib 3 (not on Maven Central).
package software.bernie.geckolib3.network;

public interface ISyncable {
    void onAnimationSync(int id, int state);
}
