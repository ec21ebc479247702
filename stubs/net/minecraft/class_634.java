// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The network handler: what is sent stands in {@code sent} for the server side to read. */
public class class_634 {
    public final List<class_2596> sent = new ArrayList<>();

    public void method_52787(class_2596 packet) {
        sent.add(packet);
        System.out.println("[Packet] " + packet);
    }
}
