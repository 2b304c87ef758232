// Stand-in for GeckoLib 3 (not on Maven Central): one AnimationData per id.
package software.bernie.geckolib3.core.manager;

import java.util.*;
import software.bernie.geckolib3.core.IAnimatable;

public class AnimationFactory {
    private final IAnimatable animatable;
    private final Map<Integer, AnimationData> data = new HashMap<>();

    public AnimationFactory(IAnimatable animatable) { this.animatable = animatable; }

    public synchronized AnimationData getOrCreateAnimationData(int uniqueID) {
        AnimationData d = data.get(uniqueID);
        if (d == null) {
            data.put(uniqueID, d = new AnimationData());
            animatable.registerControllers(d);
        }
        return d;
    }
}
