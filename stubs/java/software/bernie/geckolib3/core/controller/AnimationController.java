// Stand-in for GeckoLib 3 (not on Maven Central): draws nothing; markNeedsReload() stands for the
// renderer's next frame and runs the predicate once.
package software.bernie.geckolib3.core.controller;

import software.bernie.geckolib3.core.*;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }

    private final String name;
    private final IAnimationPredicate<T> predicate;
    private AnimationBuilder current;
    private AnimationState state = AnimationState.Stopped;

    /**
     * The animatable and transition length are ignored, so the state never becomes Transitioning;
     * GeckoLib blends between animations over that length.
     */
    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> predicate) {
        this.name = name;
        this.predicate = predicate;
    }

    public void setAnimation(AnimationBuilder b) {
        current = b;
        state = b == null || b.getRawAnimationList().isEmpty() ? AnimationState.Stopped : AnimationState.Running;
    }

    public void markNeedsReload() {
        if (predicate.test(new AnimationEvent<>(this)) == PlayState.STOP) state = AnimationState.Stopped;
    }

    public AnimationState getAnimationState() { return state; }
    public String getName() { return name; }
    public String getCurrentAnimationName() { return state == AnimationState.Stopped ? null : current.getRawAnimationList().get(0); }
}
