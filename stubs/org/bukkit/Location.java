// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
package org.bukkit;

public class Location
{
    final World world;
    final double x, y, z;

    public Location(World world, double x, double y, double z)
    {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld()
    {
        return world;
    }

    /** The location this many blocks further along the given direction, on whole blocks. */
    public Location ahead(double dx, double dy, double dz, int blocks)
    {
        return new Location(world, Math.floor(x + dx * blocks), Math.floor(y + dy * blocks), Math.floor(z + dz * blocks));
    }

    @Override
    public String toString()
    {
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
