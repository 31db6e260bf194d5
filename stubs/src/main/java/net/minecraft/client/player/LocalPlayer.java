// Stand-in for Minecraft's client player: its movement input and its server connection.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LocalPlayer extends Player {
	public final ClientInput input = new ClientInput();
	public ClientPacketListener connection;

	public LocalPlayer(String name, Level level, Vec3 position) {
		super(name, level, position);
	}
}
