// Stand-in for Minecraft's LightningBolt.
package net.minecraft.world.entity;

public class LightningBolt extends Entity {
    private boolean visualOnly;

    /**
     * Deals no damage; Minecraft's bolt hurts nearby entities unless it is visual-only.
     */
    public LightningBolt(String type, net.minecraft.world.level.Level level) { super(type, level); }
    public void setVisualOnly(boolean visualOnly) { this.visualOnly = visualOnly; }
    public String toString() { return (visualOnly ? "visual " : "") + super.toString(); }
}
