// Stand-in for Fabric API: only what Smart Refill calls.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.minecraft.class_310;

import java.util.ArrayList;
import java.util.List;

public final class ClientTickEvents {
    /** Run by the client at the end of each tick. */
    public static final Event END_CLIENT_TICK = new Event();

    public interface EndTick {
        void onEndTick(class_310 client);
    }

    public static final class Event {
        public final List<EndTick> listeners = new ArrayList<>();

        public void register(EndTick listener) {
            listeners.add(listener);
        }
    }
}
