// Stand-in for Minecraft's MinecraftServer: starting it loads the mods; a tick ticks the world, then END_SERVER_TICK.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.stub.ModClassLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2170;

public class MinecraftServer {
    public final class_1937 world = new class_1937(this);
    public final class_2170 commandManager;
    private int ticks;

    public MinecraftServer() {
        ModClassLoader.initializeMods();
        commandManager = new class_2170();
    }

    public int method_3780() {
        return ticks;
    }

    public void tick() {
        ticks++;
        world.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
