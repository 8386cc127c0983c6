/*
 * Drives the BillBoards plug-in through StandInServer: each test sends console lines or places
 * signs, then checks what the player and console were sent, or the four lines the sign listener
 * left. All output goes into one buffer that run clears first, so each check sees only the reply
 * to its own lines. The player starts as op, so tests that need a plain player send deop first.
 * design rewrites config.yml and reloads, so signs placed after it draw 'a' from the new rows.
 */
package com.Lantafen.bb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.event.block.SignChangeEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInServer;

// Each test starts the stand-in server on a new folder, which loads BillBoards from plugin.yml and enables it.
class BillBoardsTest {
	@TempDir
	File folder;
	private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
	private StandInServer server;

	@BeforeEach
	void start() throws Exception {
		// Autoflush is on, so every println is in sent by the time run reads it.
		server = new StandInServer(folder, new PrintStream(sent, true, StandardCharsets.UTF_8));
	}

	// what the player and the console are sent for these console lines
	private String run(String... lines) throws Exception {
		sent.reset();
		for (String line : lines) server.handle(line);
		// Decoded as UTF-8 so that '§' and the block characters compare as written in the
		// assertions.
		return sent.toString(StandardCharsets.UTF_8);
	}

	private String[] lines(SignChangeEvent event) {
		return new String[] { event.getLine(0), event.getLine(1), event.getLine(2), event.getLine(3) };
	}

	// writes a custom design for 'a' into the data folder's config.yml and reloads it
	private void design(String... rows) throws Exception {
		// 97 is the char code of 'a', and the key is looked up as the text "97"; design("XX",
		// "OO") writes "97:\n- XX\n- OO\n", one list item per row.
		Files.writeString(new File(folder, "plugins/BillBoards/config.yml").toPath(), "97:\n- " + String.join("\n- ", rows) + "\n");
		run("/bb reload");
	}

	@Test
	void enableCopiesConfigAndRegistersTheSignListener() throws Exception {
		assertTrue(new File(folder, "plugins/BillBoards/config.yml").isFile());
		// A changed first line shows the listener was registered and ran.
		assertNotEquals("[bb]", server.sign("[bb]", "&5ab").getLine(0));
		// stop calls onDisable and makes handle return false.
		assertFalse(server.handle("stop"));
		assertNull(BillBoards.getInstance());
	}

	@Test
	void colorsAndColoursSendTheCodeChart() throws Exception {
		assertTrue(run("/colors").contains("Color and Format codes for text:"));
		assertTrue(run("/colours").contains("&l = §lBold"));
	}

	@Test
	void shortHelpShowsAdminLinesOnlyToAnOp() throws Exception {
		String op = run("/bb");
		assertTrue(op.contains("Commands: /bb colors   /bb help   /bb space"));
		assertTrue(op.contains("Admins can also use"));
		// The second command runs after deop, so the player is no longer op and sees no admin
		// lines.
		assertFalse(run("deop", "/billboards").contains("Admins can also use"));
	}

	@Test
	void fullHelpTellsHowToMakeASign() throws Exception {
		assertTrue(run("/bb help").contains("Place a sign. On line 1, Type [bb]"));
	}

	@Test
	void bbColorsSendsTheSignChart() throws Exception {
		assertTrue(run("/bb colors").contains("Color codes for BillBoard signs:"));
	}

	@Test
	void smallSpaceTakesOneBlankInsteadOfFour() throws Exception {
		String[] wide = lines(server.sign("[bb]", "&5 i"));
		assertTrue(run("/bb space").contains("Use Small Space is true"));
		String[] small = lines(server.sign("[bb]", "&5 i"));
		// The wide blank takes four characters and the small one takes one, so each line is three
		// shorter; a 12-character wide line becomes 9.
		for (int i = 0; i < 4; i++) assertEquals(wide[i].length() - 3, small[i].length());
	}

	@Test
	void characterTestFromPlayerAndConsole() throws Exception {
		String player = run("/bb test a");
		// 'a' is char 97, hex 61, and its sprite is 8 rows high; the width is left out because it
		// depends on the font in use.
		assertTrue(player.contains("[Player] §9BillBoards: §7Text: a Char: 97 Hex: 61 H: 8 W: "));
		// A private-use character with no glyph in the font, so no sprite is found.
		assertTrue(run("/bb test \uE000").contains("was NOT available"));
		// Without a leading slash the line is sent as the console.
		assertTrue(run("bb test a").contains("[Console] §9BillBoards: §7Text: a Char: 97 Hex: 61 H: 8 W: "));
	}

	@Test
	void debugReportsTheSignSteps() throws Exception {
		assertTrue(run("/bb debug").contains("Debug messages are true"));
		// A sign line goes through handle, which splits on '|' into the sign's lines.
		assertTrue(run("sign [bb]|&5a").contains("Processing letter from sprite 97"));
	}

	@Test
	void reloadReadsTheDataFolderConfigAgain() throws Exception {
		Files.writeString(new File(folder, "plugins/BillBoards/config.yml").toPath(), "97: [XX, XX, XX, XX, XX, XX, XX, XX]\n");
		// The file has changed, but the design read at enable is still the one in use.
		assertNotEquals("§5█", server.sign("[bb]", "&5a").getLine(0));
		assertTrue(run("/bb reload").contains(" reloaded"));
		// Each sign line draws two sprite rows, each 2×2 cell as one quadrant character, so a full
		// 2-wide, 8-high design gives one █ per line.
		assertEquals("§5█", server.sign("[bb]", "&5a").getLine(0));
	}

	@Test
	void unknownSubCommandAndUsage() throws Exception {
		String reply = run("/bb foo");
		assertTrue(reply.contains("The command was unknown use /bb help."));
		// onCommand returned false, so the usage from plugin.yml is sent with <command> replaced
		// by bb.
		assertTrue(reply.contains("[Player] /bb [help|colors|space|test <character>|debug|reload]"));
	}

	@Test
	void colourSignTranslatesCodesForAnOpOnly() throws Exception {
		String[] sign = { "Hello &4World", "&aline two", "&lbold", "&zplain" };
		// &z is not a code and stays as typed; a player who is not op gets every line back
		// unchanged.
		assertArrayEquals(new String[] { "Hello §4World", "§aline two", "§lbold", "&zplain" }, lines(server.sign(sign)));
		run("deop");
		assertArrayEquals(sign, lines(server.sign(sign)));
	}

	@Test
	void billBoardsSignIsDrawnInItsColour() throws Exception {
		SignChangeEvent event = server.sign("[bb]", "&5abc");
		assertFalse(event.isCancelled());
		for (String line : lines(event)) assertTrue(line.startsWith("§5") && line.length() > 4, line);
	}

	@Test
	void customCharacterIsDrawnFromItsDesign() throws Exception {
		design("XXXX", "XOOX", "XXXX", "XOOX", "XOOX", "XOOX", "OOOO", "OOOO");
		assertArrayEquals(new String[] { "§5\u259B\u259C", "§5\u259B\u259C", "§5\u258C \u2590", "§5\uFF3F\uFF3F" }, lines(server.sign("[bb]", "&5a")));
	}

	@Test
	void signIsRefusedWithoutPermissionOrText() throws Exception {
		for (String line : new String[] { "sign [bb]|", "sign [bb]|&5" }) {
			assertTrue(run(line).endsWith("Please type your text onto line 2\n[Sign] The change was cancelled.\n"), line);
		}
		assertTrue(run("deop", "sign [bb]|&5a").endsWith("You do not have the permission to use BillBoards\n[Sign] The change was cancelled.\n"));
	}

	@Test
	void invalidColourFallsBackToBlack() throws Exception {
		String reply = run("sign [bb]|&ra");
		assertTrue(reply.contains("Line 2 had no valid color! Using BLACK"));
		// Splitting with limit -1 gives one more piece than there are matches, so 4 means all four
		// lines were written in §0.
		assertEquals(4, reply.split("\\[Sign\\] §0", -1).length - 1);
	}

	@Test
	void tooLongTextKeepsWhatFit() throws Exception {
		String reply = run("sign [bb]|&5WWWWWW");
		assertTrue(reply.contains("The signLength was too long"));
		// Some text after §5 shows that the letters that fit were kept.
		assertTrue(reply.contains("[Sign] §5") && !reply.contains("[Sign] §5\n"), reply);
	}

	@Test
	void badDesignsStopTheSignAndOddWidthIsPadded() throws Exception {
		// Seven rows, one row of a different width, and rows 22 wide; each leaves every line
		// holding only the colour code.
		String[][] bad = {
				{ "XX", "XX", "XX", "XX", "XX", "XX", "XX" },
				{ "XX", "XX", "XX", "XX", "XXXX", "XX", "XX", "XX" },
				{ "XXXXXXXXXXXXXXXXXXXXXX", "XXXXXXXXXXXXXXXXXXXXXX", "XXXXXXXXXXXXXXXXXXXXXX", "XXXXXXXXXXXXXXXXXXXXXX",
						"XXXXXXXXXXXXXXXXXXXXXX", "XXXXXXXXXXXXXXXXXXXXXX", "XXXXXXXXXXXXXXXXXXXXXX", "XXXXXXXXXXXXXXXXXXXXXX" } };
		for (String[] rows : bad) {
			design(rows);
			assertArrayEquals(new String[] { "§5", "§5", "§5", "§5" }, lines(server.sign("[bb]", "&5a")));
		}
		design("XXX", "XXX", "XXX", "XXX", "XXX", "XXX", "XXX", "XXX");
		// The 3-wide design is padded to 4, so the first row pair gives █ for XX/XX and ▌ for the
		// X-and-blank cell.
		assertEquals("§5\u2588\u258C ", server.sign("[bb]", "&5a").getLine(0));
	}
}
