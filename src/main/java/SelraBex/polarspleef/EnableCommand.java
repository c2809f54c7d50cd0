/*
 * Registers a Brigadier command tree whose root literal, polarspleef, is gated by method_9259(2)
 * on the source. Its enable and disable children flip Polarspleef's static active flag and report
 * the outcome through MiniMessage. register is called from Polarspleef.onInitialize.
 */
package SelraBex.polarspleef;

import com.mojang.brigadier.tree.LiteralCommandNode;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.kyori.adventure.text.minimessage.MiniMessage;
import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class EnableCommand {
    public static void register() {
        CommandRegistrationCallback.EVENT.register((commandDispatcher, commandRegistryAccess, registrationEnvironment) -> {
            LiteralCommandNode<class_2168> base = baseCommand();
            LiteralCommandNode<class_2168> enable = enableCommand();
            LiteralCommandNode<class_2168> disable = disableCommand();

            // The base node is attached to the dispatcher root and then given its children;
            // because the requires check sits only on the base, both subcommands can be reached
            // only through that gated node.
            commandDispatcher.getRoot().addChild(base);
            base.addChild(enable);
            base.addChild(disable);
        });

    }

    private static LiteralCommandNode<class_2168> baseCommand() {
        return class_2170.method_9247("polarspleef").requires(source -> source.method_9259(2)).build();
    }

    private static LiteralCommandNode<class_2168> enableCommand() {
        return class_2170.method_9247("enable").executes(context -> {
            MiniMessage mm = Polarspleef.getMiniMessage();

            // When the flag already matches, the command reports this instead of failing, so a
            // repeated enable leaves the state unchanged.
            if (Polarspleef.getIsActive()) {
                context.getSource().sendMessage(mm.deserialize("<red>Spleef is already enabled!"));
            } else {
                Polarspleef.enable();
                context.getSource().sendMessage(mm.deserialize("<green>Spleef is now enabled!"));
            }

            // Both branches return 0 from executes, whatever the outcome.
            return 0;
        }).build();
    }


    private static LiteralCommandNode<class_2168> disableCommand() {
        return class_2170.method_9247("disable").executes(context -> {
            MiniMessage mm = Polarspleef.getMiniMessage();

            if (!Polarspleef.getIsActive()) {
                context.getSource().sendMessage(mm.deserialize("<red>Spleef is already disabled!"));
            } else {
                Polarspleef.disable();
                context.getSource().sendMessage(mm.deserialize("<green>Spleef is now disabled!"));
            }

            return 0;
        }).build();
    }
}
