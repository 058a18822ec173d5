/*
 * A Bukkit plugin that logs when it is enabled and disabled, and handles a heal command. With no
 * argument, a player sender is shown their current hearts and food and is then restored to full;
 * with one argument, the named online player is restored, and the sender, the target and the whole
 * server are told.
 */
package me.zalraro.EasyHeal;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyHeal extends JavaPlugin {
	@Override
	public void onDisable() {
		System.out.println("[EasyHeal] Deaktieviert");
	}

	@Override
	public void onEnable() {
		PluginDescriptionFile dsFile = this.getDescription();
		System.out.println("[EasyHeal] Plugin aktiviert");
		System.out.println("[EasyHeal] Plugin by " + dsFile.getAuthors());
		System.out.println("[EasyHeal] Version "+ dsFile.getVersion());
	}

	@SuppressWarnings("static-access")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLable, String[] args) {
		
		// Null for the console or any other non-player sender, which the self-heal branch then
		// rejects.
		Player p = sender instanceof Player ? (Player) sender : null;
		if(cmd.getName().equalsIgnoreCase("heal")){
			 if (args.length >1){
				sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Zu viele Argumente");
				return true;
			}else if (args.length == 0){
				if (p == null) {
					// Returning false makes Bukkit show the command's usage text to the sender.
					return false;
				}
				int fullfood = p.getFoodLevel();
				int food = fullfood/2;
				int health = p.getHealth();
				// Health and food are counted in half-points, so integer division gives whole
				// units; for example, 15 health shows as 7 hearts.
				int live = health/2;
				p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Deine Gesundheit betr\u00E4gt "+ live +" Herzen");
				p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Dein Hunger bert\u00E4gt "+ food +" Essen");
				// 20 is the full value for both health and food.
				p.setHealth(20);
				p.setFoodLevel(20);
				p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Du wurdest geheilt");
				return true;
			}else if(args.length == 1){
				Player ziel = this.getServer().getPlayer(args[0]);
				// target player is not online
				if (ziel == null) {
					sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + args[0] + " ist nicht online");
					return true;
				}
				ziel.setHealth(20);
				ziel.setFoodLevel(20);
				ziel.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Du wurdest von " + sender.getName() + " geheilt");
				sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + args[0] + " wurde geheilt");
				this.getServer().broadcastMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + sender.getName() + " heilte " + args[0]);
				return true;
			} else {
				return false;
			}
		} else
		return false;
	}
	
}
