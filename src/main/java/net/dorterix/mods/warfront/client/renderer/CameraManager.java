/*
 * Turns recoil jolts into camera offsets that fade away over time. joltCamera adds to two
 * amplitudes and can also feed the look smoothers. tick shrinks the amplitudes by a fixed factor
 * on each call. getCameraRotations and getFov read the amplitudes back out as rotation and FOV
 * offsets. getLookRotationDelta takes values out of the smoothers using the time that has passed
 * since its previous call.
 */
package net.dorterix.mods.warfront.client.renderer;

import com.mojang.blaze3d.Blaze3D;
import com.mojang.math.Vector3f;

import java.util.Random;

import net.minecraft.Util;
import net.minecraft.util.Mth;
import net.dorterix.mods.warfront.util.MutableVector2f;

public class CameraManager {
    private static final Random random = new Random();
    private FloatSmoother lookPitchSmoother = new FloatSmoother(1.0F);
    private FloatSmoother lookYawSmoother = new FloatSmoother(1.0F);
    /**
     * Float.MIN_VALUE is the smallest positive float, so the dt on the first call is about the
     * whole current time value.
     */
    private float lastLookTime = Float.MIN_VALUE;

    private float largeAmpSlowFade;

    private float smallAmpQuickFade;

    public void randomRecoil(float amp, boolean addLook) {
        // The second amplitude is half of amp with a random sign: amp 4 gives +2 or -2.
        joltCamera(amp, amp * (random.nextBoolean() ? 1 : -1) / 2.0F, addLook);
    }

    public void joltCamera(float xAmp, float ampZ, boolean addLook) {
        if (addLook) {
            this.lookPitchSmoother.add(-xAmp);
            this.lookYawSmoother.add(ampZ);
        }
        this.largeAmpSlowFade += xAmp;
        // The quick-fade amplitude gets half of each jolt: xAmp 4 adds 4 and 2.
        this.smallAmpQuickFade += xAmp / 2.0F;
    }

    public void tick() {
        // Only positive amplitudes are scaled. For example, 10 becomes 7, then 4.9 (×0.7), while 5
        // becomes 1.25 (×0.25).
        if (this.largeAmpSlowFade > 0.0F)
            this.largeAmpSlowFade *= 0.7F;
        if (this.smallAmpQuickFade > 0.0F)
            this.smallAmpQuickFade = (float)(this.smallAmpQuickFade * 0.25D);
    }

    public void getLookRotationDelta(MutableVector2f vec) {
        float time = (float)Blaze3D.m_83640_();
        float dt = time - this.lastLookTime;
        this.lastLookTime = time;
        vec.set(
                this.lookPitchSmoother.getAndDecelerate(dt * 2.0F),
                this.lookYawSmoother.getAndDecelerate(dt * 2.0F));
    }

    public void getCameraRotations(float dt, Vector3f vec) {
        float ticks = Util.m_137550_() / 20.0F;
        float value = Mth.m_14031_(ticks * 0.35F);
        // The oscillating value is scaled by the slow amplitude, so this roll dies out as tick
        // decays it.
        float z = value / 2.0F * this.largeAmpSlowFade;
        vec.m_122245_(-this.smallAmpQuickFade, 0.0F, z);
    }

    public float getFov(float dt) {
        float ticks = Util.m_137550_() / 20.0F;
        float value = Mth.m_14031_(ticks * 0.5F);
        // With a value of 1 and an amplitude of 10, this gives -0.08.
        return (value / 125.0F) * -this.largeAmpSlowFade;
    }
}
