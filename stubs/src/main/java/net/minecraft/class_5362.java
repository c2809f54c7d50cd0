// Stand-in for Minecraft's ExplosionBehavior.
package net.minecraft;

import java.util.Optional;

public class class_5362 {
	/**
	 * Always empty, unlike Minecraft's per-block resistance.
	 */
	public Optional<Float> method_29555(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 blockState, class_3610 fluidState) { return Optional.empty(); }
	public boolean method_29554(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 state, float power) { return true; }
	public boolean method_55504(class_1927 explosion, class_1297 entity) { return true; }
	public float method_57007(class_1297 entity) { return 1.0f; }
}
