/*
 * Serves five teleport commands through one onCommand, chosen by command name: tp, tphere, tpa,
 * tpaccept and tpdeny. /tp moves the sender or another player to a player or to coordinates, and
 * /tphere pulls a named player to the sender. The request commands share the static
 * EssentialsRec.tpa_player map, keyed by the player who was asked, with the asking player as the
 * value. /tpa adds an entry and schedules its removal after 120 seconds, and /tpaccept or /tpdeny
 * read the entry and remove it.
 */
package main.events;

import java.util.Map;

import main.Configs;
import main.EssentialsRec;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class PlayerTeleport implements CommandExecutor {
	private final EssentialsRec plugin;

	public PlayerTeleport(EssentialsRec plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String Label, String[] args) {
		if (sender instanceof ConsoleCommandSender) return false;
		Player p = (Player) sender;
		// The tp permission is checked here only for /tp, so the other commands pass this gate and
		// check their own permission further down.
		if (p.hasPermission("EssentialsRec.tp") || !cmd.getName().equalsIgnoreCase("tp")) {
			if (cmd.getName().equalsIgnoreCase("tp")) {
				if (args.length == 0) {
					p.sendMessage(plugin.prefix + "§7Use /tp <name> <name> | <x> <y> <z> to teleport.");
				} else if (args.length == 1) {
					// With one name, the sender is moved to that player's current location.
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						p.teleport(target.getLocation());
						p.sendMessage(
								plugin.prefix + "§7You were teleport to §b" + target.getName() + " §7.");
					} else {
						p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
					}
				} else if (args.length == 2) {
					// With two names, the first player is moved to the second, and both must be
					// online or nobody moves.
					Player oneplayer = Bukkit.getPlayer(args[0]);
					Player secplayer = Bukkit.getPlayer(args[1]);
					if (oneplayer != null && secplayer != null) {
						oneplayer.teleport(secplayer.getLocation());
						p.sendMessage(
								plugin.prefix + "§7The Player §b" + oneplayer.getName() + " §7were teleported to §b"
										+ secplayer.getName() + " §7.");
						oneplayer.sendMessage(
								plugin.prefix + "§7The Player §b" + p.getName() + " §7teleported you to §b"
										+ secplayer.getName() + " §7.");
						secplayer.sendMessage(
								plugin.prefix + "§7The Player §b" + oneplayer.getName() + " §7was teleported by §b"
										+ p.getName() + " §7to you.");
					} else {
						p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
					}
				} else if (args.length == 3) {
					try {
						// Float.valueOf throws on text that is not a number, and the catch below
						// turns that into the usage message.
						Float x = Float.valueOf(args[0]);
						Float y = Float.valueOf(args[1]);
						Float z = Float.valueOf(args[2]);
						// Only x and z are bounded, to ±30000000, and y is not checked, so /tp 100
						// 500 -200 teleports while /tp 30000001 64 0 is refused.
						if ((x > 30000000) || (z > 30000000) || (x < -30000000) || (z < -30000000)) {
							p.sendMessage(plugin.prefix + "§7You have reached the world border.");
							p.sendMessage(plugin.prefix + "§7Use /tp <name> <name> | <x> <y> <z> to teleport.");
						} else {
							// Coordinates always refer to the sender's current world.
							p.teleport(new Location(p.getWorld(), x, y, z));
							p.sendMessage(plugin.prefix + "§7You were teleported to §b" + x + " " + y + " " + z + " §7.");
						}
					} catch (Exception e) {
						p.sendMessage(plugin.prefix + "§7Use /tp <name> <name> | <x> <y> <z> to teleport.");
					}
				} else if (args.length == 4) {
					// The four-argument form is a player name followed by coordinates, and it
					// moves that player within their own world.
					Player target = Bukkit.getPlayer(args[0]);
					if (target != null) {
						try {
							Float x = Float.valueOf(args[1]);
							Float y = Float.valueOf(args[2]);
							Float z = Float.valueOf(args[3]);
							if ((x > 30000000) || (z > 30000000) || (x < -30000000) || (z < -30000000)) {
								p.sendMessage(plugin.prefix + "§7You have reached the world border.");
								p.sendMessage(plugin.prefix + "§7Use /tp <name> <name> | <x> <y> <z> to teleport.");
							} else {
								target.teleport(new Location(target.getWorld(), x, y, z));
								p.sendMessage(plugin.prefix + "§7The Player §b" + target.getName()
										+ " §7was teleported to §b" + x + " " + y + " " + z + " §7.");
								target.sendMessage(plugin.prefix + "§7You were teleported by §b" + p.getName()
										+ " §7to §b" + x + " " + y + " " + z + " §7.");
							}
						} catch (Exception e) {
							p.sendMessage(plugin.prefix + "§7Use /tp <name> <name> | <x> <y> <z> to teleport.");
						}
					} else {
						p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
					}
				} else {
					p.sendMessage(plugin.prefix + "§7Use /tp <name> <name> | <x> <y> <z> to teleport.");
				}
			} else if (cmd.getName().equalsIgnoreCase("tphere")) {
				if (args.length == 1) {
					if (!(p.hasPermission("EssentialsRec.tphere"))) {
						p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
						return false;
					} else {
						Player otherPlayer = Bukkit.getPlayer(args[0]);
						// tphere has no confirmation step: the named player is moved straight to
						// the sender's location.
						if (otherPlayer == null || !otherPlayer.isOnline()) {
							p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
							return false;
						}
						otherPlayer.teleport(p.getLocation());
					}
				} else {
					p.sendMessage(plugin.prefix + "§7Use /tphere <name> to teleport a player to you.");
				}
			} else if (cmd.getName().equalsIgnoreCase("tpa")) {
				if (args.length == 1) {
					if (!(p.hasPermission("EssentialsRec.tpa"))) {
						p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
						return false;
					} else {
						Player otherPlayer = Bukkit.getPlayer(args[0]);
						if (otherPlayer == null || !otherPlayer.isOnline()) {
							p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NotOnline"));
							return false;
						} else {
							// Looks for a pending request with the same target and the same
							// requester, so a repeated /tpa is refused instead of being sent
							// again.
							for (Map.Entry e : EssentialsRec.tpa_player.entrySet()) {
								if ((e.getValue().equals(p)) && (e.getKey().equals(otherPlayer))) {
									p.sendMessage(
											plugin.prefix + "§7You've already send a request to this player.");
									return false;
								}
							}
							// The map holds one request per target, so a request from a second
							// player replaces the first player's entry.
							EssentialsRec.tpa_player.put(otherPlayer, p);
							otherPlayer.sendMessage(plugin.prefix
									+ "§7You've got a teleportation request from §b" + p.getName());
							otherPlayer.sendMessage(plugin.prefix
									+ "§7Use /tpaccept or /tpdeny to answer the request.");
							otherPlayer.sendMessage(plugin.prefix + "§7The request expire in 120 seconds.");
							p.sendMessage(plugin.prefix
									+ "§7You've send a teleportation request to §b" + otherPlayer.getName());
							// 2400 ticks = 120 seconds
							Bukkit.getScheduler().runTaskLaterAsynchronously(plugin, new Runnable() {
								@Override
								public void run() {
									// The two-argument remove deletes the entry only while it
									// still maps to this requester, so a newer request from
									// someone else to the same player survives the earlier
									// timeout.
									if (EssentialsRec.tpa_player.containsKey(otherPlayer)) {
										EssentialsRec.tpa_player.remove(otherPlayer, p);
									}
								}
							}, 2400L);
							return true;
						}
					}
				} else {
					p.sendMessage(
							plugin.prefix + "§7Use /tpa <name> to request a teleportation to a player.");
				}
			} else if (cmd.getName().equalsIgnoreCase("tpaccept")) {
				if (args.length == 0) {
					if (!(p.hasPermission("EssentialsRec.tpaccept"))) {
						p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
						return false;
					} else {
						// The sender is looked up as a key because requests are stored under the
						// player who was asked.
						if (!EssentialsRec.tpa_player.containsKey(p)) {
							p.sendMessage(plugin.prefix + "§7There is no request to accept.");
							return false;
						} else {
							Location loc = p.getLocation();
							// The requester is moved to where the accepting player stands now, and
							// the entry is then removed so the request cannot be accepted twice.
							EssentialsRec.tpa_player.get(p).teleport(loc);
							EssentialsRec.tpa_player.remove(p);
							p.sendMessage(plugin.prefix + "§7You accepted the teleportation request.");
						}

					}
				} else {
					p.sendMessage(plugin.prefix
							+ "§7Use /tpaccept to accept a teleportation request.");
				}
			} else if (cmd.getName().equalsIgnoreCase("tpdeny")) {
				if (args.length == 0) {
					if (!(p.hasPermission("EssentialsRec.tpdeny"))) {
						p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
						return false;
					} else {
						if (!EssentialsRec.tpa_player.containsKey(p)) {
							p.sendMessage(plugin.prefix + "§7There is no request to deny.");
							return false;
						} else {
							// The requester is told before the entry is removed, because the map
							// entry is the only way to reach them here.
							EssentialsRec.tpa_player.get(p).sendMessage(
									plugin.prefix + "§7Your request was denied.");
							EssentialsRec.tpa_player.remove(p);

							p.sendMessage(plugin.prefix + "§7You denied the teleportation request.");
						}
					}
				} else {
					p.sendMessage(plugin.prefix + "§7Use /tpdeny to deny a teleportation request.");
				}
			}
		} else {
			p.sendMessage(plugin.prefix + Configs.messagescfg.getString("NoPerm"));
		}
		// Reaching the end returns true, so Bukkit adds no usage text; only the early returns
		// above give false.
		return true;
	}
}
