// Stand-in for Minecraft's client input: the keys held this tick.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Input;

public class ClientInput {
	public Input keyPresses = new Input(false);
}
