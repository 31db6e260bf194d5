// Stand-in for Minecraft's signed-in user: only its name.
package net.minecraft.client;

public record User(String name) {
	public String getName() {
		return name;
	}
}
