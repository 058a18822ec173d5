/*
 * Handles the heal command on a Bukkit server. It sets health and food from configured values,
 * either for the player who runs it or for one named online player. Messages go out in German or
 * English, picked by the configured language. onEnable calls loadConfig first, so the three config
 * keys read by onCommand are written with defaults before any command runs.
 */
package me.zalraro.EasyHeal;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyHeal extends JavaPlugin{
	
	public void onDisable(){
		System.out.println("[EasyHeal] Deaktiviert");
	}

	public void onEnable(){
		loadConfig();
		PluginDescriptionFile dsFile = getDescription();
		System.out.println("[EasyHeal] Plugin by " + dsFile.getAuthors());
		System.out.println("[EasyHeal] Version " + dsFile.getVersion());
	}
	
	/**
	 * Returning false on error paths lets Bukkit show the command's usage text. A language setting
	 * other than DE or EN still applies the heal effects but sends no message.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdLable, String[] args){
		Player p = sender instanceof Player ? (Player) sender : null;
		if(cmd.getName().equalsIgnoreCase("heal")){
			/* 1. Prüfe ob der Spieler die Berechtigung hat */
			if(sender.hasPermission("easyheal.heal")){
				/* 2. Prüfe wie viele Argumete übergeben wurden */
				if(args.length > 1){
					String language = this.getConfig().getString("Config.language");
					if(language.equalsIgnoreCase("DE")){
						sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Zu viele Argumente");
					}
					if(language.equalsIgnoreCase("EN")){
						sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "too many arguments");
					}
					return false;
				}
				if(args.length == 0){
					// With no argument only a player can be healed, so a console sender gets
					// false.
					if(p == null){
						return false;
					}
					int healthgive = this.getConfig().getInt("Config.healthvalue");
					int foodgive = this.getConfig().getInt("Config.foodlevel");
					
					/* Konfigwerte werden verdoppelt */
					int rh = healthgive * 2;
					int rf = foodgive * 2;
					// Only self-healing resets remaining air; healing a named target leaves air
					// unchanged.
					int remainair = 300;
					String language = this.getConfig().getString("Config.language");
					if(language.equalsIgnoreCase("DE")){
						p.setHealth(rh);
						p.setFoodLevel(rf);
						p.setRemainingAir(remainair);	
						p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Du wurdest geheilt");
					}
					if(language.equalsIgnoreCase("EN")){
						p.setHealth(rh);
						p.setFoodLevel(rf);
						p.setRemainingAir(remainair);
						p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "You have been healed");
					}
					return true;
				}
				if(args.length == 1){
					// getPlayer returns null when no online player matches, so ziel.isOnline
					// throws the NullPointerException handled below as player not found.
					Player ziel = getServer().getPlayer(args[0]);
					try{
						if(ziel.isOnline()){
							int healthgive = this.getConfig().getInt("Config.healthvalue");
							int foodgive = this.getConfig().getInt("Config.foodlevel");
							int rh = healthgive * 2;
							int rf = foodgive * 2;
							ziel.setHealth(rh);
							ziel.setFoodLevel(rf);
							String language = this.getConfig().getString("Config.language");
							if(language.equalsIgnoreCase("DE")){
								// The healer is shown by display name when a player, otherwise by
								// sender name, for example from the console.
								ziel.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Du wurdest von " + (p != null ? p.getDisplayName() : sender.getName()) + ChatColor.BLUE + " geheilt");
								sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + args[0] + " wurde geheilt");
							}
							if(language.equalsIgnoreCase("EN")){
								ziel.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "You have been healed by " + (p != null ? p.getDisplayName() : sender.getName()));
								sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + args[0] + " was healed");
							}
						}
						
					}
					catch(NullPointerException e){
						String language = this.getConfig().getString("Config.language");
						if(language.equalsIgnoreCase("DE")){
							sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Spieler nicht gefunden");
						}
						if(language.equalsIgnoreCase("EN")){
							sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Player not found");
						}
						return false;
					}
					
					// Also reached when the target is not online, in which case nothing is changed
					// or sent.
					return true;
				}
			}
			else{
				String language = this.getConfig().getString("Config.language");
				if(language.equalsIgnoreCase("EN")){
					p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "you are not allowed to do this");
				}
				if(language.equalsIgnoreCase("DE")){
					p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Du hast nicht die Rechte dazu");
				}
			}
		}			
		// Also reached for commands other than heal and after a denied permission.
		return false;
	}

	/**
	 * addDefault alone only affects reads; copyDefaults(true) plus saveConfig writes missing keys
	 * into the config file while keeping values already set there.
	 */
	private void loadConfig(){
		String path1 = "Config.healthvalue";
		this.getConfig().addDefault(path1, 10);
		String path2 = "Config.foodlevel";
		this.getConfig().addDefault(path2, 10);
		String path3 = "Config.language";
		this.getConfig().addDefault(path3, "DE");
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}
}
