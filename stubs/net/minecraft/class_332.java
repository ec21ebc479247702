// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The draw context: keeps what is drawn, the background and each centred text with its position. */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        method_25300(renderer, text.getString(), centerX, y, color);
    }

    public void method_25300(class_327 renderer, String text, int centerX, int y, int color) {
        drawn.add(centerX + "," + y + " " + text);
    }
}
