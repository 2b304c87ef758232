/*
 * Holds a reusable pair of floats; set writes both together, and both read 0 before any set.
 */
package net.dorterix.mods.warfront.util;

public class MutableVector2f {
    private float x;
    private float y;

    public void set(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
