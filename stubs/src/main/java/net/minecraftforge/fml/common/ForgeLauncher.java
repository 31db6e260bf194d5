// Stand-in for Forge 1.12.2's launcher: registers the client subscribers of the @Mod classes beside mcmod.info, then jumps.
package net.minecraftforge.fml.common;

import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.block.BlockWall;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.relauncher.Side;
import net.neoforged.fml.loading.FMLLauncher;

public final class ForgeLauncher {
	public final World world = new World();
	public final EntityPlayerSP player = new EntityPlayerSP(world, 10.4, 64, 10.4);

	public static void main(String[] args) throws Exception {
		Minecraft.readCommands(start()::command);
	}

	public static ForgeLauncher start() throws Exception {
		List<Class<?>> classes = FMLLauncher.classesBeside("/mcmod.info");
		List<String> mods = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).map(c -> c.getAnnotation(Mod.class).modid()).toList();
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
			// Only a client is launched here, so, as on a Forge client, subscribers without
			// Side.CLIENT are skipped.
			if (subscriber != null && mods.contains(subscriber.modid()) && Arrays.asList(subscriber.value()).contains(Side.CLIENT)) {
				MinecraftForge.EVENT_BUS.register(c);
			}
		}
		System.out.println("Started the client with mods " + mods);
		return new ForgeLauncher();
	}

	/** jump fence|wall|stone [nokey]: that block in the cell east of the player. */
	public String command(String... words) {
		Block block = words[1].equals("fence") ? new BlockFence() : words[1].equals("wall") ? new BlockWall() : new Block();
		world.clear();
		world.setBlock(new BlockPos(player.field_70165_t + 1, player.field_70163_u, player.field_70161_v), block);
		player.field_71158_b.field_78901_c = words.length < 3;
		player.field_70181_x = 0;
		player.func_70664_aZ();
		// The 0.42 here is fixed text, matching what func_70664_aZ sets before posting the jump
		// event.
		return "vertical speed 0.42 -> " + player.field_70181_x;
	}
}
