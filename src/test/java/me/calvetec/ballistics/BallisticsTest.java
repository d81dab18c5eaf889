/*
 * Drives the Ballistics plugin from end to end: each test loads it from plugin.yml into a test
 * Server, arms the player Steve through his inventory and permissions, then fires
 * PlayerInteractEvents or dispatches commands and compares what the world and the senders
 * recorded. Expected shots are built by shot() in the exact text that World and Location print, so
 * a wrong range, power or strike count shows up as a list mismatch. The flamethrower's fireballs
 * arrive through the scheduler's queue, so those tests must tick the server themselves through
 * awaitFireballs. The toggle tests read and write the listener's five boolean fields directly.
 */
package me.calvetec.ballistics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the plugin through the stand-in server, as a Bukkit server would, and uses it. */
class BallisticsTest
{
    /**
     * JUnit Jupiter makes a new instance for each test method, so the server, world, player and
     * console, with their record and messages lists, start empty in every test.
     */
    private final Server server = new Server();
    private final World world = new World();
    // Steve stands at (0, 64, 0) facing east, so a shot's range shows in its x.
    private final Player player = new Player("Steve", new Location(world, 0, 64, 0), 1, 0, 0);
    private final CommandSender console = new CommandSender("Console");
    private BallisticsListener listener;

    @BeforeEach
    void loadPlugin() throws Exception
    {
        // The cast holds only while plugin.yml names Ballistics as its main class; the listener
        // field is read so that tests can flip the gun toggles without commands.
        listener = ((Ballistics) server.loadPlugin("plugin.yml")).listener;
    }

    private void equip(Material inHand, String permission, int tnt)
    {
        // The held item goes into slot 8, so TNT added by addItem lands in slot 0 and up, apart
        // from the hand.
        player.getInventory().setItemInHand(new ItemStack(inHand, 1));
        // Permissions add up within a test, which is how some tests grant a second gun's node.
        player.permissions.add(permission);
        if (tnt > 0) {
            player.getInventory().addItem(new ItemStack(Material.TNT, tnt));
        }
    }

    private void click(Action action)
    {
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, action));
    }

    /**
     * Sums every slot, the hand included, so a stack split over several slots still counts in
     * full.
     */
    private int count(Material material)
    {
        int total = 0;
        for (ItemStack stack : player.getInventory().getContents()) {
            if (stack != null && stack.getType() == material) {
                total += stack.getAmount();
            }
        }
        return total;
    }

    private static List<String> shot(int range, float power, int strikes)
    {
        // The cast makes the text read 500.0 rather than 500, as Location.toString prints doubles;
        // without it no expected line would match.
        String at = "(" + (double) range + ", 64.0, 0.0)";
        // Lightning lines come first and the explosion last, and the comparison is by list order,
        // so a reordered shot fails.
        List<String> lines = new ArrayList<String>(Collections.nCopies(strikes, "Lightning strikes at " + at));
        lines.add("Explosion at " + at + " with power " + power);
        return lines;
    }

    /** The flamethrower's thread hands its shots, 400 ms apart, to the main thread: this one. */
    private List<String> awaitFireballs() throws InterruptedException
    {
        // At most 250 ticks of 20 ms, about five seconds, and it stops as soon as three lines are
        // recorded; if fewer arrive, the caller's assertEquals fails on the short list.
        for (int i = 0; i < 250 && world.record.size() < 3; i++) {
            server.tick();
            Thread.sleep(20);
        }
        return world.record;
    }

    /**
     * Three equal lines; Fireball prints Incendiary only after setIsIncendiary(true), and
     * setShooter records the line.
     */
    private static final List<String> FIREBALLS = Collections.nCopies(3, "Incendiary Fireball shot by Steve");

    @Test
    void helpIsSentToPlayersOnly()
    {
        assertTrue(server.dispatchCommand(player, "ballistics help"));
        assertEquals(Arrays.asList("/ballistics <option>", "Options:", "Help", "Disable <gun|all>", "Gun list:",
            "BB, Cannon, SuperCannon, FireCannon, FlameThrower"), player.messages);
        assertTrue(server.dispatchCommand(console, "ballistics help"));
        // The help command still returns true for the console, but it sends the console nothing.
        assertEquals(Collections.emptyList(), console.messages);
    }

    @Test
    void disabledGunNoLongerFires()
    {
        equip(Material.STICK, "ballistics.bb", 0);
        // The admin node is granted before the disable command; after it, the second click must
        // add nothing to the single snowball line.
        player.permissions.add("ballistics.admin");
        click(Action.LEFT_CLICK_AIR);
        assertTrue(server.dispatchCommand(player, "ballistics disable bb"));
        click(Action.LEFT_CLICK_AIR);
        assertEquals(Arrays.asList("Snowball shot by Steve"), world.record);
    }

    @Test
    void superCannonFiresLargestTierHeld()
    {
        equip(Material.BLAZE_ROD, "ballistics.supercannon", 20);
        click(Action.LEFT_CLICK_AIR);
        // 20 TNT in, 4 left, so this shot takes 16, with three strikes at range 500 and power 32.
        assertEquals(shot(500, 32, 3), world.record);
        assertEquals(4, count(Material.TNT));
    }

    @Test
    void fireCannonHasHalfRangeAndPowerAndTakesUpToSixteenTnt()
    {
        equip(Material.BLAZE_ROD, "ballistics.supercannon", 10);
        player.getInventory().addItem(new ItemStack(Material.GLOWSTONE_DUST, 1));
        click(Action.LEFT_CLICK_AIR);
        // Compare the test with the fire cannon off: the same 10 TNT gives range 300 and power 20,
        // so glowstone halves both to 150 and 10, and all ten TNT are taken.
        assertEquals(shot(150, 10, 3), world.record);
        assertEquals(0, count(Material.TNT));
    }

    @Test
    void flamethrowerShootsThreeIncendiaryFireballs() throws InterruptedException
    {
        equip(Material.BLAZE_ROD, "ballistics.flamethrower", 0);
        player.getInventory().addItem(new ItemStack(Material.STICK, 20));
        click(Action.LEFT_CLICK_AIR);
        // No shot is made off the main thread.
        Thread.sleep(100);
        // Nothing ticks the server during the sleep, so any task handed to the main thread is
        // still waiting in its queue.
        assertEquals(Collections.emptyList(), world.record);
        assertEquals(FIREBALLS, awaitFireballs());
        // Three sticks before the shots, then three for each shot.
        assertEquals(8, count(Material.STICK));
    }

    @Test
    void cannonFiresLargestTierHeld()
    {
        equip(Material.STICK, "ballistics.cannon", 10);
        click(Action.LEFT_CLICK_AIR);
        // With a stick, 10 TNT give range 150, power 10 and one strike; at 16 TNT the shot becomes
        // 250, 16 and three strikes.
        assertEquals(shot(150, 10, 1), world.record);
        assertEquals(0, count(Material.TNT));
    }

    @Test
    void bbGunShootsOneSnowballAndTakesNothing()
    {
        equip(Material.STICK, "ballistics.bb", 0);
        click(Action.LEFT_CLICK_BLOCK);
        assertEquals(Arrays.asList("Snowball shot by Steve"), world.record);
        // The one stick left is the stick in hand.
        assertEquals(1, count(Material.STICK));
    }

    @Test
    void badUseSendsUsageAndChangesNothing()
    {
        String usage = "/ballistics <help|disable [gun|all]>";
        assertFalse(server.dispatchCommand(player, "ballistics"));
        assertFalse(server.dispatchCommand(player, "ballistics disable all"));
        // Both calls return false, so Server.dispatchCommand sends the plugin.yml usage each time.
        assertEquals(Arrays.asList(usage, usage), player.messages);
        assertEquals(Arrays.asList(true, true, true, true, true), toggles());
    }

    private List<Boolean> toggles()
    {
        return Arrays.asList(listener.sc, listener.rc, listener.fc, listener.ft, listener.bb);
    }

    private List<Boolean> consoleDisables(String args)
    {
        // Resets all five toggles so that each call's effect is seen on its own.
        listener.sc = listener.rc = listener.fc = listener.ft = listener.bb = true;
        // args starts with its own space; an empty args sends a bare "disable", which the test
        // expects to clear every toggle.
        assertTrue(server.dispatchCommand(console, "ballistics disable" + args));
        return toggles();
    }

    @Test
    void eachGunNameClearsOnlyItsOwnToggle()
    {
        // In the order sc, rc, fc, ft, bb; the console needs no permission.
        assertEquals(Arrays.asList(false, true, true, true, true), consoleDisables(" supercannon"));
        assertEquals(Arrays.asList(true, false, true, true, true), consoleDisables(" cannon"));
        assertEquals(Arrays.asList(true, true, false, true, true), consoleDisables(" firecannon"));
        assertEquals(Arrays.asList(true, true, true, false, true), consoleDisables(" flamethrower"));
        assertEquals(Arrays.asList(true, true, true, true, false), consoleDisables(" bb"));
        assertEquals(Arrays.asList(false, false, false, false, false), consoleDisables(" all"));
        assertEquals(Arrays.asList(false, false, false, false, false), consoleDisables(""));
        // An unknown gun name still returns true and changes no toggle.
        assertEquals(Arrays.asList(true, true, true, true, true), consoleDisables(" laser"));
        assertEquals(Collections.emptyList(), console.messages);
    }

    @Test
    void tierIsPickedFromTotalTntAcrossSlots()
    {
        equip(Material.STICK, "ballistics.cannon", 0);
        // setItem keeps 9 and 7 in separate slots, where addItem would merge them into one stack,
        // so the plugin must add the counts across slots to reach 16.
        player.getInventory().setItem(0, new ItemStack(Material.TNT, 9));
        player.getInventory().setItem(1, new ItemStack(Material.TNT, 7));
        click(Action.LEFT_CLICK_AIR);
        assertEquals(shot(250, 16, 3), world.record);
        assertEquals(0, count(Material.TNT));
    }

    @Test
    void fireCannonDisabledFallsBackToPlainShot()
    {
        equip(Material.BLAZE_ROD, "ballistics.supercannon", 10);
        player.getInventory().addItem(new ItemStack(Material.GLOWSTONE_DUST, 1));
        listener.fc = false;
        click(Action.LEFT_CLICK_AIR);
        assertEquals(shot(300, 20, 1), world.record);
    }

    @Test
    void blazeRodWithoutSuperCannonPermissionFallsToFlamethrower() throws InterruptedException
    {
        equip(Material.BLAZE_ROD, "ballistics.flamethrower", 16);
        player.getInventory().addItem(new ItemStack(Material.STICK, 1));
        click(Action.LEFT_CLICK_AIR);
        assertEquals(FIREBALLS, awaitFireballs());
        // Without the supercannon node the TNT is never touched.
        assertEquals(16, count(Material.TNT));
    }

    @Test
    void stickWithCannonOffFallsToSnowball()
    {
        equip(Material.STICK, "ballistics.cannon", 5);
        player.permissions.add("ballistics.bb");
        listener.rc = false;
        click(Action.LEFT_CLICK_AIR);
        assertEquals(Arrays.asList("Snowball shot by Steve"), world.record);
        // With the cannon toggled off, the stick fires a snowball and all 5 TNT stay.
        assertEquals(5, count(Material.TNT));
    }

    @Test
    void rightClicksAndPhysicalActionsDoNothing()
    {
        equip(Material.STICK, "ballistics.cannon", 5);
        player.permissions.add("ballistics.bb");
        for (Action action : Arrays.asList(Action.RIGHT_CLICK_AIR, Action.RIGHT_CLICK_BLOCK, Action.PHYSICAL)) {
            click(action);
        }
        // None of these three actions fires a shot or takes TNT.
        assertEquals(Collections.emptyList(), world.record);
        assertEquals(5, count(Material.TNT));
    }
}
