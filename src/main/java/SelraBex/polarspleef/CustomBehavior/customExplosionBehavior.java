/*
 * Subclass of class_5362 that is set up per instance with a knockback value, plus a static helper
 * that pushes nearby entities away from a point. The overrides make method_29554 accept only
 * states whose block is in allowedBlocks, make method_29555 report a fixed value of 1, make
 * method_57007 return the stored knockbackModifier and make method_55504 always return false.
 * SnowballCollisionMixin passes instances to world.method_46407 and, for one ball type, calls
 * applyKnockback straight afterwards.
 */
package SelraBex.polarspleef.CustomBehavior;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1922;
import net.minecraft.class_1927;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3610;
import net.minecraft.class_5362;

public class customExplosionBehavior extends class_5362 {
    float knockbackModifier;
    /**
     * Holds a single entry, class_2246.field_10491; method_29554 tests every candidate state
     * against this set, so adding blocks here widens what it accepts.
     */
    Set<class_2248> allowedBlocks = Set.of(class_2246.field_10491);

    @Override
    public boolean method_29554(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 state, float power) {
        return allowedBlocks.contains(state.method_26204());
    }

    public customExplosionBehavior(float knockbackModifier) {
        this.knockbackModifier = knockbackModifier;
    }

    @Override
    public Optional<Float> method_29555(class_1927 explosion, class_1922 world, class_2338 pos, class_2680 blockState, class_3610 fluidState) {
        float blastResistance = 1;
        return Optional.of(blastResistance);
    }

    @Override
    public float method_57007(class_1297 entity) {
        return knockbackModifier;
    }

    @Override
    public boolean method_55504(class_1927 explosion, class_1297 entity) {
        return false;
    }

    public static void applyKnockback(class_1937 world, class_243 center, double radius, double strength) {
        // The query box is a cube of side 2*radius centred on center, so entities near its corners
        // can be farther than radius away; the filter keeps only class_1309 instances for which
        // method_7325 is false and method_5805 is true.
        List<class_1297> entities = world.method_8390(class_1297.class, new class_238(center.field_1352 - radius, center.field_1351 - radius, center.field_1350 - radius, center.field_1352 + radius, center.field_1351 + radius, center.field_1350 + radius), entity -> entity instanceof class_1309 && !entity.method_7325() && entity.method_5805());

        for (class_1297 entity : entities) {
            // The push direction is the entity position minus center, normalised and then scaled
            // by strength, so strength 3.5 gives a push of length 3.5 whatever the distance.
            class_243 direction = entity.method_19538().method_1020(center).method_1029();
            class_243 velocity = direction.method_1021(strength);
            // The vertical component gets an extra 0.1 on top of the scaled direction.
            entity.method_5762(velocity.field_1352, velocity.field_1351 + 0.1, velocity.field_1350);
            entity.field_6037 = true;
        }
    }
}
