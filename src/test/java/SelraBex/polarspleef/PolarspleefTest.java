package SelraBex.polarspleef;

import static com.cobblemon.mod.common.api.pokeball.PokeBalls.*;
import static org.junit.jupiter.api.Assertions.*;

import com.cobblemon.mod.common.CobblemonEntities;
import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import com.cobblemon.mod.common.pokeball.PokeBall;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.*;

class PolarspleefTest {
	static final class_2248 SNOW = class_2246.field_10491, STONE = class_2246.field_10340, AIR = class_2246.field_10124;
	final MinecraftServer server = new MinecraftServer();
	final class_1937 world = server.world;
	final class_3222 thrower = spawn(new class_3222(world), 0.5);
	final class_3222 target = spawn(new class_3222(world), 3.5);
	/**
	 * The command test expects a level-1 source to be refused and this level-2 one to be obeyed.
	 */
	final class_2168 op = new class_2168(2);

	@BeforeEach
	void enableSpleef() {
		Polarspleef.enable();
	}

	<T extends class_1297> T spawn(T entity, double x) {
		entity.method_23327(x, 2, 0.5);
		world.method_8649(entity);
		return entity;
	}

	void tick(int ticks) {
		for (int tick = 0; tick < ticks; tick++) {
			server.tick();
		}
	}

	/** Thrown down, the ball lands on (0, 0, 0) on its second tick; else it flies east and hits the target on its second. */
	EmptyPokeBallEntity throwBall(PokeBall kind, boolean down) {
		EmptyPokeBallEntity ball = new EmptyPokeBallEntity(kind, world, thrower, CobblemonEntities.EMPTY_POKEBALL);
		// Starting at (0.5, 2, 0.5), a downward ball is at y 1.5 after one tick and 0.97 after the
		// second, gravity of 0.03 included; an eastward one reaches x 1.5, then 2.5, one block
		// from the target.
		ball.method_18799(down ? new class_243(0, -0.5, 0) : new class_243(1, 0, 0));
		world.method_8649(ball);
		tick(2);
		return ball;
	}

	List<EmptyPokeBallEntity> balls(PokeBall kind) {
		// The world query skips removed entities, so only balls still in flight count; the ±99 box
		// spans every spot these tests reach.
		return world.method_8390(EmptyPokeBallEntity.class, new class_238(-99, -99, -99, 99, 99, 99), ball -> ball.getPokeBall() == kind);
	}

	void set(class_2248 block, int x, int y, int z, int radius) {
		for (int dx = -radius; dx <= radius; dx++) {
			for (int dz = -radius; dz <= radius; dz++) {
				world.method_8501(new class_2338(x + dx, y, z + dz), block.method_9564());
			}
		}
	}

	List<class_2248> blocks(int... xyz) {
		List<class_2248> blocks = new ArrayList<>();
		for (int i = 0; i < xyz.length; i += 3) {
			blocks.add(world.method_8320(new class_2338(xyz[i], xyz[i + 1], xyz[i + 2])).method_26204());
		}
		return blocks;
	}

	List<String> run(class_2168 source, String... commands) {
		Arrays.stream(commands).forEach(command -> server.commandManager.execute(source, command));
		// Returns the source's own list, not a copy, so it keeps growing; callers copy or clear it
		// between checks.
		return source.messages;
	}

	@Test
	void enableAndDisableRoundTripForOpsOnly() {
		Polarspleef.disable();
		List<String> errors = new ArrayList<>(run(new class_2168(1), "polarspleef enable"));
		errors.addAll(run(op, "polarspleef", "polarspleef foo"));
		assertFalse(Polarspleef.getIsActive());
		// One refusal for the level-1 source and two for the op, as bare polarspleef runs nothing
		// and foo matches no subcommand.
		assertEquals(3, errors.stream().filter(message -> message.startsWith("<red>Unknown or incomplete command")).count());
		op.messages.clear();
		run(op, "polarspleef enable", "polarspleef enable");
		assertTrue(Polarspleef.getIsActive());
		assertEquals(List.of("<green>Spleef is now enabled!", "<red>Spleef is already enabled!", "<green>Spleef is now disabled!",
				"<red>Spleef is already disabled!"), run(op, "polarspleef disable", "polarspleef disable"));
		assertFalse(Polarspleef.getIsActive());
	}

	@Test
	void pokeBallBreaksTheSnowBlockItLandsOn() {
		set(SNOW, 0, 0, 0, 1);
		assertFalse(throwBall(getPokeBall(), true).method_5805());
		assertEquals(List.of(AIR, SNOW), blocks(0, 0, 0, 1, 0, 0));
	}

	@Test
	void greatBallBlastsSnowWithResistanceOneAndPushesNonSpectatorsAway() {
		set(SNOW, 0, 0, 0, 2);
		set(STONE, -1, 0, 0, 0);
		set(SNOW, 1, 1, 1, 0);
		target.method_23327(2.5, 0.5, 0.5);
		class_3222 spectator = spawn(new class_3222(world), -1.5);
		spectator.method_23327(-1.5, 0.5, 0.5);
		spectator.spectator = true;
		throwBall(getGreatBall(), true);
		// The expected pushes put the blast at (0.5, 0.5, 0.5) with power 2: snow at (1, 0, 1) is
		// 1.41 away and 2 - 1.41 beats 0.3, while (1, 1, 1) at 1.73 and (2, 0, 0) at 2.0 fall
		// short and stay.
		assertEquals(List.of(AIR, AIR, STONE, SNOW, SNOW), blocks(0, 0, 0, 1, 0, 1, -1, 0, 0, 1, 1, 1, 2, 0, 0));
		// The blast pushes 4 * (1 - 2 / 4) = 2 away, then applyKnockback adds 3.5 and 0.1 up but for spectators; it hurts no one.
		assertEquals(List.of(5.5, 0.1, 20f, -2.0, 0.0), List.of(target.method_18798().field_1352, target.method_18798().field_1351,
				target.health, spectator.method_18798().field_1352, spectator.method_18798().field_1351));
	}

	@Test
	void ultraBallBlastsFurtherWithoutKnockback() {
		set(SNOW, 0, 0, 0, 4);
		set(STONE, 0, -1, 0, 0);
		throwBall(getUltraBall(), true);
		// From the blast at (0.5, 0.5, 0.5), (3, 0, 2) lies 3.61 away and (4, 0, 0) lies 4.0 away,
		// so the ultra blast clears the one and not the other.
		assertEquals(List.of(AIR, AIR, SNOW, STONE), blocks(3, 0, 0, 3, 0, 2, 4, 0, 0, 0, -1, 0));
		assertEquals(0, thrower.method_18798().method_1033());
	}

	@Test
	void onlyABlockBallOnSnowWithSpleefOnChangesBlocks() {
		set(SNOW, 0, 0, 0, 0);
		set(STONE, 2, 1, 0, 0);
		throwBall(getHeavyBall(), true);
		Polarspleef.disable();
		throwBall(getPokeBall(), true);
		Polarspleef.enable();
		// Flying east, the ultra ball is at (2.5, 1.97, 0.5) on its second tick, inside the stone
		// at (2, 1, 0), so it dies there and the stone stays.
		assertFalse(throwBall(getUltraBall(), false).method_5805());
		assertEquals(List.of(SNOW, STONE), blocks(0, 0, 0, 2, 1, 0));
	}

	@Test
	void statusEffectBallsPutTheirEffectOnTheTarget() {
		List.of(getHeavyBall(), getDuskBall(), getQuickBall(), getAncientWingBall()).forEach(kind -> throwBall(kind, false));
		assertEquals(List.of(new class_1293(class_1294.field_5909, 100, 1), new class_1293(class_1294.field_38092, 100, 1),
				new class_1293(class_1294.field_5904, 100, 5), new class_1293(class_1294.field_5902, 100, 1)), target.effects);
	}

	@Test
	void jetBallAddsItsVelocityTimesOneAndAHalfAndTellsThePlayer() {
		target.method_18799(new class_243(0, 0.2, 0));
		class_243 ball = throwBall(getAncientJetBall(), false).method_18798();
		class_243 velocity = target.method_18798();
		// Read after the hit, the ball's velocity is about (1, -0.06, 0) after two gravity steps,
		// so the target ends near x 1.5 and y (-0.06 + 0.2) × 1.5 = 0.21.
		assertEquals(List.of(1.5, (ball.field_1351 + 0.2) * 1.5), List.of(velocity.field_1352, velocity.field_1351));
		assertEquals(List.of(new class_2743(target.method_5628(), velocity)), target.field_13987.packets);
	}

	@Test
	void diveBallKeepsThePlayerSwimmingUntilTwentyTicksAfterTheHit() {
		throwBall(getDiveBall(), false);
		for (int tick = 1; tick <= 21; tick++) {
			assertEquals(tick <= 20 ? class_4050.field_18079 : class_4050.field_18076, target.method_18376());
			// Because the pose is reset before every tick, each of the first 20 checks shows it
			// set again, and the 21st shows it no longer is.
			target.method_18380(class_4050.field_18076);
			server.tick();
		}
	}

	@Test
	void dreamBallSendsThePlayerARotation() {
		throwBall(getDreamBall(), false);
		class_2684.class_2687 rotate = (class_2684.class_2687) target.field_13987.packets.get(0);
		assertEquals(List.of(target.method_5628(), false), List.of(rotate.id(), rotate.onGround()));
	}

	@Test
	void effectPlayersThatEndOnTheSameTickEndTogether() {
		List<AtomicInteger> runs = List.of(new AtomicInteger(), new AtomicInteger(), new AtomicInteger());
		for (int i = 0; i < 3; i++) {
			Polarspleef.registerEffectPlayer(new EffectPlayer(0, i < 2 ? 2 : 4, runs.get(i)::incrementAndGet));
		}
		tick(4);
		assertEquals("[1, 1, 3]", runs.toString());
	}

	@Test
	void masterBallRainsUltraBallsEveryFifthTickWhileSpleefIsOn() {
		target.method_31472();
		EmptyPokeBallEntity master = throwBall(getMasterBall(), false);
		tick(8);
		List<EmptyPokeBallEntity> ultra = balls(getUltraBall());
		// Ten ticks in all give two ultra balls, the newest at the master ball's own position.
		assertEquals(List.of(2, 0.0), List.of(ultra.size(), master.method_19538().method_1020(ultra.get(1).method_19538()).method_1033()));
		assertSame(thrower, ultra.get(0).method_24921());
		Polarspleef.disable();
		tick(10);
		assertEquals(2, balls(getUltraBall()).size());
	}

	@Test
	void healBallLaysASnowDiscOnTheBlockItIsInAtTickTwenty() {
		// Thrown down, the ball is at y = 9.9 - 20 * 0.5 - 0.03 * 190 = -5.8 on its 20th tick.
		thrower.method_23327(-2.7, 9.9, -0.5);
		EmptyPokeBallEntity heal = throwBall(getHealBall(), true);
		tick(18);
		assertFalse(heal.method_5805());
		for (int x = -3; x <= 3; x++) {
			for (int z = -3; z <= 3; z++) {
				assertEquals(List.of(x * x + z * z <= 9 ? SNOW : AIR), blocks(-3 + x, -6, -1 + z));
			}
		}
	}
}
