// Stand-in for Minecraft's World, with a plain blast.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_1937 implements class_1922 {
	private final Map<class_2338, class_2680> blocks = new HashMap<>();
	private final List<class_1297> entities = new ArrayList<>();
	private final MinecraftServer server;

	public class_1937(MinecraftServer server) { this.server = server; }
	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

	public boolean method_8501(class_2338 pos, class_2680 state) {
		if (state.isAir()) { return blocks.remove(pos) != null; }
		return blocks.put(pos, state) != state;
	}

	/**
	 * drop is ignored, while Minecraft drops the block's items when it is true.
	 */
	public boolean method_22352(class_2338 pos, boolean drop) { return method_8501(pos, class_2246.field_10124.method_9564()); }
	public boolean method_8649(class_1297 entity) { return entities.add(entity); }

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(entity -> type.isInstance(entity) && entity.method_5805()).map(type::cast)
				.filter(entity -> box.contains(entity.method_19538()) && predicate.test(entity)).toList();
	}

	public MinecraftServer method_8503() { return server; }

	public void tick() {
		for (class_1297 entity : List.copyOf(entities)) {
			if (entity.method_5805()) { entity.tick(); }
		}
		entities.removeIf(entity -> !entity.method_5805());
	}

	/**
	 * Clears blocks by straight distance against 0.3 × resistance instead of Minecraft's sampled
	 * rays, and pushes and damages living entities within 2 × power without any occlusion check.
	 */
	public class_1927 method_46407(class_1297 source, class_1282 damageSource, class_5362 behavior, class_243 center, float power,
			boolean createFire, class_7867 sourceType) {
		class_1927 explosion = new class_1927();
		blocks.entrySet().removeIf(block -> {
			class_2338 pos = block.getKey();
			double distance = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5).method_1020(center).method_1033();
			float resistance = behavior.method_29555(explosion, this, pos, block.getValue(), new class_3610()).orElse(0f);
			return distance <= power && behavior.method_29554(explosion, this, pos, block.getValue(), power) && power - distance > resistance * 0.3;
		});
		for (class_1297 entity : entities) {
			class_243 away = entity.method_19538().method_1020(center);
			double exposure = 1 - away.method_1033() / (2 * power);
			if (entity instanceof class_1309 living && exposure > 0) {
				class_243 push = away.method_1029().method_1021(behavior.method_57007(living) * exposure);
				living.method_5762(push.field_1352, push.field_1351, push.field_1350);
				if (behavior.method_55504(explosion, living)) { living.health -= (float) (exposure * power * 8); }
			}
		}
		return explosion;
	}

	public enum class_7867 {
		field_40889
	}
}
