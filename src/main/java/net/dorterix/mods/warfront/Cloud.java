/*
 * Holds client-side static status values that other code can read and overwrite, starting as not
 * banned, up to date, offline, zero players and a ban reason of "None".
 */
package net.dorterix.mods.warfront;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class Cloud {

    public static boolean isBanned = false;
    public static boolean notifiedOfBan = false;
    public static boolean isUpToDate = true;
    public static String banReason = "None";
    public static boolean notifiedOfUpdate = false;
    public static String version = "1.1.2";
    public static boolean serverOnline = false;
    public static int playersOnline = 0;
}
