// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

import java.util.Arrays;

/** The player's inventory: 0-8 hotbar, 9-35 main. */
public class class_1661 {
    private final class_1799[] slots = new class_1799[36];

    public class_1661() {
        Arrays.fill(slots, class_1799.field_8037);
    }

    public class_1799 method_5438(int slot) {
        return slots[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        slots[slot] = stack;
    }
}
