/*
 * Types /heal commands into the stub server from ServerTest and compares the printed lines and the
 * players' state afterwards; each test starts fresh with Alice (operator: health 5, food 4, air
 * 10) and Bob (health 3, food 2, air 0).
 */
package me.zalraro.EasyHeal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.bukkit.ServerTest;
import org.junit.jupiter.api.Test;

class EasyHealTest extends ServerTest {
	@Test
	void enableAndDisable() {
		// out has not been reset since start, so it holds the enable lines followed by the disable
		// line.
		server.stop();
		assertEquals("""
				[EasyHeal] Plugin aktiviert
				[EasyHeal] Plugin by [zalraro]
				[EasyHeal] Version 1.0
				[EasyHeal] Deaktieviert
				""", out.toString(StandardCharsets.UTF_8));
	}

	@Test
	void healOneself() {
		// Expects halved, rounded-down values before healing: Bob's health 3 and food 2 both show
		// as 1.
		assertEquals("""
				[Bob] §a[EasyHeal] §9Deine Gesundheit beträgt 1 Herzen
				[Bob] §a[EasyHeal] §9Dein Hunger bertägt 1 Essen
				[Bob] §a[EasyHeal] §9Du wurdest geheilt
				""", typed(bob, "/heal"));
		assertEquals("Bob: health 20, food 20, air 0", bob.toString());
	}

	@Test
	void healAnother() {
		// The last line is sent to every player in join order, Alice then Bob.
		assertEquals("""
				[Bob] §a[EasyHeal] §9Du wurdest von Alice geheilt
				[Alice] §a[EasyHeal] §9Bob wurde geheilt
				[Alice] §a[EasyHeal] §9Alice heilte Bob
				[Bob] §a[EasyHeal] §9Alice heilte Bob
				""", typed(alice, "/heal Bob"));
		assertEquals("Bob: health 20, food 20, air 0", bob.toString());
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
	void playerNotOnline() {
		assertEquals("[Alice] §a[EasyHeal] §9Nobody ist nicht online\n", typed(alice, "/heal Nobody"));
	}

	@Test
	void tooManyArguments() {
		assertEquals("[Alice] §a[EasyHeal] §9Zu viele Argumente\n", typed(alice, "/heal Bob Alice"));
		assertEquals("Bob: health 3, food 2, air 0", bob.toString());
	}
}
