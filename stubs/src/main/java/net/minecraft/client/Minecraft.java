// Stand-in for the Minecraft client: one player in an empty level, driven by the stand-in launchers.
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public final User user = new User("Player");
	public final Level level = new Level();
	/**
	 * Unlike the real client, where level and player stay null until a world loads, both exist
	 * here from the start, with the player at 0.5, 64, 0.5.
	 */
	public final LocalPlayer player = new LocalPlayer(user.getName(), level, new Vec3(0.5, 64, 0.5));

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public User getUser() {
		return user;
	}

	public ClientPacketListener getConnection() {
		return player.connection;
	}

	public String jump(String blockId, boolean jumpKey, Consumer<Player> afterJump) {
		Identifier id = Identifier.parse(blockId);
		Block block = Blocks.byId(id);
		level.clear();
		level.setBlock(player.blockPosition().offset(1, 0, 0), block.defaultBlockState());
		player.input.keyPresses = new Input(jumpKey);
		player.setDeltaMovement(Vec3.ZERO);
		player.jumpFromGround();
		double vanilla = player.getDeltaMovement().y();
		afterJump.accept(player);
		return "vertical speed " + vanilla + " -> " + player.getDeltaMovement().y();
	}

	public void join(Map<Identifier, ClientPacketListener.Receiver> serverChannels) {
		player.connection = new ClientPacketListener(serverChannels, player);
	}

	public interface Command {
		String run(String... words) throws Exception;
	}

	public static void readCommands(Command command) throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (!line.isBlank()) {
				System.out.println(command.run(line.trim().split("\\s+")));
			}
		}
	}
}
