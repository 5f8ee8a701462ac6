package io.braretec.mss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.braretec.mss.util.VanishUtils;

import java.util.UUID;

import org.junit.jupiter.api.Test;

class VanishTest extends PluginTest {

    @Test
    void vanishHidesTheSenderFromEveryoneAndFromJoinersUntilTheNextVanish() {
        // Bob joins after the vanish, so the check on him shows joiners are hidden from too.
        run("join Steve *", "join Alex", "Steve /vanish", "join Bob");
        assertFalse(player("Alex").canSee(player("Steve")));
        assertFalse(player("Bob").canSee(player("Steve")));
        assertEquals("[MyServerSystem] You are now invisible to everyone", last("Steve"));

        run("Steve /vanish");
        assertTrue(player("Alex").canSee(player("Steve")));
        assertTrue(player("Bob").canSee(player("Steve")));
        assertEquals("[MyServerSystem] You are no longer invisible to everyone", last("Steve"));
    }

    @Test
    void vanishHidesTheNamedPlayerAndTellsBoth() {
        run("join Steve *", "join Alex", "Steve /vanish Alex");
        // A named target is hidden from the sender as well.
        assertFalse(player("Steve").canSee(player("Alex")));
        assertEquals("[MyServerSystem] You are now invisible to everyone", last("Alex"));
        assertEquals("[MyServerSystem] Alex is now invisible to everyone", last("Steve"));

        run("Steve /vanish Alex");
        assertTrue(player("Steve").canSee(player("Alex")));
        // Showing the player again also removes the id from the vanished set.
        assertFalse(VanishUtils.getVanishedPlayers().contains(player("Alex").getUniqueId()));
        assertEquals("[MyServerSystem] Alex is no longer invisible to everyone", last("Steve"));
        run("Steve /vanish Nobody");
        assertEquals("[MyServerSystem] The player Nobody couldn't be found", last("Steve"));
    }

    @Test
    void aVanishedPlayerWhoQuitsLeavesTheVanishList() {
        run("join Steve *", "Steve /vanish");
        UUID steve = player("Steve").getUniqueId();
        assertTrue(VanishUtils.getVanishedPlayers().contains(steve));
        // Quitting removes the id, so the set holds no players who have left.
        run("quit Steve");
        assertFalse(VanishUtils.getVanishedPlayers().contains(steve));
    }
}
