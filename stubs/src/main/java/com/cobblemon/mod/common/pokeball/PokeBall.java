// Stand-in for Cobblemon's PokeBall.
package com.cobblemon.mod.common.pokeball;

public record PokeBall(String name) {
}
