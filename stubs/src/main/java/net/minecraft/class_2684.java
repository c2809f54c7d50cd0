// Stand-in for Minecraft's EntityS2CPacket.
package net.minecraft;

public class class_2684 {
	public record class_2687(int id, byte yaw, byte pitch, boolean onGround) implements class_2596 {
	}
}
