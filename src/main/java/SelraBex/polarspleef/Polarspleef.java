/*
 * Fabric entry point that holds the mod's global state: an active flag read by the mixins and
 * commands, and a set of EffectPlayers mirrored by a priority queue of the same objects, ordered
 * by finish tick. onInitialize hooks an end-of-tick handler and registers the commands.
 */
package SelraBex.polarspleef;

import java.util.HashSet;
import java.util.PriorityQueue;
import java.util.Queue;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.kyori.adventure.text.minimessage.MiniMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Polarspleef implements ModInitializer {
    public static final String MOD_ID = "PolarSpleef";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * The queue and the set always receive the same objects through registerEffectPlayer; the
     * queue decides when a player expires, and the set is what gets run.
     */
    private static Queue<EffectPlayer> effectPlayerQueue = new PriorityQueue<>();

    private static HashSet<EffectPlayer> effectPlayerHashSet = new HashSet<>();
    private static boolean isActive = false;

    private static MiniMessage miniMessage = MiniMessage.miniMessage();

    public static boolean getIsActive() {
        return isActive;
    }

    @Override
    public void onInitialize() {

        LOGGER.info("PolarSpleef loading.");
        registerDurationEffects();
        EnableCommand.register();
    }

    private static void registerDurationEffects() {
        ServerTickEvents.END_SERVER_TICK.register((server -> {
            // Only players whose finish tick equals the current method_3780 tick are dequeued, so
            // the loop stops at the first head that has not reached it. For example, a player
            // registered at tick 100 with duration 20 runs at ticks 100 through 119 and is dropped
            // at tick 120 before it runs.
            while (!effectPlayerQueue.isEmpty() && effectPlayerQueue.peek().getFinishedTick() == server.method_3780()) {
                EffectPlayer effectPlayer = effectPlayerQueue.remove();
                effectPlayerHashSet.remove(effectPlayer);

            }

            // Runs each remaining player once per tick, after expired players have been removed,
            // in HashSet order rather than queue order.
            for (EffectPlayer effectPlayer : effectPlayerHashSet) {
                effectPlayer.continueRunning();
            }
        }));
    }

    public static void enable() {
        isActive = true;
    }

    public static void disable() {
        isActive = false;
    }

    public static void registerEffectPlayer(EffectPlayer effectPlayer) {
        effectPlayerQueue.add(effectPlayer);
        effectPlayerHashSet.add(effectPlayer);
    }

    public static MiniMessage getMiniMessage() {
        return miniMessage;
    }
}
