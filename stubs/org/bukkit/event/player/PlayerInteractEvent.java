// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent
{
    private final Player player;
    private final Action action;

    public PlayerInteractEvent(Player player, Action action)
    {
        this.player = player;
        this.action = action;
    }

    public Player getPlayer()
    {
        return player;
    }

    public Action getAction()
    {
        return action;
    }
}
