/*
 * Drives the mod through the stub server's text lines and checks what it prints. loadMod runs once
 * per class, after standard output is sent into OUT. Each run builds a new server over the test's
 * temporary folder, empties OUT and replays its lines, so an assertion sees only that run's
 * output.
 */
package com.server.cat;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.server.MinecraftServer;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerCatModTest {

    /**
     * Static, so the class-level redirect and every test's run share one buffer.
     */
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void loadMod() throws Exception {
        System.setOut(new PrintStream(OUT, true, StandardCharsets.UTF_8));
        MinecraftServer.loadMod("com.server.cat.ServerCatMod");
    }

    // Runs the lines on a new server over the temporary folder and returns what it printed.
    private String run(String... lines) {
        // Each new server posts command registration again, over the same folder as the test's
        // other runs.
        MinecraftServer server = new MinecraftServer(folder.getRoot().toPath());
        OUT.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return OUT.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void chatGetsMiaoOnce() {
        assertEquals("<Steve> 你好喵，世界喵\n", run("join Steve", "chat Steve 你好，世界"));
    }

    @Test
    public void addSetsJoinAndLeaveMessagesAndClearRemovesThem() {
        assertEquals("", run("join Steve"));
        run("miaomiao add 来了 走了");
        assertEquals("§aSteve§e来了\n§aSteve§e走了\n", run("join Steve", "leave Steve"));
        run("miaomiao clear");
        assertEquals("", run("join Steve", "leave Steve"));
    }

    @Test
    public void addRefusesMissingPartsAndNonOperators() {
        // Each line lacks a usable part: both parts, the leave part, a join part (the double space
        // leaves it empty), or the leave part (only trailing spaces follow). The line is the
        // assertion message, naming the case that fails.
        for (String line : new String[] {"miaomiao add", "miaomiao add hi", "miaomiao add  hi bye", "miaomiao add hi   "}) {
            assertEquals(line, "§c用法: /miaomiao add <加入消息> <退出消息>\n", run(line));
        }
        // Through chat the command runs at level 0, so nothing is set and the later join prints
        // nothing.
        assertEquals("", run("chat Steve /miaomiao add 来了 走了", "join Steve"));
    }

    @Test
    public void toggleIsForOperatorsAndSurvivesRestart() {
        assertEquals("", run("chat Steve /miaomiao toggle"));
        assertEquals("§e聊天加喵已切换为: §c关闭\n", run("miaomiao toggle"));
        // Meow is off after the toggle, so the chat text is broadcast unchanged.
        assertEquals("<Steve> 你好\n", run("join Steve", "chat Steve 你好"));
    }

    @Test
    public void miaoGoesBeforeAFinalRunAndNotIntoMarksAlone() {
        // The two marks form one run, so one 喵 goes before it and none is appended. "!!!" has no
        // text before a mark, so it is left as it is.
        assertEquals("真的吗喵？？", PunctuationHelper.addMiao("真的吗？？"));
        assertEquals("!!!", PunctuationHelper.addMiao("!!!"));
    }
}
