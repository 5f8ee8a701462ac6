/*
 * Keeps one static list of vanished player UUIDs; callers change it through the returned
 * reference.
 */
package io.braretec.mss.util;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VanishUtils {

    public static List<UUID> getVanishedPlayers() {
        return vanishedPlayers;
    }

    private static final List<UUID> vanishedPlayers = new ArrayList<>();
}
