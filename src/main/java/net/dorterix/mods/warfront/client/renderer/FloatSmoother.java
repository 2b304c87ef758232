package net.dorterix.mods.warfront.client.renderer;

/**
 * An amount handed out over time: each call gives the part of what is left that the elapsed time
 * times the rate allows, all of it once that reaches 1.
 */
public class FloatSmoother {
    private final float rate;
    private float remaining;

    public FloatSmoother(float rate) {
        this.rate = rate;
    }

    public void add(float amount) {
        remaining += amount;
    }

    public float getAndDecelerate(float dt) {
        float step = remaining * Math.min(1.0F, Math.max(0.0F, dt * rate));
        remaining -= step;
        return step;
    }
}
