// Stand-in for the game's main (Minecraft with Fabric Loader): starts the client and its mods, then returns.
package net.minecraft.client.main;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

public class Main {
    public static void main(String[] args) {
        new class_310();
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }
}
