/*
 * Holds the default message texts that are saved to and loaded from the messages file. Gson maps
 * each field by its name to a JSON key, so renaming a field changes the key in the file.
 */
package io.braretec.mss.config.language;

import lombok.Data;

@Data
public class LanguageConfig {

    private String prefix = "&8[&eMyServerSystem&8]";

    /**
     * The %prefix% and {0} markers stay as plain text; nothing in this class fills them in.
     */
    private String player_not_found = "%prefix% &cThe player &7{0} &ccouldn't be found";

    private String invsee_usage = "%prefix% &cUsage: &7/invsee <player>";

    private String gamemode_usage = "%prefix% &cUsage: &7/gamemode <0|1|2|3> [player]";
    private String gamemode_not_found = "%prefix% &cThe specific game mode couldn't be found";
    private String change_gamemode = "%prefix% &7Your game mode was changed to &e{0}";
    private String change_gamemode_other = "%prefix% &7You changed the game mode of &e{0} &7to &e{1}";

    private String enable_fly = "%prefix% &aYou can now fly";
    private String enable_fly_other = "%prefix% &e{0} &acan now fly";

    private String disable_fly = "%prefix% &cYou can no longer fly";
    private String disable_fly_other = "%prefix% &e{0} &ccan no longer fly";

    private String enable_vanish = "%prefix% &aYou are now invisible to everyone";
    private String enable_vanish_other = "%prefix% &e{0} &ais now invisible to everyone";

    private String disable_vanish = "%prefix% &6You are no longer invisible to everyone";
    private String disable_vanish_other = "%prefix% &e{0} &6is no longer invisible to everyone";

    private String survival = "survival";
    private String creative = "creative";
    private String adventure = "adventure";
    private String spectator = "spectator";

}
