package com.valtavio.smartrefill.handler;

import com.valtavio.smartrefill.SmartRefillMod;
import com.valtavio.smartrefill.config.RefillConfig;

import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_2873;
import net.minecraft.class_310;
import net.minecraft.class_746;

/**
 * Watches hotbar slots 0-8 for a stack running out and refills it after the configured delay. All
 * state is per slot and indexed by hotbar slot.
 */
public class InventoryHandler {

    // Track previous state of each hotbar slot
    private static final class_1799[] previousHotbar = new class_1799[9];
    private static final boolean[] previousEmpty = new boolean[9];

    // Track which slots are pending refill (with delay)
    private static final boolean[] pendingRefill = new boolean[9];
    private static final int[] delayCounters = new int[9];
    /**
     * The last non-empty stack seen in each slot. Once a slot is empty, previousHotbar holds the
     * empty stack, so this is the only template left for delayed refills.
     */
    private static final class_1799[] lastKnownStack = new class_1799[9];

    // Cooldown that keeps a slot from re-triggering right after a refill
    private static final int[] refillCooldown = new int[9];

    public static void init() {
        for (int i = 0; i < 9; i++) {
            previousHotbar[i] = class_1799.field_8037;
            previousEmpty[i] = true;
            pendingRefill[i] = false;
            delayCounters[i] = 0;
            lastKnownStack[i] = class_1799.field_8037;
            refillCooldown[i] = 0;
        }
        SmartRefillMod.LOGGER.debug("InventoryHandler initialized");
    }

    public static void tick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null) return;

        class_746 player = client.field_1724;
        class_1661 inventory = player.method_31548();

        // Decrement cooldowns
        for (int i = 0; i < 9; i++) {
            // Counts down before the early returns, so cooldowns keep expiring while a screen is
            // open or the mod is off.
            if (refillCooldown[i] > 0) refillCooldown[i]--;
        }

        // Skip if in a screen
        if (client.field_1755 != null) {
            // Tracking still follows the inventory here, so slots emptied inside a screen read as
            // already empty on close and trigger nothing.
            updatePreviousState(player);
            return;
        }

        // Skip if mod disabled
        if (!RefillConfig.getInstance().enabled) {
            // Drops queued refills so turning the mod back on cannot fire stale ones.
            resetPendingState();
            updatePreviousState(player);
            return;
        }

        for (int slot = 0; slot < 9; slot++) {
            class_1799 currentStack = inventory.method_5438(slot);
            boolean currentEmpty = currentStack.method_7960();

            // Update last known non-empty stack
            if (!currentEmpty) {
                lastKnownStack[slot] = currentStack.method_7972();
            }

            // Detect transition: slot went from non-empty to empty
            if (!previousEmpty[slot] && currentEmpty && !pendingRefill[slot]
                    && refillCooldown[slot] <= 0) {
                class_1799 previousStack = previousHotbar[slot];

                if (!previousStack.method_7960()) {
                    pendingRefill[slot] = true;
                    delayCounters[slot] = RefillConfig.getInstance().refillDelay;

                    // A delay of 0 or less refills on the spot.
                    if (delayCounters[slot] <= 0) {
                        performRefill(client, player, slot, previousStack);
                        pendingRefill[slot] = false;
                        refillCooldown[slot] = 3; // short cooldown after a refill
                    }
                }
            }

            // Process pending refills
            if (pendingRefill[slot]) {
                // This also runs on the detection tick. A delay of 1 therefore refills on the same
                // tick as a delay of 0, and a delay of 3 refills two ticks after detection.
                delayCounters[slot]--;

                if (delayCounters[slot] <= 0) {
                    class_1799 refillStack = !lastKnownStack[slot].method_7960()
                            ? lastKnownStack[slot] : previousHotbar[slot];
                    performRefill(client, player, slot, refillStack);
                    pendingRefill[slot] = false;
                    // With a value of 3 and the decrement at the start of each tick, the slot is
                    // blocked for the next two ticks and can trigger again on the third.
                    refillCooldown[slot] = 3;
                }
            }

            // Update tracking
            previousHotbar[slot] = currentStack.method_7972();
            previousEmpty[slot] = currentEmpty;
        }
    }

    private static void updatePreviousState(class_746 player) {
        class_1661 inventory = player.method_31548();
        for (int slot = 0; slot < 9; slot++) {
            class_1799 currentStack = inventory.method_5438(slot);
            boolean currentEmpty = currentStack.method_7960();
            if (!currentEmpty) {
                lastKnownStack[slot] = currentStack.method_7972();
            }
            previousHotbar[slot] = currentStack.method_7972();
            previousEmpty[slot] = currentEmpty;
        }
    }

    private static void performRefill(class_310 client, class_746 player,
                                       int hotbarSlot, class_1799 templateStack) {
        // Covers a delayed refill that falls back to an empty previousHotbar entry.
        if (templateStack.method_7960()) return;

        // Check if hotbar slot is still empty (user may have already placed something)
        if (!player.method_31548().method_5438(hotbarSlot).method_7960()) return;

        // Infinite refill needs both creative mode and the config flag. Otherwise the survival
        // search is used.
        boolean isCreative = player.method_7337() && RefillConfig.getInstance().creativeInfinite;

        if (isCreative) {
            refillCreative(client, player, hotbarSlot, templateStack);
        } else {
            refillSurvival(client, player, hotbarSlot, templateStack);
        }
    }

    /**
     * Creative mode: directly set the slot with a full copy of the template
     * and sync it to the server with a creative inventory packet.
     */
    private static void refillCreative(class_310 client, class_746 player,
                                        int hotbarSlot, class_1799 templateStack) {
        class_1799 newStack = templateStack.method_7972();
        newStack.method_7939(newStack.method_7914());

        // Set directly in the player's inventory
        player.method_31548().method_5447(hotbarSlot, newStack);

        // Send creative packet so server knows about this (hotbar slots are screen slots 36-44)
        if (client.method_1562() != null) {
            // Example: hotbar slot 4 is sent as screen slot 40.
            client.method_1562().method_52787(
                    new class_2873(36 + hotbarSlot, newStack)
            );
        }

        SmartRefillMod.LOGGER.debug("Creative refill: slot {} -> {} x{}",
                hotbarSlot, newStack.method_7964().getString(), newStack.method_7947());
    }

    /**
     * Survival mode: find a matching item, then swap it to the hotbar using
     * the screen handler.
     */
    private static void refillSurvival(class_310 client, class_746 player,
                                        int hotbarSlot, class_1799 templateStack) {
        class_1661 inventory = player.method_31548();

        // Search main inventory (slots 9-35 in player inventory) for matching item
        int bestSlot = -1;
        int bestCount = 0;

        for (int invSlot = 9; invSlot <= 35; invSlot++) {
            class_1799 candidate = inventory.method_5438(invSlot);
            if (candidate.method_7960()) continue;
            if (!itemsMatch(templateStack, candidate)) continue;

            // A strict greater-than picks the largest matching stack, and on a tie the lowest slot
            // wins.
            if (candidate.method_7947() > bestCount) {
                bestSlot = invSlot;
                bestCount = candidate.method_7947();
            }
        }

        if (bestSlot == -1) {
            SmartRefillMod.LOGGER.debug("Survival refill: no matching item found for slot {}", hotbarSlot);
            return;
        }

        // Move the item to the hotbar using screen handler (swap operation)
        moveItemToHotbar(client, player, bestSlot, hotbarSlot);
        SmartRefillMod.LOGGER.debug("Survival refill: slot {} <- inv slot {} ({} x{})",
                hotbarSlot, bestSlot, templateStack.method_7964().getString(), bestCount);
    }

    // ---- Helpers ----

    /**
     * Check if two item stacks represent the same item type,
     * including their components (to avoid picking wrong variants of custom items).
     */
    private static boolean itemsMatch(class_1799 a, class_1799 b) {
        if (a.method_7960() || b.method_7960()) return false;
        // Same item type AND same components
        return class_1799.method_31577(a, b);
    }

    /**
     * Swap an item from a main inventory slot to a target hotbar slot
     * using a SWAP slot click.
     *
     * Player inventory slot mapping in the player screen handler:
     *   - Hotbar slots 0-8  → screen slot 36-44
     *   - Main inv 9-35     → screen slot 9-35
     *
     * The mouse button of a swap click is the hotbar slot (0-8) to swap with.
     */
    private static void moveItemToHotbar(class_310 client, class_746 player,
                                          int sourceInvSlot, int destHotbarSlot) {
        // Without these the click cannot be sent, and the refill is skipped silently.
        if (client.field_1761 == null) return;

        // Get the current screen handler (player inventory handler)
        if (player.field_7512 == null) return;

        int syncId = player.field_7512.field_7763;

        // Main inventory slots map directly to the same screen slots
        client.field_1761.method_2906(
                syncId,
                sourceInvSlot,           // source: inventory slot (9-35)
                destHotbarSlot,          // button: hotbar slot (0-8) = target
                class_1713.field_7791,
                player
        );
    }

    /**
     * Cooldowns and lastKnownStack stay as they are.
     */
    private static void resetPendingState() {
        for (int i = 0; i < 9; i++) {
            pendingRefill[i] = false;
            delayCounters[i] = 0;
        }
    }
}
