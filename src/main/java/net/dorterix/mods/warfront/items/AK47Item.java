/*
 * A GunItem with id "ak47" and a maximum ammo of 30.
 */
package net.dorterix.mods.warfront.items;

public class AK47Item extends GunItem {

    public AK47Item() {
        super("ak47", 30);
    }
}
