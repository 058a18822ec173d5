/*
 * Gives server operators a heal command that sets a player's health and food to configured values
 * and reports the result in German or English. onEnable fills in the default config keys before
 * any command runs. onCommand then reads the health, food and language keys on each call. With no
 * argument it heals the sender, with one it heals the named online player, and it rejects more
 * arguments.
 */
package me.zalraro.EasyHeal;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyHeal extends JavaPlugin {
	
	

	public void onDisable() {
		System.out.println("["+"EasyHeal"+"] "+"Deaktiviert");
	}

	public void onEnable() {
		// Runs first so that the keys read by onCommand exist with their defaults.
		loadConfig();
		PluginDescriptionFile dsFile = this.getDescription();
		System.out.println("["+"EasyHeal"+"] "+"Plugin aktiviert");
		System.out.println("["+"EasyHeal"+"] "+"Plugin by "+dsFile.getAuthors());
		System.out.println("["+"EasyHeal"+"] "+"Version "+dsFile.getVersion());

		
		
	}

	public boolean onCommand(CommandSender sender, Command cmd, String cmdLable , String []args){
		
		// Null for console senders, and the no-argument branch returns false for them because
		// there is no player to heal.
		Player p = sender instanceof Player ? (Player) sender : null;
		if (sender.isOp()){
		   if (cmd.getName().equalsIgnoreCase("heal")){
			   // More than one argument gets a message and returns true, so Bukkit shows no usage
			   // text.
			   if (args.length>1){
				   String language = this.getConfig().getString("Config.language");
				   if (language.equalsIgnoreCase("DE")){
				    sender.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"Zu viele Argumente");
				   }
				   if (language.equalsIgnoreCase("EN")){
					    sender.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"too many arguments");  
				   }
				   return true;
			   }
			if (args.length==0) {
			if (p == null) {
				return false;
			}
				int healthgive = this.getConfig().getInt("Config.healthvalue");
				int foodgive = this.getConfig().getInt("Config.foodlevel");
				// Config values are doubled before use, so the default 10 becomes 20.
				int rh = healthgive * 2;
				int rf = foodgive * 2 ;
			    int fullfood = p.getFoodLevel();
			    // Integer division, so a food level of 15 is shown as 7.
			    int food = fullfood/2;
			    int health = p.getHealth();
			    int live = health/2;
				String language = this.getConfig().getString("Config.language");
				// Healing sits inside each language branch, so a language other than DE or EN
				// neither messages nor heals the sender.
				if (language.equalsIgnoreCase("DE")){
			    // The levels shown are the ones read before healing.
			    p.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"Deine Gesundheit betr\u00e4gt "+live+" Herzen");
			    p.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"Dein Hunger bert\u00e4gt "+food+" Essen");
				p.setHealth(rh);
				p.setFoodLevel(rf);
				p.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"Du wurdest geheilt");
				}
				if (language.equalsIgnoreCase("EN")){
				p.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"Your livelevel is "+live+" hearts");
			    p.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"Your foodlevel is "+food+" Food");
				p.setHealth(rh);
				p.setFoodLevel(rf);
				p.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"You have been healed");
				}
				return true;
			}
			if (args.length == 1){
				// If no player matches, ziel.isOnline() throws, and the catch below turns that
				// into a not-found reply.
				Player ziel = getServer().getPlayer(args[0]);
				try{
					if (ziel.isOnline()){
					int healthgive = this.getConfig().getInt("Config.healthvalue");
					int foodgive = this.getConfig().getInt("Config.foodlevel");
					int rh = healthgive * 2;
					int rf = foodgive * 2;
					// Unlike the self-heal branch, the target is healed before the language check,
					// so any language setting still heals.
					ziel.setHealth(rh);
					ziel.setFoodLevel(rf);	
					String language = this.getConfig().getString("Config.language");
					if (language.equalsIgnoreCase("DE")){
						ziel.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"Du wurdest von "+sender.getName()+" geheilt");
						sender.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+""+args[0]+" wurde geheilt");
						// The broadcast reaches every online player and names the target exactly
						// as typed.
						getServer().broadcastMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+""+sender.getName()+" heilte "+args[0]+"");
					}
					if (language.equalsIgnoreCase("EN")){
						ziel.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"You have been healed by "+sender.getName());
						sender.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+""+args[0]+" was healed");
						getServer().broadcastMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+""+sender.getName()+" healed "+args[0]+"");	
					}
					}
					return true;
					}catch (NullPointerException e) {
						// getPlayer returns null when no matching player is online
						String language = this.getConfig().getString("Config.language");
						if (language.equalsIgnoreCase("DE")){
							sender.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"Spieler nicht gefunden");
						}
						if (language.equalsIgnoreCase("EN")){
							sender.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"Player not found");
						}

						// Returning false makes Bukkit also show the command's usage text.
						return false;
					}
				}
				}	 	
		}
		  else{		  
			  // Reached only by senders without op status.
			  String language = this.getConfig().getString("Config.language");
			  if (language.equalsIgnoreCase("EN")){
			  p.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"you are not allowed to do this");	
			  }
			  if (language.equalsIgnoreCase("DE")){
			  p.sendMessage(ChatColor.GREEN+"["+"EasyHeal"+"] "+ChatColor.BLUE+"Du hast nicht die Rechte dazu");
			  }
		  }
		// Also reached when the command name is not heal.
		return false;
	}		
		
	private void loadConfig(){
		String path1 = "Config.healthvalue";
		this.getConfig().addDefault(path1, 10);
		String path2 = "Config.foodlevel";
		this.getConfig().addDefault(path2, 10);
		String path3 = "Config.language";
		this.getConfig().addDefault(path3, "DE");
		// copyDefaults(true) puts the defaults into the loaded config wherever keys are missing,
		// so saveConfig writes them to the file.
		this.getConfig().options().copyDefaults(true);
		saveConfig();
	}
	}
