// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

/** A slider holding a value within 0..1. */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    /** Moves the slider, as a drag does. */
    public void setValue(double value) {
        field_22753 = Math.max(0, Math.min(1, value));
        method_25344();
        method_25346();
    }
}
