// Stand-in for Cobblemon's PokeBalls.
package com.cobblemon.mod.common.api.pokeball;

import com.cobblemon.mod.common.pokeball.PokeBall;
import java.util.*;

public final class PokeBalls {
	private static final Map<String, PokeBall> BALLS = new HashMap<>();

	private static PokeBall ball(String name) { return BALLS.computeIfAbsent(name, PokeBall::new); }
	public static PokeBall getPokeBall() { return ball("poke_ball"); }
	public static PokeBall getGreatBall() { return ball("great_ball"); }
	public static PokeBall getUltraBall() { return ball("ultra_ball"); }
	public static PokeBall getMasterBall() { return ball("master_ball"); }
	public static PokeBall getHealBall() { return ball("heal_ball"); }
	public static PokeBall getHeavyBall() { return ball("heavy_ball"); }
	public static PokeBall getDiveBall() { return ball("dive_ball"); }
	public static PokeBall getDuskBall() { return ball("dusk_ball"); }
	public static PokeBall getQuickBall() { return ball("quick_ball"); }
	public static PokeBall getDreamBall() { return ball("dream_ball"); }
	public static PokeBall getAncientJetBall() { return ball("ancient_jet_ball"); }
	public static PokeBall getAncientWingBall() { return ball("ancient_wing_ball"); }
}
