// Stand-in for Minecraft's ServerCommandSource, an adventure Audience as in the game.
package net.minecraft;

import java.util.*;
import net.kyori.adventure.audience.Audience;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.minimessage.MiniMessage;

public class class_2168 implements Audience {
	public final List<String> messages = new ArrayList<>();
	private final int level;

	public class_2168(int level) { this.level = level; }
	public boolean method_9259(int level) { return this.level >= level; }
	/**
	 * Keeps messages as MiniMessage strings instead of delivering them.
	 */
	@Override
	public void sendMessage(Component message) { messages.add(MiniMessage.miniMessage().serialize(message)); }
}
