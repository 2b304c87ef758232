// Stand-in for Minecraft 1.18.2 (host): a decoded image; nothing of it is kept.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;
import javax.imageio.ImageIO;

public class NativeImage {
    private NativeImage() {}

    public static NativeImage m_85060_(String base64) throws IOException {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            throw new IOException("Bad base64 image", e);
        }
        // Decoded with ImageIO here; the game decodes with STB into native memory.
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) throw new IOException("Not an image");
        return new NativeImage();
    }
}
