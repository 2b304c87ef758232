// Stand-in for Minecraft 1.18.2 (host): the game window: scaled size, title and icon.
package com.mojang.blaze3d.platform;

import java.io.IOException;
import java.io.InputStream;

public class Window {
    private final int width, height;
    private volatile String title = "Minecraft 1.18.2";
    /** The thread that last set the title: GLFW takes window calls on the game's main thread only. */
    public volatile Thread titleThread;

    public Window(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int m_85445_() { return width; }

    public int m_85446_() { return height; }

    public void m_85422_(String title) {
        this.title = title;
        titleThread = Thread.currentThread();
    }

    public String getTitle() { return title; }

    public void m_85395_(InputStream icon16, InputStream icon32) {
        try {
            icon16.readAllBytes();
            icon32.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Couldn't set icon", e);
        }
    }
}
