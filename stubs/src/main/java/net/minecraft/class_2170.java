// Stand-in for Minecraft's CommandManager.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;

public class class_2170 {
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	/**
	 * Always registers with a fresh access object and one fixed environment; Minecraft takes both
	 * from its constructor.
	 */
	public class_2170() { CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_5364.field_25421); }
	public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }

	public void execute(class_2168 source, String command) {
		try {
			dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.sendMessage(Component.text(e.getMessage(), NamedTextColor.RED));
		}
	}

	public enum class_5364 {
		field_25421
	}
}
