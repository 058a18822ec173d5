// Base of the plug-ins' tests: the stand-in server in a temporary folder loads the module's own plug-in,
// as the console does, with Alice (an operator) and Bob online; what the server prints is kept in out.
package org.bukkit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

public abstract class ServerTest {
	@TempDir
	protected File folder;
	private final PrintStream console = System.out;
	protected final ByteArrayOutputStream out = new ByteArrayOutputStream();
	protected Server server;
	protected Player alice, bob;
	protected Path config;

	@BeforeEach
	protected void start() throws Exception {
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		server = new Server(folder);
		server.load(new File("target/classes"));
		config = folder.toPath().resolve("plugins/EasyHeal/config.yml");
		alice = server.join("Alice", 5, 4, 10, true);
		bob = server.join("Bob", 3, 2, 0, false);
	}

	@AfterEach
	void restore() {
		System.setOut(console);
	}

	protected String typed(CommandSender sender, String line) {
		out.reset();
		server.dispatch(sender, line);
		return out.toString(StandardCharsets.UTF_8);
	}
}
