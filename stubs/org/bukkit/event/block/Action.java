// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
package org.bukkit.event.block;

public enum Action
{
    LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK, PHYSICAL
}
