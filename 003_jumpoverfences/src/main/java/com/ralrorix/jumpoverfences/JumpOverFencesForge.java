/*
 * Declares a Forge mod with id jumpoverfences, marked client side only.
 */
package com.ralrorix.jumpoverfences;

import net.minecraftforge.fml.common.Mod;

@Mod(modid = "jumpoverfences", clientSideOnly = true)
public class JumpOverFencesForge {
}
