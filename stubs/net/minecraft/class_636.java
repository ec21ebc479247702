// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

/** The interaction manager. */
public class class_636 {

    /** A swap exchanges the player screen's slot (9-35 main inventory, 36-44 hotbar) with hotbar slot button. */
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_746 player) {
        if (action != class_1713.field_7791) return;
        class_1661 inventory = player.method_31548();
        int invSlot = slot >= 36 ? slot - 36 : slot;
        class_1799 moved = inventory.method_5438(invSlot);
        inventory.method_5447(invSlot, inventory.method_5438(button));
        inventory.method_5447(button, moved);
    }
}
