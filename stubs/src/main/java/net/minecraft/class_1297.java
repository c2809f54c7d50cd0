// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
	private static int nextId;
	private final int id = ++nextId;
	private final class_1937 world;
	private final class_5819 random = new java.util.Random()::nextInt;
	private class_243 pos = new class_243(0, 0, 0);
	private class_243 velocity = new class_243(0, 0, 0);
	private class_4050 pose = class_4050.field_18076;
	private boolean removed;
	public int field_6012;
	public boolean field_6037;

	public class_1297(class_1299 type, class_1937 world) { this.world = world; }
	public void tick() { field_6012++; }

	public class_1937 method_37908() { return world; }
	public double method_23317() { return pos.field_1352; }
	public double method_23318() { return pos.field_1351; }
	public double method_23321() { return pos.field_1350; }
	public void method_23327(double x, double y, double z) { pos = new class_243(x, y, z); }

	public class_243 method_19538() { return pos; }
	public class_243 method_18798() { return velocity; }
	public void method_18799(class_243 velocity) { this.velocity = velocity; }
	public void method_5762(double x, double y, double z) { velocity = velocity.method_1019(new class_243(x, y, z)); }
	public void method_31472() { removed = true; }
	public boolean method_5805() { return !removed; }
	public boolean method_7325() { return false; }
	public int method_5628() { return id; }

	/**
	 * Computed from the block one below being non-air, whereas Minecraft returns a flag set while
	 * the entity moves.
	 */
	public boolean method_24828() { return !world.method_8320(class_2338.ofFloored(method_23317(), method_23318() - 1, method_23321())).isAir(); }
	public void method_18380(class_4050 pose) { this.pose = pose; }

	public class_4050 method_18376() { return pose; }
	public class_5819 method_59922() { return random; }
}
