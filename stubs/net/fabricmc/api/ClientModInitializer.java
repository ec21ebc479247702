// Stand-in for Fabric Loader: only what Smart Refill and the start call.
package net.fabricmc.api;

/** The "client" entrypoint. */
public interface ClientModInitializer {
    void onInitializeClient();
}
