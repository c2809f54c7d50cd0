/*
 * Mixin appended to the end of EmptyPokeBallEntity's tick that gives two ball types timed
 * behaviour, but only while Polarspleef is active. A master ball spawns a new ultra-ball entity at
 * its own position on every age (field_6012) divisible by 5, as long as method_24921 is a
 * class_1309, and that value becomes the new ball's owner. A heal ball at exactly age 20 places a
 * disc of class_2246.field_10491 at its floored position and then calls method_31472 on itself.
 */
package SelraBex.polarspleef.mixin;

import SelraBex.polarspleef.Polarspleef;

import com.cobblemon.mod.common.CobblemonEntities;
import com.cobblemon.mod.common.api.pokeball.PokeBalls;
import com.cobblemon.mod.common.entity.pokeball.EmptyPokeBallEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(EmptyPokeBallEntity.class)
public abstract class MasterBallTickMixin {

    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        if (!Polarspleef.getIsActive()) {
            return;
        }
        // The double cast through Object lets the mixin refer to the EmptyPokeBallEntity instance
        // it is merged into.
        EmptyPokeBallEntity ball = (EmptyPokeBallEntity) (Object) this;
        if (ball.getPokeBall() == PokeBalls.getMasterBall()) {
            int ticksExisted = ball.field_6012;
            // The instanceof check also guards the class_1309 cast made in
            // performMasterBallAction.
            if (ticksExisted % 5 == 0 && ball.method_24921() instanceof class_1309) {
                performMasterBallAction(ball, ball.method_24921());
            }
        } else if (ball.getPokeBall() == PokeBalls.getHealBall()) {
            int ticksExisted = ball.field_6012;
            // The equality test means the platform is placed once, on the tick when the age is
            // exactly 20.
            if (ticksExisted == 20) {
                placeHealBallPlatform(ball);
                ball.method_31472();
            }
        }
    }

    @Unique
    private void placeHealBallPlatform(EmptyPokeBallEntity ball) {
        class_1937 world = ball.method_37908();
        int ballPositionX = (int) Math.floor(ball.method_23317());
        int ballPositionY = (int) Math.floor(ball.method_23318());
        int ballPositionZ = (int) Math.floor(ball.method_23321());

        int radius = 3;
        class_2680 block = class_2246.field_10491.method_9564();

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // Keeps the cells of a circle of radius 3 in the x-z plane; with x*x+z*z at most
                // 9, 29 of the 7 by 7 cells are set, all at the ball's floored y.
                if (x * x + z * z <= radius * radius) {
                    class_2338 pos = new class_2338(ballPositionX + x,ballPositionY,ballPositionZ +z);
                    world.method_8501(pos,block);
                }
            }
        }
    }

    @Unique
    private void performMasterBallAction(EmptyPokeBallEntity ball, class_1297 owner) {
        class_1937 world = ball.method_37908();
        // The new ball is only positioned at the master ball and spawned here; it is given no
        // velocity of its own.
        EmptyPokeBallEntity ultraBall = new EmptyPokeBallEntity(PokeBalls.getUltraBall(), world, (class_1309) owner,  CobblemonEntities.EMPTY_POKEBALL);
        ultraBall.method_23327(ball.method_23317(), ball.method_23318(), ball.method_23321());
        world.method_8649(ultraBall);
    }
}
