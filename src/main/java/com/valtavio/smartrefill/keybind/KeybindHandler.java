/*
 * Registers a key that switches the whole mod on or off and polls it once per client tick. Each
 * press flips the enabled flag, saves it at once and, when chat messages are on and a player
 * exists, tells the player the new state.
 */
package com.valtavio.smartrefill.keybind;

import com.valtavio.smartrefill.SmartRefillMod;
import com.valtavio.smartrefill.config.RefillConfig;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class KeybindHandler {

    private static class_304 toggleKey;

    public static void register() {
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.smartrefill.toggle",
                class_3675.class_307.field_1668,
                82, // R key
                "category.smartrefill"
        ));

        SmartRefillMod.LOGGER.debug("Keybind registered: R");
    }

    public static void tick(class_310 client) {
        // Does nothing until register has stored the key.
        if (toggleKey == null) return;

        // Loops until method_1436 returns false, so one tick can flip the flag several times; an
        // even number of presses leaves it as it was, saving after each flip.
        while (toggleKey.method_1436()) {
            RefillConfig config = RefillConfig.getInstance();
            config.enabled = !config.enabled;
            RefillConfig.save();

            if (config.chatMessages && client.field_1724 != null) {
                String status = config.enabled ? "§aSmart Refill Enabled" : "§cSmart Refill Disabled";
                client.field_1724.method_7353(class_2561.method_43470(status), false);
            }

            SmartRefillMod.LOGGER.info("Smart Refill {}", config.enabled ? "enabled" : "disabled");
        }
    }
}
