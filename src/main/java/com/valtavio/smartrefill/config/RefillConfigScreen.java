/*
 * Settings screen that stacks three on/off buttons, a delay control and a Done button in one
 * centered column, each 200 by 20, starting at y 40 with rows 30 apart. Each toggle writes its
 * flag into the shared RefillConfig object and saves at once; the delay only updates its label
 * while it changes, and is stored and saved when method_25344 runs.
 */
package com.valtavio.smartrefill.config;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

public class RefillConfigScreen extends class_437 {

    private final class_437 parent;

    public RefillConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Smart Refill Config"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Read once; every handler below changes this same object and then calls
        // RefillConfig.save.
        RefillConfig config = RefillConfig.getInstance();
        // Every widget sits at centerX - 100, so on a screen 400 wide the column spans x 100 to
        // 300.
        int centerX = this.field_22789 / 2;
        int startY = 40;
        int buttonWidth = 200;
        int buttonHeight = 20;
        int spacing = 30;

        // Mod Enabled Toggle
        this.method_37063(
                class_4185.method_46430(getToggleText("Mod Enabled", config.enabled), button -> {
                    // Flip first, then relabel from the new value and save, so the button text and
                    // the saved flag agree.
                    config.enabled = !config.enabled;
                    button.method_25355(getToggleText("Mod Enabled", config.enabled));
                    RefillConfig.save();
                }).method_46434(centerX - buttonWidth / 2, startY, buttonWidth, buttonHeight).method_46431()
        );

        // Chat Messages Toggle
        this.method_37063(
                class_4185.method_46430(getToggleText("Chat Messages", config.chatMessages), button -> {
                    config.chatMessages = !config.chatMessages;
                    button.method_25355(getToggleText("Chat Messages", config.chatMessages));
                    RefillConfig.save();
                }).method_46434(centerX - buttonWidth / 2, startY + spacing, buttonWidth, buttonHeight).method_46431()
        );

        // Creative Infinite Toggle
        this.method_37063(
                class_4185.method_46430(getToggleText("Creative Infinite", config.creativeInfinite), button -> {
                    config.creativeInfinite = !config.creativeInfinite;
                    button.method_25355(getToggleText("Creative Infinite", config.creativeInfinite));
                    RefillConfig.save();
                }).method_46434(centerX - buttonWidth / 2, startY + spacing * 2, buttonWidth, buttonHeight).method_46431()
        );

        // Refill Delay Slider
        this.method_37063(new class_357(
                centerX - buttonWidth / 2, startY + spacing * 3,
                buttonWidth, buttonHeight,
                class_2561.method_43470("Refill Delay: " + config.refillDelay + " tick" + (config.refillDelay != 1 ? "s" : "")),
                config.refillDelay / 10.0
        ) {
            @Override
            protected void method_25346() {
                // The control holds the delay divided by 10; reading it back multiplies by 10 and
                // rounds, so 0.37 gives 4 ticks. This method only relabels and saves nothing.
                int delay = (int) Math.round(this.field_22753 * 10);
                this.method_25355(class_2561.method_43470("Refill Delay: " + delay + " tick" + (delay != 1 ? "s" : "")));
            }

            @Override
            protected void method_25344() {
                int delay = (int) Math.round(this.field_22753 * 10);
                // Only here does the chosen delay reach the config and get saved.
                config.refillDelay = delay;
                RefillConfig.save();
            }
        });

        // Done Button
        this.method_37063(
                class_4185.method_46430(class_5244.field_24334, button -> method_25419())
                        .method_46434(centerX - buttonWidth / 2, startY + spacing * 5, buttonWidth, buttonHeight).method_46431()
        );
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The super call draws the background and the widgets; title and version text go over them.
        super.method_25394(context, mouseX, mouseY, delta);
        // Title centered at y 15, above the first row at y 40.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);
        String versionText = "Smart Refill v1.0.0";
        // Drawn 25 pixels above the bottom edge in grey.
        context.method_25300(this.field_22793, versionText, this.field_22789 / 2, this.field_22790 - 25, 0xAAAAAA);
    }

    @Override
    public void method_25419() {
        // The Done button calls this too, so both ways out hand the stored parent to method_1507.
        class_310.method_1551().method_1507(parent);
    }

    private static class_2561 getToggleText(String label, boolean value) {
        // §a and §c are formatting codes that color ON green and OFF red.
        return class_2561.method_43470(label + ": " + (value ? "§aON" : "§cOFF"));
    }
}
