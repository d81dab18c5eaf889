// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack
{
    private final Material type;
    int amount;

    public ItemStack(Material type, int amount)
    {
        this.type = type;
        this.amount = amount;
    }

    public Material getType()
    {
        return type;
    }

    public int getAmount()
    {
        return amount;
    }

    @Override
    public String toString()
    {
        return type + " x" + amount;
    }
}
