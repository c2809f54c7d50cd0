// Stand-in for Minecraft's RegistryEntry, by id.
package net.minecraft;

public record class_6880<T>(String id) {
}
