/*
 * Starts the mod through the same entrypoint lookup the game's main uses, then wires a player,
 * world, interaction manager and network handler into the client. The tests drive ticks by hand to
 * check refills, the toggle key, the config screen and saved settings. Each test gets a fresh
 * temporary game folder through the fabric.gameDir property. The static listener and key lists are
 * cleared before start-up, so registrations do not pile up from earlier tests.
 */
package com.valtavio.smartrefill;

import static org.junit.jupiter.api.Assertions.*;

import com.terraformersmc.modmenu.api.ModMenuApi;
import com.valtavio.smartrefill.config.RefillConfig;
import com.valtavio.smartrefill.config.RefillConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the mod as the game does, then plays through the stand-ins. */
class SmartRefillModTest {

    @TempDir
    Path gameDir;
    class_310 client;
    class_746 player = new class_746();
    class_1661 inventory = player.method_31548();
    class_634 server = new class_634();

    @BeforeEach
    void startGame() {
        // This must be set before the entrypoints run, since the config path is read from this
        // property on every call.
        System.setProperty("fabric.gameDir", gameDir.toString());
        // Without clearing, listeners from earlier tests would also run on each tick and the count
        // check below would fail.
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        class_304.KEYS.clear();
        // Constructing the client makes it the one method_1551 returns, which a screen's close
        // goes through.
        client = new class_310();
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
        // These are filled only after start-up, so the entrypoints run with no player or world.
        client.field_1724 = player;
        client.field_1687 = new class_638();
        client.field_1761 = new class_636();
        client.networkHandler = server;
    }

    static class_1799 stack(String item, int count) {
        // Stacks made here have no components, so method_31577 matches them by item alone.
        return new class_1799(item, 64, null, count);
    }

    Path settingsFile() {
        return gameDir.resolve("config/smartrefill.json");
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) client.tick();
    }

    /** Puts the last item of a stack in the hotbar slot, lets the mod see it, then uses it up. */
    void useUp(int slot, class_1799 last) {
        inventory.method_5447(slot, last);
        // This tick must see the filled slot before it is emptied.
        client.tick();
        inventory.method_5447(slot, class_1799.field_8037);
    }

    @Test
    void startRegistersKeyTickListenerAndSettings() {
        assertTrue(class_304.KEYS.stream().anyMatch(key -> key.keyCode == 82
                && key.translationKey.equals("key.smartrefill.toggle")));
        // One listener shows start-up registered exactly once.
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners.size());
        assertTrue(Files.exists(settingsFile()));
    }

    @Test
    void survivalRefillSwapsInTheLargestStackAfterTheDelay() {
        inventory.method_5447(9, stack("stone", 5));
        inventory.method_5447(10, stack("dirt", 64));
        inventory.method_5447(20, stack("stone", 30));
        useUp(3, stack("stone", 1));
        // With the default delay of 2, slot 3 is still empty one tick after useUp. The next tick
        // swaps in slot 20's 30 stone over slot 9's 5, and the dirt never matches.
        client.tick();
        assertTrue(inventory.method_5438(3).method_7960());
        client.tick();
        assertEquals(30, inventory.method_5438(3).method_7947());
        assertTrue(inventory.method_5438(20).method_7960());
        assertEquals(5, inventory.method_5438(9).method_7947());
    }

    @Test
    void creativeRefillGivesAFullStackAndTellsTheServer() {
        player.creative = true;
        useUp(4, new class_1799("egg", 16, null, 1));
        ticks(2);
        class_1799 refilled = inventory.method_5438(4);
        assertEquals(16, refilled.method_7947());
        // 40 is hotbar slot 4 plus 36, the player-screen numbering that class_636 uses for the
        // hotbar.
        assertEquals(new class_2873(40, refilled), server.sent.get(0));
    }

    @Test
    void toggleKeySwitchesTheModAndSaysSo() throws Exception {
        class_304.press(82);
        client.tick();
        assertFalse(RefillConfig.getInstance().enabled);
        // This relies on the pretty printer's spacing and requires the toggle to save at once.
        assertTrue(Files.readString(settingsFile()).contains("\"enabled\": false"));
        assertEquals("§cSmart Refill Disabled", player.chat.get(0));

        // The second press still toggles, but with messages off it adds no chat line.
        RefillConfig.getInstance().chatMessages = false;
        class_304.press(82);
        client.tick();
        assertTrue(RefillConfig.getInstance().enabled);
        assertEquals(1, player.chat.size());
    }

    @Test
    void configScreenTogglesSlidesSavesAndReturnsToItsParent() {
        class_437 parent = new class_437(class_2561.method_43470("Mods")) {};
        ModMenuApi modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        client.method_1507(modMenu.getModConfigScreenFactory().create(parent));
        class_437 screen = client.field_1755;
        class_332 context = new class_332();
        screen.method_25394(context, 0, 0, 0);
        assertEquals("background", context.drawn.get(0));
        // Exactly one background means the screen must not draw it again on top of the one
        // method_25394 already draws.
        assertEquals(1, context.drawn.stream().filter("background"::equals).count());

        class_4185 chat = (class_4185) widget(screen, "Chat Messages");
        chat.press();
        assertEquals("Chat Messages: §cOFF", chat.message.getString());
        class_357 slider = (class_357) widget(screen, "Refill Delay");
        // 0.35 of the 0-10 range is 3.5, which the screen must turn into 4.
        slider.setValue(0.35);
        assertEquals("Refill Delay: 4 ticks", slider.message.getString());
        // Reloading from disk shows that both changes were saved, not just set in memory.
        RefillConfig.load();
        assertFalse(RefillConfig.getInstance().chatMessages);
        assertEquals(4, RefillConfig.getInstance().refillDelay);

        ((class_4185) widget(screen, "Done")).press();
        assertSame(parent, client.field_1755);
    }

    static class_339 widget(class_437 screen, String label) {
        // orElseThrow fails the test when no widget's label starts with the text.
        return screen.widgets.stream().filter(w -> w.message.getString().startsWith(label)).findFirst().orElseThrow();
    }

    @Test
    void settingsSurviveARestartAndABrokenFileLeavesTheDefaults() throws Exception {
        RefillConfig.getInstance().creativeInfinite = false;
        RefillConfig.getInstance().refillDelay = 7;
        RefillConfig.save();
        RefillConfig.load();
        assertFalse(RefillConfig.getInstance().creativeInfinite);
        assertEquals(7, RefillConfig.getInstance().refillDelay);

        // The file is cut short, so parsing fails and load keeps fresh defaults. That includes
        // dropping the readable 5 and the creativeInfinite value saved above.
        Files.writeString(settingsFile(), "{\"refillDelay\": 5, \"enabled\": ");
        RefillConfig.load();
        assertTrue(RefillConfig.getInstance().creativeInfinite);
        assertEquals(2, RefillConfig.getInstance().refillDelay);
    }

    @Test
    void delaysZeroAndOneRefillAtOnceAndThreeTwoTicksLater() {
        // Each pass uses its own hotbar slot (0, 1, 3) and source slot (9, 10, 12), so the passes
        // do not touch each other. Delays 0 and 1 both refill on the first tick after useUp, and
        // delay 3 on the third.
        for (int delay : new int[] {0, 1, 3}) {
            RefillConfig.getInstance().refillDelay = delay;
            inventory.method_5447(9 + delay, stack("stone", 10));
            useUp(delay, stack("stone", 1));
            int ticks = 0;
            while (inventory.method_5438(delay).method_7960() && ticks < 10) {
                client.tick();
                ticks++;
            }
            assertEquals(delay == 3 ? 3 : 1, ticks, "delay " + delay);
        }
    }

    @Test
    void noRefillForASlotEmptiedInAScreenOrWhenTheModWasTurnedOffOrTheSlotFilledAgain() {
        inventory.method_5447(9, stack("stone", 10));
        RefillConfig.getInstance().refillDelay = 3;

        useUp(1, stack("stone", 1));
        // This press and tick switch the mod off while slot 1's refill waits. The second press
        // only queues and is used by the tick inside the next useUp.
        client.tick();
        class_304.press(82);
        client.tick();
        class_304.press(82);

        useUp(2, stack("stone", 1));
        client.tick();
        // Filling slot 2 by hand before the delay ends must cancel its refill.
        inventory.method_5447(2, stack("stone", 1));

        inventory.method_5447(0, stack("stone", 1));
        client.tick();
        // Slot 0 empties while a screen is open, which must not start a refill even after the
        // screen closes.
        client.method_1507(new RefillConfigScreen(null));
        inventory.method_5447(0, class_1799.field_8037);
        client.tick();
        client.method_1507(null);
        // Five ticks are more than the delay of 3, so any pending refill would have happened.
        ticks(5);
        assertTrue(inventory.method_5438(0).method_7960());
        assertTrue(inventory.method_5438(1).method_7960());
        assertEquals(1, inventory.method_5438(2).method_7947());
        assertEquals(10, inventory.method_5438(9).method_7947());
    }

    @Test
    void refillTakesOnlySameComponentsTheLowerOfEqualStacksAndSearchesInCreativeWithoutInfinite() {
        player.creative = true;
        RefillConfig.getInstance().creativeInfinite = false;
        // The named sword has other components, so it must not fill slot 0. Of the two equal stone
        // stacks, slot 15 (the lower one) is taken. With creativeInfinite off, creative searches
        // like survival and sends no packet.
        inventory.method_5447(9, new class_1799("sword", 1, "custom_name=Blade", 1));
        inventory.method_5447(15, stack("stone", 10));
        inventory.method_5447(25, stack("stone", 10));
        useUp(0, new class_1799("sword", 1, null, 1));
        useUp(1, stack("stone", 1));
        ticks(2);
        assertTrue(inventory.method_5438(0).method_7960());
        assertFalse(inventory.method_5438(9).method_7960());
        assertTrue(inventory.method_5438(15).method_7960());
        assertEquals(10, inventory.method_5438(1).method_7947());
        assertTrue(server.sent.isEmpty());
    }
}
