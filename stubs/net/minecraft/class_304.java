// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A key binding; {@code KEYS} holds the registered ones that the game's key presses reach. */
public class class_304 {
    public static final List<class_304> KEYS = new ArrayList<>();

    public final String translationKey;
    public final int keyCode;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        this.translationKey = translationKey;
        this.keyCode = keyCode;
    }

    /** Queues a press of the key with this code. */
    public static void press(int keyCode) {
        KEYS.stream().filter(key -> key.keyCode == keyCode).forEach(key -> key.timesPressed++);
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }
}
