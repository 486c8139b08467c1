// Stand-in for Minecraft's CommandManager: the server's command dispatcher, filled when the server
// starts through CommandRegistrationCallback, beside the stand-in's own /gamemode.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class class_2170 {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        dispatcher.register(method_9247("gamemode")
                .then(method_9247("creative").executes(ctx -> gameMode(ctx.getSource().method_9207(), true)))
                .then(method_9247("survival").executes(ctx -> gameMode(ctx.getSource().method_9207(), false))));
        // The callback gets null for its registry access, unlike the server, which passes a real
        // one.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_5364.INTEGRATED);
    }

    private static int gameMode(class_3222 player, boolean creative) {
        player.method_31549().field_7477 = creative;
        player.method_7353(class_2561.method_43470("Set own game mode to " + (creative ? "Creative" : "Survival") + " Mode"), false);
        return 1;
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) { return LiteralArgumentBuilder.literal(literal); }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** Runs a typed command; a syntax error becomes a red chat line. */
    public void execute(class_3222 player, String command) {
        try {
            dispatcher.execute(command, new class_2168(player));
        } catch (CommandSyntaxException e) {
            player.method_7353(class_2561.method_43470(e.getMessage()).method_27692(class_124.field_1061), false);
        }
    }

    public enum class_5364 { ALL, DEDICATED, INTEGRATED }
}
