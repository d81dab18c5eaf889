// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
package org.bukkit.entity;

import org.bukkit.World;

public class Fireball extends Projectile
{
    private boolean incendiary;

    Fireball(World world)
    {
        super(world);
    }

    public void setIsIncendiary(boolean incendiary)
    {
        this.incendiary = incendiary;
    }

    @Override
    public String toString()
    {
        return incendiary ? "Incendiary Fireball" : "Fireball";
    }
}
