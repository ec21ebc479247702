// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

/** The text renderer. */
public class class_327 {
}
