// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1309 {
	public final class_3244 field_13987 = new class_3244();
	/**
	 * Set directly; no game mode.
	 */
	public boolean spectator;

	public class_3222(class_1937 world) { super(new class_1299(), world); }
	@Override
	public boolean method_7325() { return spectator; }
}
