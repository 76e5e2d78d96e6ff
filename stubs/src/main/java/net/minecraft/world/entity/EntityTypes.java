// Stand-in for Minecraft's EntityTypes.
package net.minecraft.world.entity;

public final class EntityTypes {
    public static final String LIGHTNING_BOLT = "lightning bolt";
}
