// Stand-in for Cobblemon's CobblemonEntities.
package com.cobblemon.mod.common;

import net.minecraft.class_1299;

/**
 * A bare type object, not a registered entity type as in Cobblemon.
 */
public final class CobblemonEntities {
	public static final class_1299 EMPTY_POKEBALL = new class_1299();
}
