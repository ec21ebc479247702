// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

/** A screen handler. */
public class class_1703 {
    public final int field_7763;

    public class_1703(int syncId) {
        field_7763 = syncId;
    }
}
