// Stand-in for Minecraft's ServerPlayNetworkHandler.
package net.minecraft;

import java.util.*;

public class class_3244 {
	public final List<class_2596> packets = new ArrayList<>();

	/**
	 * Records packets, sends nothing.
	 */
	public void method_14364(class_2596 packet) { packets.add(packet); }
}
