/*
 * Checks EasyHeal through the stub server: messages and player state after each /heal, the
 * operator check, and the config.yml written on enable and read on a later start; tests start with
 * Alice as operator at health 5, food 4, air 10 and Bob at 3, 2, 0.
 */
package me.zalraro.EasyHeal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.ServerTest;
import org.junit.jupiter.api.Test;

class EasyHealTest extends ServerTest {
	@Test
	void enableWritesConfigAndDisable() throws Exception {
		server.stop();
		assertEquals("""
				[EasyHeal] Plugin aktiviert
				[EasyHeal] Plugin by [zalraro]
				[EasyHeal] Version 2.0
				[EasyHeal] Deaktiviert
				""", out.toString(StandardCharsets.UTF_8));
		assertEquals("""
				Config:
				  healthvalue: 10
				  foodlevel: 10
				  language: DE
				""", Files.readString(config));
	}

	@Test
	void healOneself() {
		// Alice's health 5 and food 4 show as 2, half of each rounded down.
		assertEquals("""
				[Alice] §a[EasyHeal] §9Deine Gesundheit beträgt 2 Herzen
				[Alice] §a[EasyHeal] §9Dein Hunger bertägt 2 Essen
				[Alice] §a[EasyHeal] §9Du wurdest geheilt
				""", typed(alice, "/heal"));
		assertEquals("Alice: health 20, food 20, air 10, op", alice.toString());
	}

	@Test
	void healAnother() {
		assertEquals("""
				[Bob] §a[EasyHeal] §9Du wurdest von Alice geheilt
				[Alice] §a[EasyHeal] §9Bob wurde geheilt
				[Alice] §a[EasyHeal] §9Alice heilte Bob
				[Bob] §a[EasyHeal] §9Alice heilte Bob
				""", typed(alice, "/heal Bob"));
		assertEquals("Bob: health 20, food 20, air 0", bob.toString());
		// The console's own line prints with no name prefix, while the closing line still reaches
		// both players in join order.
		assertEquals("""
				[Alice] §a[EasyHeal] §9Du wurdest von CONSOLE geheilt
				§a[EasyHeal] §9Alice wurde geheilt
				[Alice] §a[EasyHeal] §9CONSOLE heilte Alice
				[Bob] §a[EasyHeal] §9CONSOLE heilte Alice
				""", typed(server.console, "/heal Alice"));
		assertEquals("Alice: health 20, food 20, air 10, op", alice.toString());
		assertEquals("/heal [player]\n", typed(server.console, "/heal"));
	}

	@Test
	void playerNotOnlineShowsUsage() {
		// The usage line shows that the handler returned false after sending its message.
		assertEquals("""
				[Alice] §a[EasyHeal] §9Spieler nicht gefunden
				[Alice] /heal [player]
				""", typed(alice, "/heal Nobody"));
	}

	@Test
	void tooManyArguments() {
		assertEquals("[Alice] §a[EasyHeal] §9Zu viele Argumente\n", typed(alice, "/heal Bob Alice"));
		assertEquals("Bob: health 3, food 2, air 0", bob.toString());
	}

	@Test
	void onlyOperatorsHeal() {
		assertEquals("""
				[Bob] §a[EasyHeal] §9Du hast nicht die Rechte dazu
				[Bob] /heal [player]
				""", typed(bob, "/heal"));
		assertEquals("Bob: health 3, food 2, air 0", bob.toString());
	}

	@Test
	void languageAndValuesFromConfig() throws Exception {
		// The file written here is read by the second start, which builds a new server and new
		// players.
		Files.writeString(config, "Config:\n  healthvalue: 5\n  language: EN\n");
		start();
		assertEquals("""
				[Alice] §a[EasyHeal] §9Your livelevel is 2 hearts
				[Alice] §a[EasyHeal] §9Your foodlevel is 2 Food
				[Alice] §a[EasyHeal] §9You have been healed
				""", typed(alice, "/heal"));
		// healthvalue 5 gives health 10, and the missing foodlevel takes its default 10, giving
		// food 20.
		assertEquals("Alice: health 10, food 20, air 10, op", alice.toString());
		// The missing default is appended after the keys already present.
		assertEquals("Config:\n  healthvalue: 5\n  language: EN\n  foodlevel: 10\n", Files.readString(config));
	}
}
