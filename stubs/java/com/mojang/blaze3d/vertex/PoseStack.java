// Stand-in for Minecraft 1.18.2 (host): a stack of poses (translation and scale only).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import com.mojang.math.Quaternion;

public class PoseStack {
    private final Deque<double[]> stack = new ArrayDeque<>();
    private double[] pose = {0, 0, 0, 1, 1, 1};

    public void m_85836_() { stack.push(pose.clone()); }

    public void m_85849_() {
        if (stack.isEmpty()) throw new IllegalStateException("Pose stack is empty");
        pose = stack.pop();
    }

    public void m_85837_(double x, double y, double z) {
        pose[0] += x * pose[3];
        pose[1] += y * pose[4];
        pose[2] += z * pose[5];
    }

    public void m_85841_(float x, float y, float z) {
        pose[3] *= x;
        pose[4] *= y;
        pose[5] *= z;
    }

    public void m_85845_(Quaternion rotation) {}

    public Pose m_85850_() { return new Pose(); }

    /** The top pose; nothing here reads it. */
    public static class Pose {}
}
