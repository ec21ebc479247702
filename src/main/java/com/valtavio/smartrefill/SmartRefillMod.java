/*
 * Client entry point that loads the refill settings, registers the toggle key and resets inventory
 * tracking, then runs both handlers at the end of every client tick. Inside each tick the key is
 * handled before the inventory pass, so a toggle already applies to that same tick's refill check.
 */
package com.valtavio.smartrefill;

import com.valtavio.smartrefill.config.RefillConfig;
import com.valtavio.smartrefill.handler.InventoryHandler;
import com.valtavio.smartrefill.keybind.KeybindHandler;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmartRefillMod implements ClientModInitializer {

    public static final String MOD_ID = "smartrefill";
    public static final String MOD_NAME = "Smart Refill";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    @Override
    public void onInitializeClient() {
        // Load config
        RefillConfig.load();

        // Register keybind
        KeybindHandler.register();

        // Initialize inventory handler
        InventoryHandler.init();

        // Register tick event
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            KeybindHandler.tick(client);
            InventoryHandler.tick(client);
        });

        LOGGER.info("{} initialized!", MOD_NAME);
    }
}
