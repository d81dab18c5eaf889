// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
// 36 slots of up to 64 items each; the hand is one of them.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory
{
    private static final int MAX_STACK = 64;
    private final ItemStack[] slots = new ItemStack[36];
    private final int heldItemSlot = 8;

    public ItemStack[] getContents()
    {
        return slots;
    }

    public int getHeldItemSlot()
    {
        return heldItemSlot;
    }

    public void setItem(int slot, ItemStack item)
    {
        slots[slot] = item;
    }

    public ItemStack getItemInHand()
    {
        return slots[heldItemSlot] == null ? new ItemStack(Material.AIR, 0) : slots[heldItemSlot];
    }

    public void setItemInHand(ItemStack item)
    {
        slots[heldItemSlot] = item;
    }

    public boolean contains(Material material)
    {
        return contains(material, 1);
    }

    /** True when the slots of this material hold at least amount items between them. */
    public boolean contains(Material material, int amount)
    {
        int total = 0;
        for (ItemStack slot : slots) {
            if (slot != null && slot.getType() == material) {
                total += slot.amount;
            }
        }
        return total >= amount;
    }

    /** Fills the stacks of the same material first, then empty slots; what does not fit is lost. */
    public void addItem(ItemStack item)
    {
        int amount = item.amount;
        for (int pass = 0; pass < 2; pass++) {
            for (int s = 0; s < slots.length && amount > 0; s++) {
                if (pass == 0 ? slots[s] != null && slots[s].getType() == item.getType() : slots[s] == null) {
                    if (slots[s] == null) {
                        slots[s] = new ItemStack(item.getType(), 0);
                    }
                    int put = Math.min(amount, MAX_STACK - slots[s].amount);
                    slots[s].amount += put;
                    amount -= put;
                }
            }
        }
    }

    /** Takes up to each stack's amount across the slots; returns what could not be taken. */
    public HashMap<Integer, ItemStack> removeItem(ItemStack... items)
    {
        HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].amount;
            for (int s = 0; s < slots.length && amount > 0; s++) {
                if (slots[s] != null && slots[s].getType() == items[i].getType()) {
                    int taken = Math.min(amount, slots[s].amount);
                    slots[s].amount -= taken;
                    amount -= taken;
                    if (slots[s].amount == 0) {
                        slots[s] = null;
                    }
                }
            }
            if (amount > 0) {
                left.put(i, new ItemStack(items[i].getType(), amount));
            }
        }
        return left;
    }
}
