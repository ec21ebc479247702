// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A screen. */
public class class_437 {
    public final class_2561 field_22785;
    public int field_22789;
    public int field_22790;
    public class_327 field_22793 = new class_327();
    public final List<class_339> widgets = new ArrayList<>();

    protected class_437(class_2561 title) {
        field_22785 = title;
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        widgets.add(widget);
        return widget;
    }

    /** Draws the background itself, then the widgets. */
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        widgets.forEach(widget -> widget.method_25394(context));
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.drawn.add("background");
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }
}
