// Stand-in for Mod Menu: only what Smart Refill calls.
package com.terraformersmc.modmenu.api;

/** The "modmenu" entrypoint. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
