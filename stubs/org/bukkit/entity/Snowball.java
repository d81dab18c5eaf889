// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
package org.bukkit.entity;

import org.bukkit.World;

public class Snowball extends Projectile
{
    Snowball(World world)
    {
        super(world);
    }
}
