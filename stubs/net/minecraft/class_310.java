// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

/** The client. */
public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public class_636 field_1761;
    public class_634 networkHandler;
    public int windowWidth = 854;
    public int windowHeight = 480;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen == null) return;
        screen.field_22789 = windowWidth;
        screen.field_22790 = windowHeight;
        screen.widgets.clear();
        screen.method_25426();
    }

    public void tick() {
        // Here a tick only runs the end-of-tick listeners; the game's tick also updates the world
        // and player.
        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
    }
}
