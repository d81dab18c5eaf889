/*
 * Handles the plugin's enable and disable lifecycle and the /ballistics command, which switches
 * off weapons by clearing boolean flags on the one listener instance it registers. onEnable
 * publishes the instance statically and registers that listener, so the command changes the same
 * object that handles events.
 */
package me.calvetec.ballistics;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Ballistics extends JavaPlugin
{
	/**
	 * Holds the running instance; it stays null until onEnable assigns it.
	 */
	public static Ballistics plugin;
	public final Logger logger = Logger.getLogger("Minecraft");
	BallisticsListener listener = new BallisticsListener();
	@Override
    public void onDisable()
    {    
        PluginDescriptionFile pluginFile = this.getDescription();
		this.logger.info(pluginFile.getName() + "is now disabled.");
	}

    @Override
    public void onEnable()
    {
        plugin = this;
        PluginDescriptionFile pluginFile = this.getDescription();
		this.logger.info(pluginFile.getName() + " version " + pluginFile.getVersion() + "is now enabled.");
		this.getServer().getPluginManager().registerEvents(listener, this);
	}

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
    	boolean isPlayer = sender instanceof Player;
    	// A missing first argument or any other command name falls through to return false.
    	if(cmd.getName().equalsIgnoreCase("ballistics") && args.length > 0 && args[0] != null){
    		if(args[0].equalsIgnoreCase("disable")){
    			if(isPlayer){
    				Player p = (Player)sender;
    				// Only players are permission-checked; a console sender passes straight
    				// through.
    				if(!p.hasPermission("ballistics.admin")){
    					return false;
    				}
    			}
    			// An unrecognised second word changes no flag but still returns true.
    			if(args.length > 1 && args[1] != null){
    				if(args[1].equalsIgnoreCase("all")){
    					// The second words map to flags as bb to bb, cannon to rc, supercannon to
    					// sc, firecannon to fc, flamethrower to ft.
    					listener.ft = listener.fc = listener.sc = listener.rc = listener.bb = false;
    				} else if(args[1].equalsIgnoreCase("bb")){
    					listener.bb = false;
    				} else if(args[1].equalsIgnoreCase("cannon")){
    					listener.rc = false;
    				} else if(args[1].equalsIgnoreCase("supercannon")){
    					listener.sc = false;
    				} else if(args[1].equalsIgnoreCase("firecannon")){
    					listener.fc = false;
    				} else if(args[1].equalsIgnoreCase("flamethrower")){
    					listener.ft = false;
    				}
    			} else {
    				// With no second word, every weapon is disabled, the same as "all".
    				listener.ft = listener.fc = listener.sc = listener.rc = listener.bb = false;
    			}
    			return true;
    		} else if(args[0].equalsIgnoreCase("help")){
    			// Console senders get no help text, yet the command still returns true.
    			if(isPlayer){
    				Player p = (Player)sender;
    				p.sendMessage("/ballistics <option>");
    				p.sendMessage("Options:");
    				p.sendMessage("Help");
    				p.sendMessage("Disable <gun|all>");
    				p.sendMessage("Gun list:");
    				p.sendMessage("BB, Cannon, SuperCannon, FireCannon, FlameThrower");
    			}
    			return true;
    		}
    	} 
        return false; 
    }
}
