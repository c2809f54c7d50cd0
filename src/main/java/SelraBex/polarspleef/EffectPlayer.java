/*
 * Pairs a Runnable with a tick window in which finishedTick is startTick plus duration. Ordering
 * by finishedTick lets a PriorityQueue hand out the earliest-ending player first, and Polarspleef
 * runs continueRunning on every server tick until that finish tick is reached.
 */
package SelraBex.polarspleef;

import org.jetbrains.annotations.NotNull;

public class EffectPlayer implements Comparable<EffectPlayer> {
    private int startTick;
    private int finishedTick;

    public int getStartTick() {
        return this.startTick;
    }

    public int getFinishedTick() {
        return this.finishedTick;
    }

    private final Runnable runnable;

    public EffectPlayer(int startTick, int duration, Runnable runnable) {
        this.startTick = startTick;
        this.finishedTick = this.startTick + duration;
        this.runnable = runnable;
    }

    public void continueRunning() {
        this.runnable.run();
    }

    @Override
    public int compareTo(@NotNull EffectPlayer other) {
        // Compare based on the finished tick (first in the queue)
        return this.finishedTick - other.finishedTick;
    }
}
