/*
 * Drives the plugin's commands through console lines and checks the player state and the last chat
 * line each player got, with colour codes stripped. Every test starts a fresh plugin with default
 * config files, so the expected texts are the default messages behind the [MyServerSystem] prefix.
 * In "join Name perms" the words after the name are that player's permissions, and "*" lets Steve
 * use every command.
 */
package io.braretec.mss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.bukkit.GameMode;
import org.junit.jupiter.api.Test;

class CommandTest extends PluginTest {

    @Test
    void gamemodeChangesTheModeOfTheSenderOrOfTheNamedPlayer() {
        // The number 2 selects ADVENTURE; the next step shows a mode may also be named, here with
        // a capital letter.
        run("join Steve *", "join Alex", "Steve /gamemode 2");
        assertEquals(GameMode.ADVENTURE, player("Steve").getGameMode());
        run("Steve /gamemode Spectator");
        assertEquals(GameMode.SPECTATOR, player("Steve").getGameMode());
        assertEquals("[MyServerSystem] Your game mode was changed to spectator", last("Steve"));

        // /gm works like /gamemode, and the lowercase alex still finds the player Alex.
        run("Steve /gm creative alex");
        assertEquals(GameMode.CREATIVE, player("Alex").getGameMode());
        assertEquals("[MyServerSystem] Your game mode was changed to creative", last("Alex"));
        // Changing another player's mode tells both: the target gets the plain text and the sender
        // a line naming the target.
        assertEquals("[MyServerSystem] You changed the game mode of Alex to creative", last("Steve"));
    }

    @Test
    void gamemodeRefusesAnUnknownModeOrPlayerAndShowsItsUsage() {
        // 5 lies outside the 0 to 3 of the usage line, so no mode matches.
        run("join Steve *", "Steve /gm 5");
        assertEquals("[MyServerSystem] The specific game mode couldn't be found", last("Steve"));
        run("Steve /gm 1 Nobody");
        assertEquals("[MyServerSystem] The player Nobody couldn't be found", last("Steve"));
        run("Steve /gm");
        assertEquals("[MyServerSystem] Usage: /gamemode <0|1|2|3> [player]", last("Steve"));
        // None of the refused calls changed the mode, so it stays SURVIVAL, the mode a joined
        // player has.
        assertEquals(GameMode.SURVIVAL, player("Steve").getGameMode());
    }

    @Test
    void flyTogglesTheFlightOfTheSenderOrOfTheNamedPlayer() {
        run("join Steve *", "join Alex", "Steve /fly");
        assertTrue(player("Steve").getAllowFlight());
        assertEquals("[MyServerSystem] You can now fly", last("Steve"));
        // Flight is switched on by hand so that the second /fly can be shown to end the flight as
        // well as take the permission away.
        player("Steve").setFlying(true);
        run("Steve /fly");
        assertFalse(player("Steve").getAllowFlight());
        assertFalse(player("Steve").isFlying());
        assertEquals("[MyServerSystem] You can no longer fly", last("Steve"));

        run("Steve /fly Alex");
        assertTrue(player("Alex").getAllowFlight());
        assertEquals("[MyServerSystem] You can now fly", last("Alex"));
        assertEquals("[MyServerSystem] Alex can now fly", last("Steve"));
        run("Steve /fly Nobody");
        assertEquals("[MyServerSystem] The player Nobody couldn't be found", last("Steve"));
    }

    @Test
    void invseeOpensTheInventoryOfTheNamedPlayer() {
        run("join Steve *", "join Alex", "Steve /invsee Alex");
        // assertSame checks that Steve views Alex's own inventory object, so changes Steve makes
        // land in Alex's inventory.
        assertSame(player("Alex").getInventory(), player("Steve").getOpenInventory().getTopInventory());
        run("Steve /invsee");
        assertEquals("[MyServerSystem] Usage: /invsee <player>", last("Steve"));
        run("Steve /invsee Nobody");
        assertEquals("[MyServerSystem] The player Nobody couldn't be found", last("Steve"));
    }

    @Test
    void clearchatSendsEveryoneOneHundredBlankLines() {
        run("join Steve *", "join Alex", "Steve /cc");
        // Every line is a red colour code and a space; the raw messages are compared because
        // stripping would leave only the space. Steve's count of exactly 100 shows the sender gets
        // no extra confirmation.
        assertEquals(Collections.nCopies(100, "§c "), player("Alex").getMessages());
        assertEquals(100, player("Steve").getMessages().size());
    }

    @Test
    void reloadmyconfigAppliesEditedTextsAndLeavesABrokenFileAsItIs() throws Exception {
        // The messages file is edited after start, so only the reload can bring in the new text.
        write(MESSAGES, read(MESSAGES).replace("You can now fly", "Up you go"));
        run("join Steve *", "Steve /reloadmyconfig");
        // This confirmation carries no prefix.
        assertEquals("The configurations has been reloaded!", last("Steve"));
        run("Steve /fly");
        assertEquals("[MyServerSystem] Up you go", last("Steve"));

        // A truncated JSON string: the reload falls back to the default texts instead of keeping
        // "Up you go", and leaves the broken file unchanged. Two /fly calls follow because Steve
        // can already fly, so the first one turns flight off.
        write(MESSAGES, "{\"enable_fly\": \"Up");
        run("Steve /reloadmyconfig", "Steve /fly", "Steve /fly");
        assertEquals("{\"enable_fly\": \"Up", read(MESSAGES));
        assertEquals("[MyServerSystem] You can now fly", last("Steve"));
    }

    @Test
    void theConsoleAndPlayersWithoutThePermissionAreRefused() {
        PrintStream out = System.out;
        ByteArrayOutputStream console = new ByteArrayOutputStream();
        // The console sender prints to System.out, so its reply is caught here; the finally
        // restores the stream so a failure cannot leave it redirected for later tests.
        System.setOut(new PrintStream(console, true));
        try {
            run("join Alex mss.fly", "console /fly Alex");
        } finally {
            System.setOut(out);
        }
        assertTrue(console.toString().contains("[console] This command can only executed by a player"));
        assertFalse(player("Alex").getAllowFlight());

        // Alex holds only mss.fly, so /gm is refused with the server's permission text while /fly
        // still works.
        run("Alex /gm 1");
        assertTrue(last("Alex").startsWith("I'm sorry, but you do not have permission"));
        assertEquals(GameMode.SURVIVAL, player("Alex").getGameMode());
        run("Alex /fly");
        assertTrue(player("Alex").getAllowFlight());
    }
}
