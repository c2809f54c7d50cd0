// Stand-in for Cobblemon's PokeBalls.
package com.cobblemon.mod.common.api.pokeball;

import com.cobblemon.mod.common.pokeball.PokeBall;
import java.util.*;

public final class PokeBalls {
	private static final Map<String, PokeBall> BALLS = new HashMap<>();

	/**
	 * Balls here are cached records of a bare name, lacking the catch-rate modifier and effects of
	 * Cobblemon's.
	 */
	private static PokeBall ball(String name) { return BALLS.computeIfAbsent(name, PokeBall::new); }
	public static PokeBall getPokeBall() { return ball("poke"); }
	public static PokeBall getGreatBall() { return ball("great"); }
	public static PokeBall getUltraBall() { return ball("ultra"); }
	public static PokeBall getMasterBall() { return ball("master"); }
	public static PokeBall getHealBall() { return ball("heal"); }
	public static PokeBall getHeavyBall() { return ball("heavy"); }
	public static PokeBall getDiveBall() { return ball("dive"); }
	public static PokeBall getDuskBall() { return ball("dusk"); }
	public static PokeBall getQuickBall() { return ball("quick"); }
	public static PokeBall getDreamBall() { return ball("dream"); }
	public static PokeBall getAncientJetBall() { return ball("ancient_jet"); }
	public static PokeBall getAncientWingBall() { return ball("ancient_wing"); }
}
