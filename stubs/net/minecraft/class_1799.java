// Stand-in for the game (Minecraft): only what Smart Refill and the start call.
package net.minecraft;

import java.util.Objects;

/** An item stack: an item id with its max count, its components and a count. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0, null, 0);

    private final String item;
    private final int maxCount;
    private final String components;
    private int count;

    public class_1799(String item, int maxCount, String components, int count) {
        this.item = item;
        this.maxCount = maxCount;
        this.components = components;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1799 method_7972() {
        return method_7960() ? field_8037 : new class_1799(item, maxCount, components, count);
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public int method_7914() {
        return maxCount;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(item);
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) {
        return Objects.equals(a.item, b.item) && Objects.equals(a.components, b.components);
    }
}
