// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

/** Screen texts. */
public class class_5244 {
    public static final class_2561 field_24334 = class_2561.method_43470("Done");
}
