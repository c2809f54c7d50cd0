// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.stub.ModClassLoader;
import net.minecraft.*;

public class MinecraftServer {
	static {
		ModClassLoader.initializeMods();
	}

	public final class_1937 world = new class_1937(this);
	public final class_2170 commandManager = new class_2170();
	private int ticks;

	public int method_3780() { return ticks; }

	public void tick() {
		ticks++;
		world.tick();
		// No START_SERVER_TICK event fires.
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
