// Stand-in for GeckoLib 3 (not on Maven Central): animation names; the loop flag is not kept.
package software.bernie.geckolib3.core.builder;

import java.util.*;

public class AnimationBuilder {
    private final List<String> names = new ArrayList<>();

    public AnimationBuilder addAnimation(String name) { names.add(name); return this; }
    public AnimationBuilder addAnimation(String name, boolean loop) { return addAnimation(name); }
    public List<String> getRawAnimationList() { return names; }
}
