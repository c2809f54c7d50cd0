// Stand-in for Minecraft's ProjectileEntity.
package net.minecraft;

import java.util.List;

public abstract class class_1676 extends class_1297 {
	private final class_1297 owner;

	public class_1676(class_1299 type, class_1937 world, class_1297 owner) {
		super(type, world);
		this.owner = owner;
	}

	public class_1297 method_24921() { return owner; }

	/**
	 * Checks only the new spot and one block around it; Minecraft's thrown entities raycast the
	 * whole step.
	 */
	@Override
	public void tick() {
		super.tick();
		class_243 pos = method_19538().method_1019(method_18798());
		method_23327(pos.field_1352, pos.field_1351, pos.field_1350);
		method_5762(0, -0.03, 0);
		class_2338 blockPos = class_2338.ofFloored(pos.field_1352, pos.field_1351, pos.field_1350);
		if (!method_37908().method_8320(blockPos).isAir()) {
			onCollision(new class_3965(blockPos));
			return;
		}
		List<class_1309> hits = method_37908().method_8390(class_1309.class, new class_238(pos.field_1352 - 1, pos.field_1351 - 1,
				pos.field_1350 - 1, pos.field_1352 + 1, pos.field_1351 + 1, pos.field_1350 + 1), entity -> entity != owner);
		if (!hits.isEmpty()) { onCollision(new class_3966(hits.get(0))); }
	}

	protected void onCollision(class_239 hitResult) { method_31472(); }
}
