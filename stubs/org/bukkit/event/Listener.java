// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
package org.bukkit.event;

public interface Listener
{
}
