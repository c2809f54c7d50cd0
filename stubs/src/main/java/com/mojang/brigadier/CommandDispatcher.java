// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", source -> true, null);

	public CommandNode<S> getRoot() { return root; }

	/**
	 * Matches only literal words split on spaces, whereas Brigadier also parses argument nodes.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		CommandNode<S> node = root;
		for (String word : input.split(" ")) {
			node = node == null ? null : node.getChild(word);
			if (node != null && !node.canUse(source)) { node = null; }
		}
		if (node == null || node.getCommand() == null) { throw new CommandSyntaxException("Unknown or incomplete command: " + input); }
		return node.getCommand().run(new CommandContext<>(source));
	}
}
