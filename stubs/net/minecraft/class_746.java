// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The client's player. */
public class class_746 {
    public final class_1661 inventory = new class_1661();
    public class_1703 field_7512 = new class_1703(0);
    public boolean creative;
    public final List<String> chat = new ArrayList<>();

    public class_1661 method_31548() {
        return inventory;
    }

    public boolean method_7337() {
        return creative;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        chat.add(message.getString());
        System.out.println("[Chat] " + message.getString());
    }
}
