// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

/** A slot action type. */
public enum class_1713 {
    field_7791 // swap
}
