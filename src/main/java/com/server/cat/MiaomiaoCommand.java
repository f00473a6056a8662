/*
 * Registers the operator-only /miaomiao command (permission level 2) with three subcommands: add,
 * clear and toggle. Each handler calls ModConfig.init with the current server before reading or
 * writing ModConfig, then replies to the sender through sendSuccess. The three dispatcher.register
 * calls share the "miaomiao" literal, so Brigadier merges their children under one root node.
 * Handlers return 1 when they change settings and 0 when they only print usage.
 */
package com.server.cat;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class MiaomiaoCommand {

    public static void register(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // /miaomiao add <加入消息> <退出消息>
        dispatcher.register(Commands.literal("miaomiao")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("add")
                        .then(Commands.argument("args", StringArgumentType.greedyString())
                                .executes(context -> executeAdd(context))
                        )
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            source.sendSuccess(() -> Component.literal("§c用法: /miaomiao add <加入消息> <退出消息>"), false);
                            return 0;
                        })
                )
        );

        // /miaomiao clear
        dispatcher.register(Commands.literal("miaomiao")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("clear")
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            // Clears both stored messages; afterwards the join and leave handlers
                            // find empty text and broadcast nothing.
                            ModConfig.init(source.getServer());
                            ModConfig.clearJoinMessage();
                            ModConfig.clearLeaveMessage();
                            source.sendSuccess(() -> Component.literal("§e已清除所有自定义消息"), false);
                            return 1;
                        })
                )
        );

        // /miaomiao toggle
        dispatcher.register(Commands.literal("miaomiao")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("toggle")
                        .executes(context -> {
                            CommandSourceStack source = context.getSource();
                            ModConfig.init(source.getServer());
                            // Toggles by reading the current flag and writing its negation.
                            boolean newState = !ModConfig.isMeowEnabled();
                            ModConfig.setMeowEnabled(newState);
                            String status = newState ? "§a开启" : "§c关闭";
                            source.sendSuccess(() -> Component.literal("§e聊天加喵已切换为: " + status), false);
                            return 1;
                        })
                )
        );
    }

    private static int executeAdd(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ModConfig.init(source.getServer());

        String args = StringArgumentType.getString(context, "args");

        // Split args into two: first = join message, second = leave message
        int spaceIndex = args.indexOf(' ');
        if (spaceIndex < 0) {
            source.sendSuccess(() -> Component.literal("§c用法: /miaomiao add <加入消息> <退出消息>"), false);
            return 0;
        }

        String joinMsg = args.substring(0, spaceIndex);
        // trim drops extra spaces, so "hi   bye" yields leave "bye", while "hi " yields an empty
        // leave message that the next check rejects.
        String leaveMsg = args.substring(spaceIndex + 1).trim();

        // The join part is empty when the argument text starts with a space.
        if (joinMsg.isEmpty() || leaveMsg.isEmpty()) {
            source.sendSuccess(() -> Component.literal("§c用法: /miaomiao add <加入消息> <退出消息>"), false);
            return 0;
        }

        // Both messages are saved only after both pass validation, so a bad call never leaves one
        // half updated.
        ModConfig.setJoinMessage(joinMsg);
        ModConfig.setLeaveMessage(leaveMsg);

        source.sendSuccess(() -> Component.literal("§a已设置加入消息: §f" + joinMsg + "\n§a已设置退出消息: §f" + leaveMsg), false);
        return 1;
    }
}
