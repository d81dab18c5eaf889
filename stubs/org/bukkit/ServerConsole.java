// Stand-in for the Bukkit server's console, written for this project: it loads the plugin from
// plugin.yml, puts the player Steve in an empty world at (0, 64, 0) facing east (+x), and reads
// lines from standard input until "stop" or the end of input. See the README for the lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class ServerConsole
{
    public static void main(String[] args) throws Exception
    {
        Server server = new Server();
        server.loadPlugin("plugin.yml");
        Player player = new Player("Steve", new Location(new World(), 0, 64, 0), 1, 0, 0);
        PlayerInventory inventory = player.getInventory();
        CommandSender console = new CommandSender("Console");
        // A reader thread hands on the input lines; the main thread ticks every 50 ms, running the
        // tasks handed to it and then the next line, if one has come.
        final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        lines.add(line);
                    }
                } catch (IOException e) {
                    System.out.println("Input failed: " + e.getMessage());
                }
                lines.add("stop");
            }
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            server.tick();
            String line = lines.poll(50, TimeUnit.MILLISECONDS);
            if (line == null) {
                continue;
            }
            line = line.trim();
            if (line.equals("stop")) {
                break;
            }
            String[] words = line.split("\\s+");
            try {
                if (words[0].isEmpty()) {
                    continue;
                } else if (words[0].equals("give")) {
                    inventory.addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
                } else if (words[0].equals("hold")) {
                    inventory.setItemInHand(new ItemStack(Material.valueOf(words[1]), 1));
                } else if (words[0].equals("perm")) {
                    player.permissions.add(words[1]);
                } else if (words[0].equals("click")) {
                    server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.valueOf(words[1])));
                } else if (words[0].equals("inv")) {
                    ItemStack[] slots = inventory.getContents();
                    for (int slot = 0; slot < slots.length; slot++) {
                        if (slots[slot] != null) {
                            System.out.println("slot " + slot + ": " + slots[slot]
                                + (slot == inventory.getHeldItemSlot() ? " (in hand)" : ""));
                        }
                    }
                } else if (line.startsWith("/")) {
                    server.dispatchCommand(player, line.substring(1));
                } else {
                    server.dispatchCommand(console, line);
                }
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
                System.out.println("Not understood: " + line + " (" + e.getMessage() + ")");
            }
        }
        server.disablePlugins();
        // The JVM ends once the plugin's own threads, such as the flamethrower's, are done; the
        // tasks they hand on after this are not run.
    }
}
