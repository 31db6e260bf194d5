/*
 * Serves as the mod entry point. On every side it registers the single client-to-server payload.
 * On a dedicated server it only logs and stops there, and on a client it runs the client setup.
 * The server-side handler for the payload only logs which player sent it.
 */
package com.ralrorix.jumpoverfences;

import com.ralrorix.jumpoverfences.payload.ModInstalledPayload;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("jumpoverfences")
public class JumpOverFencesNeoForge {

	public JumpOverFencesNeoForge(IEventBus bus, ModContainer container, Dist dist) {
		// This is registered before the side check, so a dedicated server still gets the handler
		// and a client still knows the payload type it sends.
		bus.addListener(JumpOverFencesNeoForge::setupPackets);

		if (dist == Dist.DEDICATED_SERVER) {
			Constants.LOG.info("Jump Over Fences is running on a dedicated server: the jump boost itself runs on each player's client; the server only logs players who report having the mod");
			return;
		}

		if (dist.isClient())
			JumpOverFencesClient.init(bus, container);
	}

	private static void setupPackets(RegisterPayloadHandlersEvent event) {
		// optional() keeps the channel from being required, so a player and server can still
		// connect when only one of them has the mod.
		PayloadRegistrar registrar = event.registrar("jumpoverfences").optional();
		registrar.playToServer(ModInstalledPayload.ID, ModInstalledPayload.CODEC,
				(payload, ctx) -> Constants.LOG.info("{} has Jump Over Fences installed", ctx.player().getScoreboardName()));
	}
}
