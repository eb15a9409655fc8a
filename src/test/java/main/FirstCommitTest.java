/*
 * Covers the broader command set, from heal and gamemode to bans, jail, kits, teleports and join
 * handling, by running lines on a fresh server and matching the captured text. The latest Srv is
 * kept in a static field, so a test can run more lines on the same server after run and reach its
 * players through the Bukkit API in between.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class FirstCommitTest {

	private static Srv s;

	private static String run(String... lines) {
		s = Srv.start();
		s.run("op Alice", "join Alice", "join Bob");
		return s.run(lines);
	}

	/**
	 * Each expected piece is also the assertion message, so a failure names the missing line.
	 */
	private static void has(String out, String... lines) {
		for (String line : lines) assertTrue(out.contains(line), line);
	}

	/**
	 * Reads the raw YAML text of a userdata file, so checks match lines such as gamemode:
	 * ADVENTURE.
	 */
	private static String userdata(String name) throws IOException {
		return Files.readString(Path.of("plugins/EssentialsRec/userdata/" + name + ".yml"));
	}

	@Test
	void healAndFoodBringHealthAndFoodBackToTwenty() {
		// Health and food are lowered first so that /heal has something to restore; food 20 in
		// Bob's look line shows that /heal refills food too.
		run("damage Bob 7", "damage Alice 5");
		Bukkit.getPlayer("Bob").setFoodLevel(3);
		has(s.run("Alice /heal Bob", "Alice /heal", "look Bob", "look Alice"), "[Bob] [ERec] You have been successfully healed.",
				"Bob world 0.5 64.0 0.5 health 20.0 food 20", "Alice world 0.5 64.0 0.5 health 20.0");
		Bukkit.getPlayer("Bob").setFoodLevel(3);
		has(s.run("Alice /food Bob", "look Bob"), "[Bob] [ERec] You have been successfully feeded.", "health 20.0 food 20");
		// From the console, /heal with a name works, while bare /heal gets the usage line.
		has(s.run("damage Bob 7", "console /heal Bob", "console /heal", "look Bob"), "[console] [ERec]  You have Bob successfully healed.",
				"[console] /heal [player]", "Bob world 0.5 64.0 0.5 health 20.0");
	}

	@Test
	void gamemodeSetsTheModeAndTheUserdataFile() throws IOException {
		// Mode 1 gives CREATIVE and mode 2 gives ADVENTURE, and a name after the mode picks the
		// target.
		has(run("Alice /gamemode 1", "Alice /gamemode 2 Bob", "look Alice", "look Bob"), "[Bob] [ERec] Your gamemode was set to: ADVENTURE",
				"food 20 CREATIVE", "food 20 ADVENTURE");
		assertTrue(userdata("Bob").contains("gamemode: ADVENTURE"));
		// Mode 7, the offline Dave and the non-operator Bob all fail, and Bob's stored mode stays
		// ADVENTURE.
		has(s.run("Alice /gamemode 7 Bob", "Alice /gamemode 1 Dave", "Bob /gamemode 1"), "[Alice] [ERec] Use /gamemode <0|1|2|3> <name>",
				"[Alice] /gamemode <0|1|2|3> [player]", "[Bob] [ERec] [!] >>> You have no rights");
		assertTrue(userdata("Bob").contains("gamemode: ADVENTURE"));
		// Without Bob's userdata file, the change is refused to both players and Bob stays
		// ADVENTURE.
		new File("plugins/EssentialsRec/userdata/Bob.yml").delete();
		has(s.run("Alice /gamemode 1 Bob", "look Bob"), "[Bob] [ERec] You arent registered.", "[Alice] [ERec] The Player Bob isnt registered.",
				"food 20 ADVENTURE");
	}

	@Test
	void enableGivesOnlinePlayersTheirSavedGameMode() {
		run("join Carl", "Alice /gamemode 3", "Alice /gamemode 1 Carl", "Alice /ban Dan", "Alice /unban Dan", "join Dan");
		// Everyone is forced to ADVENTURE first, so each mode seen afterwards comes from
		// setUserPreferences; Alice's mode 3 shows as SPECTATOR.
		for (Player p : Bukkit.getOnlinePlayers()) p.setGameMode(GameMode.ADVENTURE);
		((EssentialsRec) Bukkit.getPluginManager().getPlugin("EssentialsRec")).setUserPreferences();
		// Dan's file was made by the ban while he was offline and has no gamemode
		has(s.run("look Alice", "look Bob", "look Carl", "look Dan"), "Alice world 0.5 64.0 0.5 health 20.0 food 20 SPECTATOR",
				"Bob world 0.5 64.0 0.5 health 20.0 food 20 SURVIVAL", "Carl world 0.5 64.0 0.5 health 20.0 food 20 CREATIVE",
				"Dan world 0.5 64.0 0.5 health 20.0 food 20 SURVIVAL");
	}

	@Test
	void kickTakesTheReasonAndKickallSparesOperators() {
		// Kick reasons lose their & code and keep a leading space. Carl is made operator so that
		// /kickall, which removes Dan, is seen to spare both operators.
		has(run("op Carl", "join Carl", "join Dan", "Alice /kick Bob &cbad words", "Alice /kickall"), "[Bob] kicked:  bad words",
				"[console] The Player Bob was kicked by Alice ! Reason:  bad words", "[Dan] kicked: You were kicked from the Server.");
		assertNull(Bukkit.getPlayer("Dan"));
		assertTrue(Bukkit.getPlayer("Carl") != null && Bukkit.getPlayer("Alice") != null);
		has(s.run("Alice /kick Carl", "Alice /kick Dan"), "[Carl] kicked: You were kicked from the server!",
				"[Alice] The choosen user doesnt exist or isnt online.");
	}

	@Test
	void refusalsForNonOperatorsAbsentPlayersAndBadArguments() {
		String out = run("Bob /heal", "Bob /food", "Bob /tp Alice", "Alice /heal Dave", "Alice /food Dave", "Alice /tp Dave",
				"Alice /tp a b c", "Alice /ban", "Alice /nick");
		// Three refusals come from Bob's three commands, and three not-online replies come from
		// the Dave targets.
		assertEquals(3, out.split("You have no rights").length - 1);
		assertEquals(3, out.split("\\[ERec\\] The choosen user doesnt exist").length - 1);
		has(out, "[Alice] /heal [player]", "[Alice] /food [player]", "[Alice] [ERec] Use /tp <name> <name> | <x> <y> <z> to teleport.",
				"[Alice] [ERec] Use /ban <name> <reason> to ban a player.", "[Alice] [ERec] Use /nick <name> <newname> to change your name.");
	}

	@Test
	void rulesShowsTheSevenRulesOrTheUsage() {
		// Rule seven is followed directly by the page footer, and any argument gets the usage.
		has(run("Bob /rules", "Bob /rules 2"), "[Bob] ================ Regeln", "[Bob] 1. Be friendly to everybody.",
				"[Bob] 7. Have fun!\n[Bob] ================ 1/1", "[Bob] [ERec] Use /rules to show the server rules.");
	}

	@Test
	void nickChangesDisplayNameAndTeam() {
		has(run("Alice /nick &cBoss", "Alice /nick bob &aBobby", "Bob hi", "Bob /nick Alice X"), "[Alice] [ERec] You are now called: Boss",
				"[console] <Bobby> hi", "[Bob] [ERec] [!] >>> You have no rights");
		// The nick keeps its colour code in the team named after Alice, though messages print it
		// plain.
		assertEquals("§cBoss", Bukkit.getScoreboardManager().getMainScoreboard().getTeam("Alice").getDisplayName());
		assertTrue(Bukkit.getScoreboardManager().getMainScoreboard().getTeam("Bob").hasEntry("Bob"));
	}

	@Test
	void bannedPlayersAreKeptOutUntilUnbanned() {
		// Carl is banned before he ever joins, so the ban uses the default reason and his join is
		// kicked.
		String out = run("Alice /ban Bob griefing", "join Bob", "Alice /unban Bob", "join Bob", "Alice /ban Carl", "join Carl");
		has(out, "[console] The Player Bob was banned for  griefing .", "[Bob] kicked: You have been banned for:  griefing",
				"[console] Bob joined the game", "[Alice] [ERec] The User Carl was successfully banned!",
				"[Carl] kicked: You have been banned from the Server");
		assertNull(Bukkit.getPlayer("Carl"));
		// The console unbans Carl, a ban without a reason kicks the online Carl, and Zed, who has
		// no userdata, is reported as unregistered.
		out = s.run("console /unban Carl", "join Carl", "console /ban Carl", "Alice /unban Zed");
		has(out, "[console] [ERec] You have successfully unbanned the player Carl", "[console] Carl joined the game",
				"[Carl] kicked: You have been banned from the server", "[Alice] [ERec] The Player Zed isnt registered.");
		assertFalse(out.contains("unbanned the player Zed"));
	}

	@Test
	void jailHoldsThePlayerUntilFreed() {
		// Bob is jailed at cell, 10 70 10. His chat, block breaking and /rules are blocked, but
		// /helpop still reaches Alice, and /jail free lets him chat again.
		String out = run("move Alice 10 70 10", "Alice /jail set cell", "move Alice 0 64 0", "Alice /jail bob cell", "look Bob",
				"Alice /jail list players", "Bob hi", "break Bob", "Bob /rules", "Bob /helpop out", "Alice /jail free bob", "Bob free");
		has(out, "Bob world 10.0 70.0 10.0", "That players are in jail: [Bob].", "[Bob] [ERec] You are jailed and cannot break blocks.",
				"cannot write any commands. Except /helpop", "[Alice] Bob -> [Helpop] >>  out", "[console] <Bob> free");
		assertFalse(out.contains("<Bob> hi") || out.contains("Regeln"));
		has(s.run("Alice /jail del cell", "Alice /jail list jails", "Alice /jail Bob cell"), "That jails are registered: [].",
				"That jail doesnt exists!");
	}

	@Test
	void jailRefusesItsSenderAndUnknownJailsOrPlayers() {
		has(run("Alice /jail list jails", "Alice /jail set cell", "Alice /jail Alice cell", "Alice /jail Bob hole", "Alice /jail Zed cell"),
				"[Alice] [ERec] There are no jails!", "[Alice] [ERec] You cannot jail yourself!", "That jail doesnt exists!",
				"That player doesnt exists or isnt online!");
	}

	@Test
	void kitWithoutKitsOrPermission() {
		// Bob's bare /kit runs before any kit exists, so it prints the usage and the empty list;
		// his use of Alice's new kit is refused.
		has(run("Bob /kit", "Alice /kit create starter", "Bob /kit starter"), "[Bob] Use /kit [Name] to get a kit.",
				"[Bob] [ERec] Avaiable Kits: There are no kits at the moment.", "[Bob] [ERec] [!] >>> You have no rights");
	}

	@Test
	void tpMovesTheSenderOrATargetToAPlayerOrPoint() {
		// Alice goes to Bob at 5 64 5 and Carl goes to her. After /tp 1 2 3 and /tphere, Bob stays
		// at 1 2 3 because z -40000000 lies past the world border.
		String out = run("join Carl", "move Bob 5 64 5", "Alice /tp Bob", "Alice /tp Carl Alice", "look Carl", "Alice /tp 1 2 3",
				"Alice /tphere Bob", "Alice /tp Bob 0 64 -40000000", "Alice /tp Carl 7 8 9", "look Bob", "look Carl");
		has(out, "Carl world 5.0 64.0 5.0", "[Alice] [ERec] You have reached the world border.", "Bob world 1.0 2.0 3.0",
				"Carl world 7.0 8.0 9.0");
	}

	@Test
	void tpaRequestIsAcceptedDeniedOrExpires() {
		// Requests expire at 2400 ticks. After tick 2400 a new /tpa is fresh; 2399 ticks later a
		// repeat is refused as already sent. One more tick expires it, so the last /tpaccept finds
		// nothing.
		String out = run("op Bob", "move Bob 5 64 5", "Alice /tpa Bob", "Bob /tpaccept", "look Alice", "Alice /tpa Bob", "Bob /tpdeny",
				"Bob /tpaccept", "tick 2400", "Alice /tpa Bob", "tick 2399", "Alice /tpa Bob", "tick 1", "Bob /tpaccept");
		has(out, "Alice world 5.0 64.0 5.0", "[Alice] [ERec] Your request was denied.",
				"[Bob] [ERec] There is no request to accept.\n[Bob] /tpaccept\n[Bob] [ERec] You've got",
				"[Alice] [ERec] You've already send a request to this player.");
		assertTrue(out.endsWith("[Bob] [ERec] There is no request to accept.\n[Bob] /tpaccept\n"));
		// Holding only EssentialsRec.tpa lets Carl use /tpa but not /tp.
		has(s.run("join Carl", "perm Carl EssentialsRec.tpa", "Carl /tpa Bob", "Carl /tp Bob"), "[Bob] [ERec] You've got a teleportation request from Carl",
				"[Carl] [ERec] [!] >>> You have no rights");
	}

	@Test
	void helpopReachesOperatorsOnly() {
		String out = run("Bob /helpop I am stuck", "Bob /helpop");
		has(out, "[Alice] Bob -> [Helpop] >>  I am stuck", "[Bob] [ERec] Use /helpop <msg>");
		// Bob is not an operator, so his own helpop is not echoed back to him.
		assertFalse(out.contains("[Bob] Bob ->"));
	}

	@Test
	void repairMendsTheHandItemOrAll() {
		// The held item is the first one put: DIAMOND_SWORD loses its damage 50 while IRON_SWORD
		// keeps its 20.
		has(run("Alice /repair", "put Alice DIAMOND_SWORD 1 50", "put Alice IRON_SWORD 1 20", "Alice /repair", "look Alice"),
				"[Alice] [ERec] You have to hold an item", "[DIAMOND_SWORD x1, IRON_SWORD x1 damage 20]");
		// /repair all mends the iron sword while WOOL keeps its 14, and Bob's refused /repair
		// leaves his damage 9.
		has(s.run("put Alice WOOL 1 14", "Alice /repair all", "put Bob IRON_SWORD 1 9", "Bob /repair", "look Alice", "look Bob"),
				"[DIAMOND_SWORD x1, IRON_SWORD x1, WOOL x1 damage 14]",
				"[Bob] [ERec] [!] >>> You have no rights", "[IRON_SWORD x1 damage 9]");
	}

	@Test
	void joinMakesUserdataAndHidesVanishedPlayers() throws IOException {
		has(run("look Alice", "Alice /vanish", "join Carl", "Alice /ban Dan", "Alice /unban Dan", "join Dan"), "name Alice flying true");
		// The quoted values show that banned and fly are stored as strings, while gamemode is a
		// bare name.
		has(userdata("Alice"), "loggedname: Alice", "banned: 'false'", "gamemode: CREATIVE", "fly: 'true'");
		has(userdata("Bob"), "gamemode: SURVIVAL", "fly: 'false'");
		// Dan's file was made by the ban while he was offline and has no gamemode
		Player alice = Bukkit.getPlayer("Alice");
		// Carl joins after /vanish and Dan joins after his unban, and neither can see Alice.
		assertFalse(Bukkit.getPlayer("Carl").canSee(alice) || Bukkit.getPlayer("Dan").canSee(alice));
	}
}
