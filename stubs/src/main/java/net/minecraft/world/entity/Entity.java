// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
    private final String type;
    private final Level level;
    public int invulnerableTime;

    protected Entity(String type, Level level) { this.type = type; this.level = level; }
    public Level level() { return level; }
    /**
     * Coordinates are always 0 and setPos is ignored; Minecraft's entities keep a position.
     */
    public double getX() { return 0; }
    public double getY() { return 0; }
    public double getY(double scale) { return 0; }
    public double getZ() { return 0; }
    public void setPos(double x, double y, double z) {}
    public boolean isInvulnerableTo(Level level, Object source) { return false; }
    public String toString() { return type; }
}
