// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public final class SoundEvents {
    /**
     * Plain strings, where Minecraft's are SoundEvent objects.
     */
    public static final String PLAYER_ATTACK_CRIT = "crit sound", GLASS_BREAK = "glass break sound", EXPERIENCE_ORB_PICKUP = "orb sound";
}
