// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

/** A packet. */
public interface class_2596 {
}
