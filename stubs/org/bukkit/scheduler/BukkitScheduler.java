// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
package org.bukkit.scheduler;

import java.util.Queue;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler
{
    private final Queue<Runnable> mainThread;

    public BukkitScheduler(Queue<Runnable> mainThread)
    {
        this.mainThread = mainThread;
    }

    /** Hands the task to the server's main thread, which runs it at its next tick. */
    public void runTask(JavaPlugin plugin, Runnable task)
    {
        mainThread.add(task);
    }
}
