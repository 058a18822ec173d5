package me.zalraro.EasyHeal;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyHeal extends JavaPlugin{
    @Override
    public void onDisable()
    {
        System.out.println("[EasyHeal] Deaktiviert");
    }
    
    @Override
    public void onEnable()
    {
        loadConfig();

        PluginDescriptionFile dsFile = this.getDescription();
        System.out.println("[EasyHeal] Plugin aktiviert");
        System.out.println("[EasyHeal] Plugin by " + dsFile.getAuthors());
        System.out.println("[EasyHeal] Version " + dsFile.getVersion());
    }
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLable, String[] args)
    {
       // This is null for the console, which can still heal a named player.
       Player p = sender instanceof Player ? (Player)sender : null;
       
       // Non-op senders get false for every command, so they see only the usage text.
       if(sender.isOp())
       {   
       if(cmd.getName().equalsIgnoreCase("heal"))
       { 
            // With more than one argument the command stops here and heals no one.
            if(args.length > 1)
            {
                String language = this.getConfig().getString("Config.language");
                
                if(language.equalsIgnoreCase("DE"))
                {
                    sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Zu viele Argumente");
                }
                
                if(language.equalsIgnoreCase("EN"))
                {
                    sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "too many arguments");
                }
                return true;
            }
            //Selbstheilung
            else if(args.length == 0)
            {
                if(p == null)
                {
                    // A console sender with no target returns false, so Bukkit shows the usage
                    // text.
                    return false;
                }
                //Wert aus der Config abrufen
                int healthgive = this.getConfig().getInt("Config.healthvalue");
                int foodgive = this.getConfig().getInt("Config.foodlevel");
                
                //Die Config-Werte zaehlen ganze Herzen, Bukkit rechnet in halben
                int rh = healthgive*2;
                int rf = foodgive*2;
                
                // These are read before healing so the messages show the old state. Integer
                // division rounds down, so 19 half-hearts shows as 9 hearts.
                int fullfood = p.getFoodLevel();
                int food = fullfood/2;
                int health = p.getHealth();
                int live = health/2;
                
                String language = this.getConfig().getString("Config.language");

               // Healing happens only inside the DE and EN branches, so any other language value
               // reports nothing, leaves the player unchanged and still returns true.
               if(language.equalsIgnoreCase("DE"))
               {
                    p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Deine Gesundheit beträgt " + live + " Herzen");
                    p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Dein Hunger bertägt " + food + " Essen");

                    p.setHealth(rh);
                    p.setFoodLevel(rf);
                    p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Du wurdest geheilt");
               }
               
               if(language.equalsIgnoreCase("EN"))
               {
                    p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Your livelevel is " + live + " hearts");
                    p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Your foodlevel is " + food + " Food");

                    p.setHealth(rh);
                    p.setFoodLevel(rf);
                    p.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "You have been healed");
               }
                return true;
            }
            //Name Vergeben
            else if(args.length == 1)
            {
               Player ziel = this.getServer().getPlayer(args[0]);
               
               // An unknown or offline name heals no one, sends no message and still returns true.
               if(ziel != null && ziel.isOnline())
               {
                    //Lese den Wert im der Config und speichere ihn in einer Variable
                    int healthgive = this.getConfig().getInt("Config.healthvalue");
                    int foodgive = this.getConfig().getInt("Config.foodlevel");
                    
                    int rh = healthgive*2;
                    int rf = foodgive*2;
                    
                    //Heile den Angegebenen Spieler und Benachrichtige Ihn
                    //Über den Plugin Heal
                    ziel.setHealth(rh);
                    ziel.setFoodLevel(rf);
                    
                    String language = this.getConfig().getString("Config.language");

                    if(language.equalsIgnoreCase("DE"))
                    {
                        ziel.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "Du wurdest von " + sender.getName() + " geheilt");
                        //Der Heiler wird vom Heilvorgang benachrichtigt
                        sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + args[0] + " wurde geheilt");

                        //Eine Nachricht aller Spieler die Online sind wird erstellt
                        this.getServer().broadcastMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + sender.getName()+" heilte "+args[0]);
                    }
                    
                    if(language.equalsIgnoreCase("EN"))
                    {
                        ziel.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + "You have been healed by " + sender.getName());
                        //Der Heiler wird vom Heilvorgang benachrichtigt
                        sender.sendMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + args[0] + " was healed");

                        //Eine Nachricht aller Spieler die Online sind wird erstellt
                        this.getServer().broadcastMessage(ChatColor.GREEN + "[EasyHeal] " + ChatColor.BLUE + sender.getName()+ " healed " +args[0]);
                    }
               }
               return true;
            }
        }
        return false;
       }
       
       return false;
    }
    /**
     * Defaults only fill keys that are missing. They are then written to the file and saved. This
     * runs first in onEnable, so the lookups in onCommand always find a value.
     */
    private void loadConfig(){
    final String healthPath = "Config.healthvalue"; //Sollte kein Wert
    //in der Config Vorhanden sein so wird der eingetragene Wert als Standartwert gesetzt
    this.getConfig().addDefault(healthPath, 10);
    
    final String foodPath = "Config.foodlevel"; //Sollte kein Wert
    //in der Config Vorhanden sein so wird der eingetragene Wert als Standartwert gesetzt
    this.getConfig().addDefault(foodPath, 10);
    
    final String languagePath = "Config.language"; //Sollte kein Wert
    //in der Config Vorhanden sein so wird der eingetragene Wert als Standartwert gesetzt
    this.getConfig().addDefault(languagePath, "DE"); //"DE" oder "EN" Möglich
    
    //Damit werden die Standartwerte auch in die Config eingetragen
    this.getConfig().options().copyDefaults(true);
    
    //Damit werden die Änderungen gespeichert
    this.saveConfig();
}
}
