// Stand-in for Cobblemon's EmptyPokeBallEntity; declares the mixins' targets.
package com.cobblemon.mod.common.entity.pokeball;

import com.cobblemon.mod.common.pokeball.PokeBall;
import net.minecraft.*;

public class EmptyPokeBallEntity extends class_1676 {
	private final PokeBall pokeBall;

	public EmptyPokeBallEntity(PokeBall pokeBall, class_1937 world, class_1309 owner, class_1299 type) {
		super(type, world, owner);
		this.pokeBall = pokeBall;
		method_23327(owner.method_23317(), owner.method_23318(), owner.method_23321());
	}

	public PokeBall getPokeBall() { return pokeBall; }
	/**
	 * tick and onCollision only call super, unlike Cobblemon's capture-handling versions.
	 */
	@Override
	public void tick() { super.tick(); }
	@Override
	protected void onCollision(class_239 hitResult) { super.onCollision(hitResult); }
}
