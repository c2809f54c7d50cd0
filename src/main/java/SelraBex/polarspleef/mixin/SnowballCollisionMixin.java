/*
 * Takes over EmptyPokeBallEntity collision handling while Polarspleef is active, choosing an
 * effect by ball type. A block hit is handled only when the block is class_2246.field_10491: a
 * poke ball runs method_22352 on it, a great ball makes a power-2 method_46407 call plus an
 * applyKnockback push, and an ultra ball makes a power-4 call with knockback modifier 0. On a
 * class_1309 hit, each of seven types applies a class_1293 from getStatusEffect, adds velocity,
 * sends a packet or registers a 20-tick EffectPlayer. A handled hit removes the ball with
 * method_31472 and cancels the original onCollision.
 */
package SelraBex.polarspleef.mixin;

import SelraBex.polarspleef.CustomBehavior.customExplosionBehavior;
import SelraBex.polarspleef.EffectPlayer;
import SelraBex.polarspleef.Polarspleef;

import com.cobblemon.mod.common.api.pokeball.PokeBalls;
import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;
import com.cobblemon.mod.common.pokeball.PokeBall;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2684;
import net.minecraft.class_2743;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_3966;
import net.minecraft.class_4050;
import net.minecraft.class_5819;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EmptyPokeBallEntity.class)
public class SnowballCollisionMixin {
    @Unique
    private static final boolean shouldDropItems = false;

    @Inject(method = "onCollision", at = @At("HEAD"), cancellable = true)
    public void onHit(class_239 hitResult, CallbackInfo ci) {

        if (!Polarspleef.getIsActive()) {
            return;
        }
        EmptyPokeBallEntity ball = (EmptyPokeBallEntity) (Object) this;
        PokeBall pokeBallType = ball.getPokeBall();

        // Other hit types, and entity hits on targets that are not class_1309, return without
        // cancelling, so the original onCollision still runs for them.
        if (hitResult.method_17783() == class_239.class_240.field_1332) {
            class_3965 blockHitResult = (class_3965) hitResult;
            class_2338 blockPos = blockHitResult.method_17777();
            class_1937 world = ball.method_37908();

            class_2680 blockState = world.method_8320(blockPos);
            class_2248 hitBlock = blockState.method_26204();
            if (hitBlock == class_2246.field_10491) {
                if (pokeBallType == PokeBalls.getPokeBall()) {
                    pokeBallHitEffect(world, blockPos);
                } else if (pokeBallType == PokeBalls.getGreatBall()) {
                    greatBallHitEffect(world, blockPos);
                } else if (pokeBallType == PokeBalls.getUltraBall()) {
                    ultraBallHitEffect(world, blockPos);
                }

                // Removal and cancel happen for every ball type that hits this block, including
                // types with no effect branch; a master ball landing on it, for example, just
                // disappears.
                ball.method_31472();
                ci.cancel();
            }

        } else if (hitResult.method_17783() == class_239.class_240.field_1331) {
            class_3966 entityHitResult = (class_3966) hitResult;
            class_1297 entity = entityHitResult.method_17782();
            if (entity instanceof class_1309 livingEntity) {

                // As in the block branch, a type not listed here is still removed and cancelled
                // once the target is a class_1309.
                if (pokeBallType == PokeBalls.getHeavyBall()) {
                    heavyBallHitEffect(livingEntity);
                } else if (pokeBallType == PokeBalls.getDiveBall()) {
                    diveBallHitEffect(livingEntity);
                } else if (pokeBallType == PokeBalls.getAncientJetBall()) {
                    // The ball's own velocity is read before removal and handed on as the boost.
                    class_243 velocity = ball.method_18798();
                    ancientJetBallHitEffect(livingEntity, velocity);
                } else if (pokeBallType == PokeBalls.getDuskBall()) {
                    duskBallHitEffect(livingEntity);
                } else if (pokeBallType == PokeBalls.getQuickBall()) {
                    quickBallHitEffect(livingEntity);
                } else if (pokeBallType == PokeBalls.getAncientWingBall()) {
                    wingBallHitEffect(livingEntity);
                } else if (pokeBallType == PokeBalls.getDreamBall()) {
                    dreamBallHitEffect(livingEntity);
                }


                ball.method_31472();
                ci.cancel();
            }
        }


    }

    @Unique
    private static void dreamBallHitEffect(class_1309 entity) {
        // Only class_3222 targets are affected; the packet is sent through field_13987 with the
        // entity id, the two random values and the current method_24828 result.
        if (entity instanceof class_3222 player) {
            class_5819 random = entity.method_59922();
            byte randomYaw = (byte) random.method_39332(-180, 180);
            byte randomPitch = (byte) random.method_39332(-90, 90);
            boolean onGround = player.method_24828();

            player.field_13987.method_14364(new class_2684.class_2687(entity.method_5628(), randomYaw, randomPitch, onGround));
        }
    }

    @Unique
    private static void ancientJetBallHitEffect(class_1309 entity, class_243 velocity) {
        if (entity instanceof class_3222 player) {
            // Adds the ball's velocity to the target's current velocity and multiplies the sum by
            // 1.5, so (0,0,0) plus (1,0.2,0) becomes (1.5,0.3,0); a class_2743 built from the
            // player is then sent on its field_13987.
            class_243 totalVelocity = entity.method_18798().method_1019(velocity);
            double velocityMultiplier = 1.5;
            entity.method_18799(totalVelocity.method_1021(velocityMultiplier));
            player.field_13987.method_14364(new class_2743(player));
        }
    }

    @Unique
    private static void wingBallHitEffect(class_1309 entity) {
        // The four effect helpers differ only in their class_1294 field and amplifier: each uses
        // duration 100 and amplifier 1, except quickBall, which uses amplifier 5.
        int effectAmplifier = 1;
        int effectDuration = 100;
        entity.method_6092(getStatusEffect(effectDuration, effectAmplifier, class_1294.field_5902));
    }

    @Unique
    private static void heavyBallHitEffect(class_1309 entity) {
        int effectAmplifier = 1;
        int effectDuration = 100;
        entity.method_6092(getStatusEffect(effectDuration, effectAmplifier, class_1294.field_5909));
    }

    @Unique
    private static void duskBallHitEffect(class_1309 entity) {
        int effectAmplifier = 1;
        int effectDuration = 100;
        entity.method_6092(getStatusEffect(effectDuration, effectAmplifier, class_1294.field_38092));
    }

    @Unique
    private static void quickBallHitEffect(class_1309 entity) {
        int effectAmplifier = 5;
        int effectDuration = 100;
        entity.method_6092(getStatusEffect(effectDuration, effectAmplifier, class_1294.field_5904));
    }

    @Unique
    private static class_1293 getStatusEffect(int duration, int amplifier, class_6880<class_1291> effect) {
        // The helper takes duration before amplifier, and the constructor receives effect,
        // duration and amplifier in that order.
        return new class_1293(effect, duration, amplifier);
    }

    @Unique
    private static void diveBallHitEffect(class_1309 entity) {

        try {
            if (entity instanceof class_3222) {

                // The tick comes from the world's method_8503 server via method_3780, the same
                // counter Polarspleef compares finish ticks against, so the runnable runs on 20
                // consecutive ticks.
                int currentTick = entity.method_37908().method_8503().method_3780();
                int duration = 20;
                EffectPlayer effectPlayer = new EffectPlayer(currentTick, duration, new Runnable() {

                    @Override
                    public void run() {
                        // On each of those ticks the runnable calls method_18380 with
                        // class_4050.field_18079 on the captured entity.
                        entity.method_18380(class_4050.field_18079);
                    }
                });
                Polarspleef.registerEffectPlayer(effectPlayer);
            }
        } catch (Exception e) {
            Polarspleef.LOGGER.error("error getting ticks");
        }
    }

    @Unique
    private static void pokeBallHitEffect(class_1937 world, class_2338 blockPos) {
        world.method_22352(blockPos, shouldDropItems);
    }

    @Unique
    private static void ultraBallHitEffect(class_1937 world, class_2338 blockPos) {
        float explosionPower = 4.0f;
        boolean shouldStartFire = false;
        double blockCenterOffset = 0.5;
        float knockbackModifier = 0f;
        // Centres the blast on the hit block by adding 0.5 to each integer coordinate, so block
        // (10,64,-3) gives (10.5,64.5,-2.5).
        class_243 centerPos = new class_243(blockPos.method_10263() + blockCenterOffset, blockPos.method_10264() + blockCenterOffset, blockPos.method_10260() + blockCenterOffset);

        // The customExplosionBehavior passed here limits its method_29554 to
        // class_2246.field_10491; the first two arguments are null.
        world.method_46407(null, null, new customExplosionBehavior(knockbackModifier), centerPos, explosionPower,
                shouldStartFire, class_1937.class_7867.field_40889);
    }

    @Unique
    private static void greatBallHitEffect(class_1937 world, class_2338 blockPos) {
        float explosionPower = 2.0f;
        boolean shouldStartFire = false;
        double blockCenterOffset = 0.5;

        float knockbackModifier = 4f;
        class_243 centerPos = new class_243(blockPos.method_10263() + blockCenterOffset, blockPos.method_10264() + blockCenterOffset, blockPos.method_10260() + blockCenterOffset);
        world.method_46407(null, null, new customExplosionBehavior(knockbackModifier), centerPos, explosionPower, shouldStartFire, class_1937.class_7867.field_40889);

        // Alongside the behavior's method_57007 value of 4, this adds a separate push of strength
        // 3.5 to living entities inside a cube extending 3 in each direction from the centre.
        customExplosionBehavior.applyKnockback(world, centerPos, 3.0, 3.5);
    }

}
