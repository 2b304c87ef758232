// Stand-in for GeckoLib 3 (not on Maven Central).
package software.bernie.geckolib3.core;

public enum PlayState { CONTINUE, STOP }
