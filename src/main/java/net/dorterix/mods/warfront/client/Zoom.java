package net.dorterix.mods.warfront.client;

import net.minecraft.client.Minecraft;
import net.dorterix.mods.warfront.WarfrontMod;

/**
 * Applies zoom and sensitivity to the game's options. The values the player had when this was
 * built are kept in WarfrontMod.Storage as the base.
 */
public class Zoom {
    private final Minecraft mc;

    public Zoom(Minecraft mc) {
        this.mc = mc;
        WarfrontMod.Storage.fov = mc.f_91066_.f_92068_;
        WarfrontMod.Storage.sens = mc.f_91066_.f_92053_;
    }

    public void setSens(double sens) {
        mc.f_91066_.f_92053_ = WarfrontMod.Storage.sens * sens;
    }

    public void setZoom(float zoom) {
        setZoom(zoom, (float) WarfrontMod.Storage.fov);
    }

    /**
     * A zoom of 2 halves the field of view; 0 or less sets it to fov.
     */
    public void setZoom(float zoom, float fov) {
        mc.f_91066_.f_92068_ = zoom <= 0 ? fov : fov / zoom;
    }
}
