package net.cyrelix.mod.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * CyreLixModClient — Main dedicated client initializer for CyreLix.
 */
public class CyreLixModClient implements ClientModInitializer {
    /**
     * Left empty because every hook in LivingEntityMixin runs server-side.
     */
    @Override
    public void onInitializeClient() {
        // Nothing to set up on the client
    }
}
