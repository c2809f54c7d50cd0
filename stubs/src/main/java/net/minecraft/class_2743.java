// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket.
package net.minecraft;

public record class_2743(int id, class_243 velocity) implements class_2596 {
	/**
	 * Keeps raw velocity; Minecraft clamps to ±3.9 and quantizes it.
	 */
	public class_2743(class_1297 entity) { this(entity.method_5628(), entity.method_18798()); }
}
