/*
 * Immutable point of three double coordinates, set once in the constructor.
 */
package net.dorterix.mods.warfront.client;

public class Location {
    public final double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
