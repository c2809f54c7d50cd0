// Stand-in for Minecraft's Random.
package net.minecraft;

public interface class_5819 {
	int nextInt(int bound);

	default int method_39332(int min, int max) { return min + nextInt(max - min + 1); }
}
