/*
 * Sets a nickname, either for the sender with one argument or for another online player with two,
 * and each form has its own permission. The &-codes in the name become colour codes. The result is
 * applied as the Bukkit display name and is also written through setTag into a main-scoreboard
 * team named after the player's account. setTag then gives that scoreboard to every online player
 * listed by getPlayers.
 */
package main.events;

import java.util.ArrayList;
import java.util.List;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class PlayerNick implements CommandExecutor {

	private final EssentialsRec plugin;

	public PlayerNick(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		Player p = (Player) sender;
		if (args.length == 1) {
			if (p.hasPermission("EssentialsRec.nick")) {
				String newname = args[0];
				String tag = ChatColor.translateAlternateColorCodes('&', newname);
				// The tag is already translated here, and translating it again in setTag leaves it
				// unchanged.
				setTag(p, tag, getPlayers());
				p.setDisplayName(tag);
				p.sendMessage(plugin.prefix + "You are now called: " + ChatColor.translateAlternateColorCodes('&', newname));

			} else {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			}
		} else if (args.length == 2) {
			if (p.hasPermission("EssentialsRec.nick.others")) {
				Player player = Bukkit.getPlayer(args[0]);
				if (player != null) {
					String newname = args[1];
					player.setDisplayName(ChatColor.translateAlternateColorCodes('&', newname));
					// The raw name is passed because setTag translates the &-codes itself, so both
					// branches end up with the same coloured team name.
					setTag(player, newname, getPlayers());
					player.sendMessage(
							plugin.prefix + "You are now called: " + ChatColor.translateAlternateColorCodes('&', newname));
				} else {
					p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
				}
			} else {
				p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
			}
		} else {
			p.sendMessage(plugin.prefix + "§7Use /nick <name> <newname> to change your name.");
		}
		return true;
	}

	@SuppressWarnings("deprecation")
	private void setTag(Player player, String tag, List<Player> toSet) {
		tag = ChatColor.translateAlternateColorCodes('&', tag);
		Scoreboard board = Bukkit.getScoreboardManager().getMainScoreboard();
		// There is one team per player, named by account name, so a second /nick finds the
		// existing team and only changes its display name instead of registering a duplicate,
		// which the scoreboard would refuse.
		Team team = board.getTeam(player.getName());

		if (team == null) {
			team = board.registerNewTeam(player.getName());
		}
		team.setDisplayName(tag);
		team.addPlayer(player);

		// Each player in toSet is switched to the main scoreboard, replacing any other scoreboard
		// they were being shown.
		for (Player players : toSet) {
			players.setScoreboard(board);
		}
	}

	/**
	 * Copies the current online players into a new list, a snapshot for setTag to iterate.
	 */
	private List<Player> getPlayers() {
		List<Player> players = new ArrayList<Player>();
		for (Player pl : Bukkit.getOnlinePlayers()) {
			players.add(pl);
		}
		return players;
	}
}
