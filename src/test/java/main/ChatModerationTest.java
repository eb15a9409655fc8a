/*
 * Runs chat and moderation commands through Srv and checks the captured text. An input line is a
 * player name followed by chat or a /command, or a server action such as op, join or tick. Each
 * output line starts with its receiver in brackets, with [console] for broadcasts and public chat.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ChatModerationTest {

	/**
	 * The output of the setup lines is dropped, so assertions see only the given lines.
	 */
	private static String run(String... lines) {
		Srv s = Srv.start();
		s.run("op Alice", "join Alice", "join Bob");
		return s.run(lines);
	}

	@Test
	void muteStopsChatUntilSecondMute() {
		// The second /mute lifts the mute, so the command works as a toggle.
		String out = run("Alice /mute Bob", "Bob hush", "Alice /mute Bob", "Bob back");
		assertTrue(out.contains("[Bob] [ERec] You were muted!"));
		assertFalse(out.contains("<Bob> hush"));
		assertTrue(out.contains("[console] <Bob> back"));
	}

	@Test
	void tgchatLeavesOnlyHoldersOfThePermissionChatting() {
		// Bob's /tgchat is refused and Alice's switches chat off. She still chats while Bob is
		// told chat is off, and her second /tgchat opens it again.
		String out = run("Bob /tgchat", "Alice /tgchat", "Bob quiet", "Alice loud", "Alice /tgchat", "Bob again");
		assertTrue(out.contains("[Bob] [ERec] [!] >>> You have no rights for that command!"));
		assertTrue(out.contains("[console] [ERec] The chat was switched off by Alice."));
		assertTrue(out.contains("[Bob] [ERec] The chat is switched off."));
		assertFalse(out.contains("<Bob> quiet"));
		assertTrue(out.contains("<Alice> loud"));
		assertTrue(out.contains("<Bob> again"));
	}

	@Test
	void broadcastSendsTheWordsOrTheUsage() {
		String out = run("Alice /broadcast Restart &csoon", "Alice /broadcast");
		assertTrue(out.contains("[console] [Broadcast] Restart soon"));
		assertTrue(out.contains("[Alice] [ERec] Use /broadcast <text>"));
	}

	@Test
	void msgReachesTheTargetAndEchoesToTheSender() {
		// Lowercase bob still finds Bob, while the offline Dave gets the not-online reply.
		String out = run("op Bob", "Alice /msg bob hi there", "Alice /msg Dave hi");
		assertTrue(out.contains("[Bob] [ERec] Alice -> me: hi there"));
		assertTrue(out.contains("[Alice] [ERec] me -> Bob: hi there"));
		assertTrue(out.contains("[Alice] [ERec] The choosen user doesnt exist or isnt online."));
	}

	@Test
	void spiesSeeMessagesAndCommandsUntilSwitchedOff() {
		Srv s = Srv.start();
		String on = s.run("op Alice", "join Alice", "join Bob", "Alice /socialspy", "Alice /commandspy", "Bob /msg Alice psst");
		assertTrue(on.contains("[Alice] {SocialSpy} >> Bob->Alice psst"));
		assertTrue(on.contains("[Alice] {CommandSpy} >> Bob: /msg Alice psst"));
		// Repeating /socialspy and /commandspy switches both off, so the second whisper produces
		// no spy line.
		String off = s.run("Alice /socialspy", "Alice /commandspy", "Bob /msg Alice psst");
		assertTrue(off.contains("[Alice] [ERec] SocialSpy is now off."));
		assertFalse(off.contains("Spy} >> Bob"));
	}

	@Test
	void listCountsAndNamesOnlinePlayersTheSenderSees() {
		String out = run("Alice /list", "op Bob", "Alice /vanish", "Bob /list", "Alice /list");
		assertTrue(out.contains("[Alice] [ERec] There are 2 players online: Alice, Bob"));
		assertTrue(out.contains("[Bob] [ERec] There are 1 players online: Bob"));
		// The two-player line appears twice, before and after Alice vanishes, while Bob's list
		// leaves her out and counts 1.
		assertEquals(2, out.split("There are 2 players online: Alice, Bob").length - 1);
	}

	@Test
	void tempbanKeepsThePlayerOutUntilTheTimeHasPassed() {
		// A count that is not a number gets the usage. Bob's 1-minute ban still kicks his join
		// after 1199 ticks; one more tick makes 1200, a minute at 20 ticks a second, and he gets
		// in. Gina's 2000000 minutes brings no unban.
		String out = run("Alice /tempban Bob soon", "Alice /tempban bob 1 spam", "Alice /tempban Gina 2000000", "tick 1199",
				"join Bob", "tick 1", "join Bob", "console /tempban Bob 1", "tick 1200");
		assertTrue(out.contains("[Alice] [ERec] Use /tempban <name> <minutes> [reason]"));
		assertTrue(out.contains("[Bob] kicked: You have been banned for:  spam"));
		assertTrue(out.indexOf("[Bob] kicked") < out.lastIndexOf("[Bob] kicked"));
		assertTrue(out.contains("[Alice] [ERec] You have successfully unbanned the player Bob"));
		assertTrue(out.contains("[console] Bob joined the game"));
		assertFalse(out.contains("unbanned the player Gina"));
		assertTrue(out.contains("[console] [ERec] The User Bob was banned for 1 minutes."));
		assertTrue(out.contains("[console] [ERec] You have successfully unbanned the player Bob"));
	}
}
