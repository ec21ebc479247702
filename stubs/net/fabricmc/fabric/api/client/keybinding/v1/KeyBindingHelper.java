// Stand-in for Fabric API: only what Smart Refill calls.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

public final class KeyBindingHelper {
    /** Adds the binding to the game's keys, so that presses reach it. */
    public static class_304 registerKeyBinding(class_304 binding) {
        class_304.KEYS.add(binding);
        return binding;
    }
}
