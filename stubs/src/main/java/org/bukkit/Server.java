// Stand-in for the Bukkit server: loads one plug-in jar, keeps the online players and dispatches their commands.
// Its console: java -jar stubs.jar PLUGIN.jar, then "join NAME HEALTH FOOD AIR [op]", "NAME /heal [ARGS...]",
// "/heal [ARGS...]" (typed by the console itself), "list", "stop".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final File folder;
	private final List<Player> players = new ArrayList<>();
	private PluginDescriptionFile description;
	private JavaPlugin plugin;
	// The console sends commands as an operator with every permission; its messages print as they are.
	public final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			System.out.println(message);
		}

		public String getName() {
			return "CONSOLE";
		}

		public boolean isOp() {
			return true;
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(File folder) {
		this.folder = folder;
	}

	// Reads plugin.yml from the jar (or classes folder), loads its main class, hands it this server and enables it.
	public void load(File jar) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public Player join(String name, int health, int foodLevel, int remainingAir, boolean op) {
		Player player = new Player(this, name, health, foodLevel, remainingAir, op);
		players.add(player);
		return player;
	}

	/**
	 * This matches the exact name in any case. Bukkit's getPlayer also matches by name prefix.
	 */
	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	/**
	 * This reaches players only and returns nothing. Bukkit's broadcastMessage also reaches the
	 * console and returns the number of recipients.
	 */
	public void broadcastMessage(String message) {
		players.forEach(player -> player.sendMessage(message));
	}

	// A player or the console types a line such as "/heal Bob"; a command that plugin.yml declares goes to the plug-in.
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" +");
		String name = words[0].toLowerCase();
		Map<String, Object> command = description.getCommands().get(name);
		if (command == null) {
			sender.sendMessage("Unknown command");
		} else if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(String.valueOf(command.get("usage")));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("stop");) {
			String[] words = line.split(" +");
			Player player = server.getPlayer(words[0]);
			if (words[0].equals("join")) {
				server.join(words[1], Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]), words.length > 5 && words[5].equals("op"));
			} else if (words[0].equals("list")) {
				server.players.forEach(System.out::println);
			} else if (words[0].startsWith("/")) {
				server.dispatch(server.console, line);
			} else if (player != null && words.length > 1) {
				server.dispatch(player, line.substring(words[0].length()).trim());
			} else if (!words[0].isEmpty()) {
				System.out.println("Unknown player or line: " + line);
			}
		}
		server.stop();
	}
}
