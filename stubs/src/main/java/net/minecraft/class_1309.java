// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
	public final List<class_1293> effects = new ArrayList<>();
	public float health = 20;

	public class_1309(class_1299 type, class_1937 world) { super(type, world); }
	/**
	 * Appends repeats too, unlike Minecraft, which merges same-type effects.
	 */
	public boolean method_6092(class_1293 effect) { return effects.add(effect); }
}
