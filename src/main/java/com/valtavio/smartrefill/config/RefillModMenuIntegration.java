/*
 * Gives Mod Menu a factory that builds the settings screen, with the screen it is handed as
 * parent.
 */
package com.valtavio.smartrefill.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class RefillModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return RefillConfigScreen::new;
    }
}
