// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
// The server's part: it loads plugins from their plugin.yml, dispatches commands, runs the tasks
// handed to its main thread and disables.
package org.bukkit;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server
{
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
    private final Queue<Runnable> mainThread = new ConcurrentLinkedQueue<Runnable>();
    private final BukkitScheduler scheduler = new BukkitScheduler(mainThread);

    public PluginManager getPluginManager()
    {
        return pluginManager;
    }

    public BukkitScheduler getScheduler()
    {
        return scheduler;
    }

    /** One tick: the calling thread, as the main thread, runs the tasks handed to it so far. */
    public void tick()
    {
        Runnable task;
        while ((task = mainThread.poll()) != null) {
            task.run();
        }
    }

    /** Reads plugin.yml from the class path, creates its main class, hands it in and enables it. */
    public JavaPlugin loadPlugin(String pluginYml) throws IOException, ReflectiveOperationException
    {
        PluginDescriptionFile description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(pluginYml)) {
            if (in == null) {
                throw new IOException(pluginYml + " is not on the class path");
            }
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description);
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    /**
     * Runs a command line such as "ballistics help" for the plugin that registered it. When the
     * plugin returns false, the sender is sent the command's usage.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine)
    {
        String[] words = commandLine.trim().split("\\s+");
        String label = words[0];
        String name = label.toLowerCase();
        for (JavaPlugin plugin : plugins) {
            Map<String, Object> settings = plugin.getDescription().getCommands().get(name);
            if (settings != null) {
                String[] args = Arrays.copyOfRange(words, 1, words.length);
                if (plugin.onCommand(sender, new Command(name), label, args)) {
                    return true;
                }
                if (settings.get("usage") != null) {
                    sender.sendMessage(String.valueOf(settings.get("usage")).replace("<command>", label));
                }
                return false;
            }
        }
        sender.sendMessage("Unknown command: " + label);
        return false;
    }

    public void disablePlugins()
    {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
        plugins.clear();
    }
}
