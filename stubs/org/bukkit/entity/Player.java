// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
// A player stands at a location and faces along (dx, dy, dz), one block long.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender
{
    public final Set<String> permissions = new HashSet<String>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final Location location;
    private final double dx, dy, dz;

    public Player(String name, Location location, double dx, double dy, double dz)
    {
        super(name);
        this.location = location;
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
    }

    public World getWorld()
    {
        return location.getWorld();
    }

    public PlayerInventory getInventory()
    {
        return inventory;
    }

    public ItemStack getItemInHand()
    {
        return inventory.getItemInHand();
    }

    public boolean hasPermission(String node)
    {
        return permissions.contains(node);
    }

    /** The world is empty air, so the target is always the block maxDistance ahead. */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance)
    {
        return new Block(location.ahead(dx, dy, dz, maxDistance));
    }

    public <T extends Projectile> T launchProjectile(Class<? extends T> kind)
    {
        return kind.cast(kind == Fireball.class ? new Fireball(getWorld()) : new Snowball(getWorld()));
    }
}
