// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

/** The creative-inventory packet: sets a player screen slot to a stack. */
public record class_2873(int slot, class_1799 stack) implements class_2596 {
}
