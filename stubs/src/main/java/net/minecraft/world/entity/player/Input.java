// Stand-in for Minecraft's held movement keys: only the jump key.
package net.minecraft.world.entity.player;

public record Input(boolean jump) {
}
