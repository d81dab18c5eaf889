// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
// A projectile flies off into the empty world. It is printed and recorded in the world when its
// shooter is set, the last thing the plugin sets on it.
package org.bukkit.entity;

import org.bukkit.World;

public abstract class Projectile
{
    private final World world;

    Projectile(World world)
    {
        this.world = world;
    }

    public void setShooter(Player shooter)
    {
        world.record(this + " shot by " + shooter.name);
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName();
    }
}
