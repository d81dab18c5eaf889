// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
package org.bukkit;

public enum Material
{
    AIR, TNT, GLOWSTONE_DUST, BLAZE_ROD, STICK
}
