// Stand-in for Minecraft's DrawContext: draws in GUI coordinates onto an image.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;

public class class_332 {
    private final Graphics2D graphics;

    public class_332(Graphics2D graphics) { this.graphics = graphics; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_27535(textRenderer, text, centerX - textRenderer.method_1727(text.getString()) / 2, y, color);
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        graphics.setFont(textRenderer.font);
        graphics.setColor(new Color((color & 0xFCFCFCFC) >>> 2 | 0xFF000000, true));
        graphics.drawString(text.getString(), x + 1, y + 8);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text.getString(), x, y + 7);
        return x + textRenderer.method_1727(text.getString());
    }
}
