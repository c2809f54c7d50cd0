// Example, not a test: a short round of spleef on the stand-in server, as the README says.
package example;

import com.cobblemon.mod.common.CobblemonEntities;
import com.cobblemon.mod.common.api.pokeball.PokeBalls;
import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import com.cobblemon.mod.common.pokeball.PokeBall;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class SpleefRound {
	static final MinecraftServer server = new MinecraftServer();
	static final class_1937 world = server.world;
	static final class_3222 op = new class_3222(world), other = new class_3222(world);

	public static void main(String[] args) {
		for (int x = -5; x <= 5; x++) {
			for (int z = -5; z <= 5; z++) {
				world.method_8501(new class_2338(x, 0, z), class_2246.field_10340.method_9564());
				world.method_8501(new class_2338(x, 1, z), class_2246.field_10491.method_9564());
			}
		}
		op.method_23327(0.5, 2, 0.5);
		other.method_23327(4.5, 2, 0.5);
		world.method_8649(op);
		world.method_8649(other);
		class_2168 opSource = new class_2168(4);
		server.commandManager.execute(opSource, "polarspleef enable");
		server.commandManager.execute(opSource, "polarspleef enable");
		System.out.println("Command messages: " + opSource.messages);
		throwBall(PokeBalls.getUltraBall(), 0, -0.5, 0);
		System.out.println("Snow blocks left after an ultra ball, of 121: " + snow(new class_2338(0, 1, 0), 5));
		throwBall(PokeBalls.getQuickBall(), 1, 0, 0);
		System.out.println("Second player's effects after a quick ball: " + other.effects);
		EmptyPokeBallEntity heal = throwBall(PokeBalls.getHealBall(), 0, 0.6, 0.3);
		System.out.println("Snow blocks in the heal ball's disc: " + snow(class_2338.ofFloored(heal.method_23317(), heal.method_23318(), heal.method_23321()), 3));
	}

	static EmptyPokeBallEntity throwBall(PokeBall kind, double vx, double vy, double vz) {
		EmptyPokeBallEntity ball = new EmptyPokeBallEntity(kind, world, op, CobblemonEntities.EMPTY_POKEBALL);
		ball.method_18799(new class_243(vx, vy, vz));
		world.method_8649(ball);
		while (ball.method_5805()) {
			server.tick();
		}
		return ball;
	}

	static int snow(class_2338 center, int radius) {
		int count = 0;
		for (int x = center.x() - radius; x <= center.x() + radius; x++) {
			for (int z = center.z() - radius; z <= center.z() + radius; z++) {
				count += world.method_8320(new class_2338(x, center.y(), z)).method_26204() == class_2246.field_10491 ? 1 : 0;
			}
		}
		return count;
	}
}
