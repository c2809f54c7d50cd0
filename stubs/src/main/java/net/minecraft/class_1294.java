// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

/**
 * Entries hold only a name string.
 */
public class class_1294 {
	public static final class_6880<class_1291> field_5904 = new class_6880<>("speed");
	public static final class_6880<class_1291> field_5909 = new class_6880<>("slowness");
	public static final class_6880<class_1291> field_5902 = new class_6880<>("levitation");
	public static final class_6880<class_1291> field_38092 = new class_6880<>("darkness");
}
