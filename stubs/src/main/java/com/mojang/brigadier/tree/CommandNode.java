// Stand-in for Brigadier's CommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import java.util.*;
import java.util.function.Predicate;

public class CommandNode<S> {
	private final Map<String, CommandNode<S>> children = new HashMap<>();
	private final String name;
	private final Predicate<S> requirement;
	private final Command<S> command;

	public CommandNode(String name, Predicate<S> requirement, Command<S> command) {
		this.name = name;
		this.requirement = requirement;
		this.command = command;
	}

	/**
	 * Replaces a same-named child, whereas Brigadier merges the new node into it.
	 */
	public void addChild(CommandNode<S> node) { children.put(node.name, node); }
	public CommandNode<S> getChild(String name) { return children.get(name); }
	public boolean canUse(S source) { return requirement.test(source); }
	public Command<S> getCommand() { return command; }
}
