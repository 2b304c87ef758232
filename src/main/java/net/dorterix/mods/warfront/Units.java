/*
 * Multiplies a long amount by its unit's factor, so convert(3, kHE) returns 3000.
 */
package net.dorterix.mods.warfront;

public enum Units {
    HE(1),
    kHE(1000),
    MHE(1000000);

    int value = 1;

    Units(int value) {
        this.value = value;
    }

    public static long convert(long base, Units unit) {
        return base * unit.value;
    }
}
