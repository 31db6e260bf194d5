/*
 * Sets up the client side. It registers the client config and hands CommonClass a JumpSettings
 * view backed by that config. It also offers a config screen and subscribes two game-bus
 * listeners: one forwards every living entity's jump to CommonClass.onJump, and the other reports
 * the mod to the server on login. JumpOverFencesNeoForge calls init only when running on a client.
 */
package com.ralrorix.jumpoverfences;

import com.ralrorix.jumpoverfences.config.NeoForgeFencesConfig;
import com.ralrorix.jumpoverfences.payload.ModInstalledPayload;

import java.util.List;

import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

/**
 * Client-only setup: the client config, the config screen factory,
 * the lowest-priority jump listener and the join notice.
 */
public final class JumpOverFencesClient {
	private JumpOverFencesClient() {
	}

	static void init(IEventBus bus, ModContainer container) {
		// The CLIENT config type keeps these values local to this installation; a server does not
		// supply them.
		container.registerConfig(ModConfig.Type.CLIENT, NeoForgeFencesConfig.clientSpec);
		// Each accessor reads the spec at call time, so a reloaded file reaches the next jump.
		CommonClass.setSettings(new JumpSettings() {
			@Override
			public double jumpHeight() {
				return NeoForgeFencesConfig.jumpHeight();
			}

			@Override
			public List<? extends String> jumpTheseToo() {
				return NeoForgeFencesConfig.jumpTheseToo();
			}
		});
		// Registers the config class's static event methods on the mod bus.
		bus.register(NeoForgeFencesConfig.class);
		// The stock ConfigurationScreen gives the mod list an editor for the registered config
		// without a custom screen.
		container.registerExtensionPoint(IConfigScreenFactory.class, (IConfigScreenFactory) ConfigurationScreen::new);
		// LOWEST priority makes the boost run after the other listeners for the same jump event.
		NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST, (LivingEvent.LivingJumpEvent e) -> CommonClass.onJump(e.getEntity()));
		NeoForge.EVENT_BUS.addListener(JumpOverFencesClient::onJoin);
	}

	// Only notify servers that have registered the mod's channel.
	private static void onJoin(ClientPlayerNetworkEvent.LoggingIn event) {
		Constants.LOG.info("{} has joined the game", event.getPlayer().getScoreboardName());
		// Any runtime failure while checking or sending is only logged, so a problem with the
		// notice does not escape the login event.
		try {
			if (event.getPlayer().connection.hasChannel(ModInstalledPayload.ID)) {
				ClientPacketDistributor.sendToServer(new ModInstalledPayload());
			} else {
				Constants.LOG.info("The server does not have Jump Over Fences; not sending the mod_installed notice");
			}
		} catch (RuntimeException e) {
			Constants.LOG.warn("Could not send the mod_installed notice to the server", e);
		}
	}
}
