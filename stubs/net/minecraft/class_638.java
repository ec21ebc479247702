// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

/** The client's world. */
public class class_638 {
}
