// Stand-in for Forge 40 (host): camera events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class EntityViewRenderEvent extends Event {
    private final double partialTicks;

    /**
     * Keeps only the partial ticks, while Forge's event also carries the renderer and camera.
     */
    public EntityViewRenderEvent(double partialTicks) { this.partialTicks = partialTicks; }

    public double getPartialTicks() { return partialTicks; }

    /** Set up of the camera's rotation for a frame; listeners may change it. */
    public static class CameraSetup extends EntityViewRenderEvent {
        private float yaw, pitch, roll;

        public CameraSetup(double partialTicks, float yaw, float pitch, float roll) {
            super(partialTicks);
            this.yaw = yaw;
            this.pitch = pitch;
            this.roll = roll;
        }

        public float getYaw() { return yaw; }

        public void setYaw(float yaw) { this.yaw = yaw; }

        public float getPitch() { return pitch; }

        public void setPitch(float pitch) { this.pitch = pitch; }

        public float getRoll() { return roll; }

        public void setRoll(float roll) { this.roll = roll; }
    }
}
