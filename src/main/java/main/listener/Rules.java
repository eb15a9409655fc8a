/*
 * Writes seven default rules to Configs.rules when that file does not exist yet, and leaves an
 * existing file untouched. The class implements Listener but declares no event handlers.
 */
package main.listener;

import main.Configs;

import org.bukkit.event.Listener;

public class Rules implements Listener {

    public static void loadRules() {
        if (!Configs.rules.exists()) {
            Configs.rulescfg.set("Rule1", "&71. &eBe friendly to everybody.");
            Configs.rulescfg.set("Rule2", "&72. &eNo griefing.");
            Configs.rulescfg.set("Rule3", "&73. &eNo spamming or advertising.");
            Configs.rulescfg.set("Rule4", "&74. &eNo hacks or cheats.");
            Configs.rulescfg.set("Rule5", "&75. &eDon't steal from other players.");
            Configs.rulescfg.set("Rule6", "&76. &eListen to the staff.");
            Configs.rulescfg.set("Rule7", "&77. &eHave fun!");

            try {
                Configs.rulescfg.save(Configs.rules);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
