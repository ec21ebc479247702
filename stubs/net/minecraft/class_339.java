// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

/** A clickable widget. */
public abstract class class_339 {
    public final int x, y, width, height;
    public class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    void method_25394(class_332 context) {
        context.method_27534(null, message, x + width / 2, y + height / 2, 0xFFFFFF);
    }
}
