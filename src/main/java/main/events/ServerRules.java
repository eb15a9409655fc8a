/*
 * Shows the server rules. /rules with no arguments reads the entries Rule1 through Rule7 from
 * Configs.rulescfg, turns their '&' colour codes into chat colours and sends them between a header
 * and a footer line. Any argument gets a usage hint instead. The rules are read from the shared
 * configuration on every call rather than kept in this class.
 */
package main.events;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ServerRules implements CommandExecutor {

    private final EssentialsRec plugin;

    public ServerRules(EssentialsRec plugin) {
        this.plugin = plugin;
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        Player p = (Player) sender;

        if (args.length == 0) {

	        // Exactly these seven keys are read, so a rule stored under any other key is never
	        // shown.
	        String rule1 = Configs.rulescfg.getString("Rule1");
            String rule2 = Configs.rulescfg.getString("Rule2");
            String rule3 = Configs.rulescfg.getString("Rule3");
            String rule4 = Configs.rulescfg.getString("Rule4");
            String rule5 = Configs.rulescfg.getString("Rule5");
            String rule6 = Configs.rulescfg.getString("Rule6");
            String rule7 = Configs.rulescfg.getString("Rule7");

            // translateAlternateColorCodes turns '&' followed by a colour or format code into the
            // section-sign form, so "&cNo griefing" is sent as red text.
            rule1 = ChatColor.translateAlternateColorCodes('&', rule1);
            rule2 = ChatColor.translateAlternateColorCodes('&', rule2);
            rule3 = ChatColor.translateAlternateColorCodes('&', rule3);
            rule4 = ChatColor.translateAlternateColorCodes('&', rule4);
            rule5 = ChatColor.translateAlternateColorCodes('&', rule5);
            rule6 = ChatColor.translateAlternateColorCodes('&', rule6);
            rule7 = ChatColor.translateAlternateColorCodes('&', rule7);

            // Header and footer are fixed strings and are not taken from the rules configuration.
            p.sendMessage("§8================ §cRegeln §8================");
            p.sendMessage(rule1);
            p.sendMessage(rule2);
            p.sendMessage(rule3);
            p.sendMessage(rule4);
            p.sendMessage(rule5);
            p.sendMessage(rule6);
	        p.sendMessage(rule7);
            // The footer always reads 1/1, since all seven lines are sent on one page.
            p.sendMessage("§8================ §c1/1 §8================");
        } else {
            p.sendMessage(plugin.prefix + "§7Use /rules to show the server rules.");
        }

        return true;
    }
}
