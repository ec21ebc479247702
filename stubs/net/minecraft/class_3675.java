// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

/** Input utilities. */
public class class_3675 {
    /** The type of an input. */
    public enum class_307 {
        field_1668 // keyboard key
    }
}
