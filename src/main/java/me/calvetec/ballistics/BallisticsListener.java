/*
 * Turns a left click while holding a blaze rod or a stick into a weapon shot, paid for from the
 * player's inventory. With a blaze rod the handler first tries a TNT strike on the block the
 * player looks at, then a three-fireball burst paid in sticks. With a stick it tries a lighter TNT
 * strike, then a free snowball. Each TNT strike goes down a ladder of checks from 16 TNT to 1, and
 * the first count the inventory reaches sets the TNT removed, the range, the number of lightning
 * bolts and the explosion power. The toggle fields are the only state the handler reads, and the
 * fireball burst is paced by a short-lived thread that hands each shot to the server's main
 * thread.
 */
package me.calvetec.ballistics;

import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class BallisticsListener
  implements Listener
{
	
  public final Logger logger = Logger.getLogger("Minecraft");
  
  //Feature toggles: super cannon, cannon, glowstone fire, flamethrower, snowball.
  public boolean sc = true;
  /**
   * All five start enabled and are read again on every click, so switching one off takes effect on
   * the next interaction. A disabled one makes the handler go on as if that weapon's other
   * conditions had failed.
   */
  public boolean rc = true;
  public boolean fc = true;
  public boolean ft = true;
  public boolean bb = true;
  
  /**
   * Bukkit finds this method through the annotation and calls it for each player interaction; only
   * left clicks, in air or on a block, lead anywhere. Every path returns true, so the boolean
   * carries no information.
   */
  @EventHandler
  public boolean onInteract(PlayerInteractEvent e)
  {
	//Create TNT stacks of every size from 1 to 16.
	ItemStack powerStack1 = new ItemStack(Material.TNT, 1);
	// These stacks are removal requests for removeItem, which takes the given amount of TNT from
	// whatever slots hold it. They are built on every interaction, before the click type or held
	// item is checked.
	ItemStack powerStack2 = new ItemStack(Material.TNT, 2);
	ItemStack powerStack3 = new ItemStack(Material.TNT, 3);
	ItemStack powerStack4 = new ItemStack(Material.TNT, 4);
	ItemStack powerStack5 = new ItemStack(Material.TNT, 5);
	ItemStack powerStack6 = new ItemStack(Material.TNT, 6);
	ItemStack powerStack7 = new ItemStack(Material.TNT, 7);
	ItemStack powerStack8 = new ItemStack(Material.TNT, 8);
	ItemStack powerStack9 = new ItemStack(Material.TNT, 9);
	ItemStack powerStack10 = new ItemStack(Material.TNT, 10);
	ItemStack powerStack11 = new ItemStack(Material.TNT, 11);
	ItemStack powerStack12 = new ItemStack(Material.TNT, 12);
	ItemStack powerStack13 = new ItemStack(Material.TNT, 13);
	ItemStack powerStack14 = new ItemStack(Material.TNT, 14);
	ItemStack powerStack15 = new ItemStack(Material.TNT, 15);
	ItemStack powerStack16 = new ItemStack(Material.TNT, 16);
	
    // Fetched once and shared by every branch below; world is where the lightning and explosions
    // are placed.
    Player player = e.getPlayer();
    World world = player.getWorld();
    PlayerInventory inventory = player.getInventory();
    // Right clicks and physical actions skip every weapon and fall to the final return.
    if ((e.getAction() == Action.LEFT_CLICK_AIR) || (e.getAction() == Action.LEFT_CLICK_BLOCK)) {
      // If neither the super cannon nor the flamethrower fires, control drops to the stick test
      // below, which cannot match the same held item, so the click does nothing.
      if (e.getPlayer().getItemInHand().getType() == Material.BLAZE_ROD) {
        //Needs TNT and the permission; the TNT weapons come before anything else.
        if(inventory.contains(Material.TNT)&&player.hasPermission("ballistics.supercannon")&&sc) {
          //The largest TNT amount held picks the shot. With Glowstone Dust the shot
          //has half the range and power and takes up to 16 TNT.
          
          //16 TNT
          if(inventory.contains(Material.TNT, 16)) {
            // contains with an amount compares the total across all stacks, so a player with 20
            // TNT passes the 16 test. Checking from 16 downward means each lower step is reached
            // only when the higher counts failed. Glowstone Dust only has to be present, and no
            // branch removes it.
            if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
              // Example: 20 TNT with glowstone takes 16 TNT, searches up to 250 blocks and
              // explodes at power 16; without glowstone it takes 16, searches up to 500 blocks and
              // uses power 32.
              player.getInventory().removeItem(powerStack16);
    	      // With a null set only air is see-through, so the target is the first solid block
    	      // along the player's view, or the block at the end of the range if none is met.
    	      Block targetBlock = player.getTargetBlock(null, 250);
    	      Location location = targetBlock.getLocation();
    	      // The bolts all land on the same spot before the blast; the size of the blast comes
    	      // only from the power passed to createExplosion.
    	      world.strikeLightning(location);
    	      world.strikeLightning(location);
    	      world.strikeLightning(location);
    	      world.createExplosion(location, 16f);
              return true;
            } else {
              player.getInventory().removeItem(powerStack16);
        	  Block targetBlock = player.getTargetBlock(null, 500);
        	  Location location = targetBlock.getLocation();
        	  world.strikeLightning(location);
        	  world.strikeLightning(location);
        	  world.strikeLightning(location);
        	  world.createExplosion(location, 32.0f);
              return true;
            }
          }
          
          //15 TNT
          if(inventory.contains(Material.TNT, 15)) {
		    if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
		      // Every glowstone branch asks for the 16-stack, so with 15 TNT all 15 are taken.
		      player.getInventory().removeItem(powerStack16);
	    	  // With glowstone, from 1 to 15 TNT the range is 15 blocks per TNT and the power
	    	  // equals the count, e.g. 15 gives 225 and 15. The 16 step breaks this pattern with a
	    	  // range of 250.
	    	  Block targetBlock = player.getTargetBlock(null, 225);
	    	  Location location = targetBlock.getLocation();
	    	  world.strikeLightning(location);
	    	  world.strikeLightning(location);
	    	  world.strikeLightning(location);
	    	  world.createExplosion(location, 15.0f);
		      return true;
		    } else {
	    	  // Without glowstone, from 2 to 15 TNT the shot uses 30 blocks of range and 2 of
	    	  // power per TNT, e.g. 15 gives 450 and 30. It also takes only the TNT of its own
	    	  // step.
	    	  player.getInventory().removeItem(powerStack15);
	    	  Block targetBlock = player.getTargetBlock(null, 450);
	    	  Location location = targetBlock.getLocation();
	    	  world.strikeLightning(location);
	    	  world.strikeLightning(location);
	    	  world.strikeLightning(location);
	    	  world.createExplosion(location, 30.0f);
		      return true;
		    }
          }
          
          //14 TNT
          if(inventory.contains(Material.TNT, 14)) {
			if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
			  player.getInventory().removeItem(powerStack16);
			  Block targetBlock = player.getTargetBlock(null, 210);
			  Location location = targetBlock.getLocation();
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.createExplosion(location, 14.0f);
			  return true;
			} else {
			  player.getInventory().removeItem(powerStack14);
			  Block targetBlock = player.getTargetBlock(null, 420);
			  Location location = targetBlock.getLocation();
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.createExplosion(location, 28.0f);
			  return true;
			}
          }
          
          //13 TNT
          if(inventory.contains(Material.TNT, 13)) {
			if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
			  player.getInventory().removeItem(powerStack16);
			  Block targetBlock = player.getTargetBlock(null, 195);
			  Location location = targetBlock.getLocation();
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.createExplosion(location, 13.0f);
			  return true;
			} else {
			  player.getInventory().removeItem(powerStack13);
			  Block targetBlock = player.getTargetBlock(null, 390);
			  Location location = targetBlock.getLocation();
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.createExplosion(location, 26.0f);
			  return true;
			}
          }
          
          //12 TNT
          if(inventory.contains(Material.TNT, 12)) {
			if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
			  player.getInventory().removeItem(powerStack16);
			  Block targetBlock = player.getTargetBlock(null, 180);
			  Location location = targetBlock.getLocation();
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.createExplosion(location, 12.0f);
			  return true;
			} else {
			  player.getInventory().removeItem(powerStack12);
			  Block targetBlock = player.getTargetBlock(null, 360);
			  Location location = targetBlock.getLocation();
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.createExplosion(location, 24.0f);
			  return true;
			}
          }
          
          //11 TNT
          if(inventory.contains(Material.TNT, 11)) {
			if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
			  player.getInventory().removeItem(powerStack16);
			  Block targetBlock = player.getTargetBlock(null, 165);
			  Location location = targetBlock.getLocation();
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.createExplosion(location, 11.0f);
			  return true;
			} else {
			  player.getInventory().removeItem(powerStack11);
			  Block targetBlock = player.getTargetBlock(null, 330);
			  Location location = targetBlock.getLocation();
			  // From 11 down to 9 TNT only one bolt falls before the non-glowstone blast;
			  // glowstone branches use three at every step.
			  world.strikeLightning(location);
			  world.createExplosion(location, 22.0f);
			  return true;
			}
          }
          
          //10 TNT
          if(inventory.contains(Material.TNT, 10)) {
			if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
			  player.getInventory().removeItem(powerStack16);
			  Block targetBlock = player.getTargetBlock(null, 150);
			  Location location = targetBlock.getLocation();
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.createExplosion(location, 10.0f);
			  return true;
			} else {
			  player.getInventory().removeItem(powerStack10);
			  Block targetBlock = player.getTargetBlock(null, 300);
			  Location location = targetBlock.getLocation();
			  world.strikeLightning(location);
			  world.createExplosion(location, 20.0f);
			  return true;
			}
          }
          
          //9 TNT
          if(inventory.contains(Material.TNT, 9)) {
			if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
			  player.getInventory().removeItem(powerStack16);
			  Block targetBlock = player.getTargetBlock(null, 135);
			  Location location = targetBlock.getLocation();
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.strikeLightning(location);
			  world.createExplosion(location, 9.0f);
			  return true;
			} else {
			  player.getInventory().removeItem(powerStack9);
			  Block targetBlock = player.getTargetBlock(null, 270);
			  Location location = targetBlock.getLocation();
			  world.strikeLightning(location);
			  world.createExplosion(location, 18.0f);
			  return true;
			}
          }
          
          //8 TNT
          if(inventory.contains(Material.TNT, 8)) {
            if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
	            player.getInventory().removeItem(powerStack16);
	    	    Block targetBlock = player.getTargetBlock(null, 120);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 8.0f);
              return true;
            } else {
	            player.getInventory().removeItem(powerStack8);
	    	    Block targetBlock = player.getTargetBlock(null, 240);
	    	    // At 8 TNT without glowstone no lightning falls, only the power 16 blast.
	    	    Location location = targetBlock.getLocation();
	    	    world.createExplosion(location, 16.0f);
              return true;
            }
          }

          //7 TNT
          if(inventory.contains(Material.TNT, 7)) {
            if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
	            player.getInventory().removeItem(powerStack16);
	    	    Block targetBlock = player.getTargetBlock(null, 105);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 7.0f);
              return true;
            } else {
	            player.getInventory().removeItem(powerStack7);
	    	    Block targetBlock = player.getTargetBlock(null, 210);
	    	    Location location = targetBlock.getLocation();
	    	    // From 7 down to 2 TNT the non-glowstone shot has two bolts.
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 14.0f);
              return true;
            }
          }

          //6 TNT
          if(inventory.contains(Material.TNT, 6)) {
            if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
	            player.getInventory().removeItem(powerStack16);
	    	    Block targetBlock = player.getTargetBlock(null, 90);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 6.0f);
              return true;
            } else {
	            player.getInventory().removeItem(powerStack6);
	    	    Block targetBlock = player.getTargetBlock(null, 180);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 12.0f);
              return true;
            }
          }

          //5 TNT
          if(inventory.contains(Material.TNT, 5)) {
            if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
	            player.getInventory().removeItem(powerStack16);
	    	    Block targetBlock = player.getTargetBlock(null, 75);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 5.0f);
              return true;
            } else {
	            player.getInventory().removeItem(powerStack5);
	    	    Block targetBlock = player.getTargetBlock(null, 150);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 10.0f);
              return true;
            }
          }
          
          //4 TNT
          if(inventory.contains(Material.TNT, 4)) {
            if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
	            player.getInventory().removeItem(powerStack16);
	    	    Block targetBlock = player.getTargetBlock(null, 60);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 4.0f);
              return true;
            } else {
	            player.getInventory().removeItem(powerStack4);
	    	    Block targetBlock = player.getTargetBlock(null, 120);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 8.0f);
              return true;
            }
          }
          
          //3 TNT
          if(inventory.contains(Material.TNT, 3)) {
            if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
	            player.getInventory().removeItem(powerStack16);
	    	    Block targetBlock = player.getTargetBlock(null, 45);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 3.0f);
              return true;
            } else {
	            player.getInventory().removeItem(powerStack3);
	    	    Block targetBlock = player.getTargetBlock(null, 90);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 6.0f);
              return true;
            }
          }

          //2 TNT
          if(inventory.contains(Material.TNT, 2)) {
            if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
	            player.getInventory().removeItem(powerStack16);
	    	    Block targetBlock = player.getTargetBlock(null, 30);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 2.0f);
              return true;
            } else {
	            player.getInventory().removeItem(powerStack2);
	    	    Block targetBlock = player.getTargetBlock(null, 60);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 4.0f);
              return true;
            }
          }
          else {
            //1 TNT
            if(inventory.contains(Material.GLOWSTONE_DUST,1)&&fc) {
	            // The enclosing else pairs only with the 2-TNT test, and the outer check already
	            // found some TNT, so this path runs with exactly one TNT. The 16 request then
	            // takes that single one for a range of 15 and power 1.
	            player.getInventory().removeItem(powerStack16);
	    	    Block targetBlock = player.getTargetBlock(null, 15);
	    	    Location location = targetBlock.getLocation();
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.strikeLightning(location);
	    	    world.createExplosion(location, 1.0f);
                return true;
            }
            // With a single TNT and no glowstone the shot keeps the 30 blocks and power 2 per TNT
            // of the steps above, with no lightning.
            Block targetBlock = player.getTargetBlock(null, 30);
            Location location = targetBlock.getLocation();
            player.getInventory().removeItem(powerStack1);
            world.createExplosion(location, 2.0F);
            return true;
          }
        }
        // Reached with a blaze rod only when the super cannon did not fire: no TNT, no permission,
        // or sc off. One stick passes this test, yet 3 are requested here and 3 more by each shot,
        // up to 12 in all; removeItem takes whatever is there.
        if (inventory.contains(Material.STICK)&&player.hasPermission("ballistics.flamethrower")&&ft) {
          final ItemStack stickstack = new ItemStack(Material.STICK, 3);
          player.getInventory().removeItem(stickstack);

          //Fires three incendiary fireballs 400 ms apart, timed on a separate thread.
          Runnable r = new Runnable() {
            @Override
            public void run() {
              // An interrupt ends the loop, so any shots not yet scheduled are dropped.
              try	{
                // Each pass schedules one shot and then sleeps, so the shots come about 400 ms
                // apart and the thread lives for about 1.2 seconds.
                for (int i = 0; i < 3; i++) {
                  // Each shot changes the world and the inventory, so it runs on the server's main
                  // thread; this thread only waits between shots.
                  Ballistics.plugin.getServer().getScheduler().runTask(Ballistics.plugin, new Runnable() {
                    @Override
                    public void run() {
                      // Each task asks for three more sticks and launches its fireball whether or
                      // not any were left. player and stickstack are captured from the handler, so
                      // the task acts on the same player after the handler has returned.
                      player.getInventory().removeItem(stickstack);
                      Fireball fireball = player.launchProjectile(Fireball.class);
                      fireball.setIsIncendiary(true);
                      // The shooter is set to the player so the fireball's hits count as theirs.
                      fireball.setShooter(player);
                    }
                  });
                  // Sleeping here rather than on the main thread keeps the server from stalling;
                  // runTask runs each shot on the next tick after it is scheduled.
                  Thread.sleep(400L);
                }
              }
              catch (InterruptedException interrupted) {}
            }
          };
          // The thread is neither kept nor joined. The handler returns at once while the thread
          // hands on the shots.
          new Thread(r).start();

          // Returning skips the stick checks below; the fireballs arrive later through the
          // scheduled tasks.
          return true;
        }
      }
      // A stick gives the lighter cannon, where the TNT taken is exactly the count of its step and
      // the power equals that count.
      if (e.getPlayer().getItemInHand().getType() == Material.STICK) {
        // Glowstone Dust plays no part here, but the same greatest-first ladder chooses the step.
        if(inventory.contains(Material.TNT)&&player.hasPermission("ballistics.cannon")&&rc) {
          //16 TNT
          if(inventory.contains(Material.TNT, 16)) {
            player.getInventory().removeItem(powerStack16);
    	    // Example: 16 or more TNT takes 16, searches up to 250 blocks and explodes at power 16
    	    // after three bolts. From 10 down the range is 15 blocks per TNT (10 gives 150), and
    	    // from 11 up it is 15 per TNT plus 10 (11 gives 175).
    	    Block targetBlock = player.getTargetBlock(null, 250);
    	    Location location = targetBlock.getLocation();
    	    world.strikeLightning(location);
    	    world.strikeLightning(location);
    	    world.strikeLightning(location);
    	    world.createExplosion(location, 16.0f);
            return true;
          }
          
          //15 TNT
	      if(inventory.contains(Material.TNT, 15)) {
	        player.getInventory().removeItem(powerStack15);
		    Block targetBlock = player.getTargetBlock(null, 235);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.createExplosion(location, 15.0f);
	        return true;
	      }
          
          //14 TNT
          if(inventory.contains(Material.TNT, 14)) {
	        player.getInventory().removeItem(powerStack14);
		    Block targetBlock = player.getTargetBlock(null, 220);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.createExplosion(location, 14.0f);
	        return true;
          }
          
          //13 TNT
          if(inventory.contains(Material.TNT, 13)) {
	        player.getInventory().removeItem(powerStack13);
		    Block targetBlock = player.getTargetBlock(null, 205);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.createExplosion(location, 13.0f);
	        return true;
          }
          
          //12 TNT
          if(inventory.contains(Material.TNT, 12)) {
	        player.getInventory().removeItem(powerStack12);
		    Block targetBlock = player.getTargetBlock(null, 190);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.createExplosion(location, 12.0f);
	        return true;
          }
          
          //11 TNT
          if(inventory.contains(Material.TNT, 11)) {
	        player.getInventory().removeItem(powerStack11);
		    Block targetBlock = player.getTargetBlock(null, 175);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    // One bolt falls from 11 down to 9 TNT, none at 8, two from 7 to 2, and none at 1.
		    world.createExplosion(location, 11.0f);
	        return true;
          }
          
          //10 TNT
          if(inventory.contains(Material.TNT, 10)) {
	        player.getInventory().removeItem(powerStack10);
		    Block targetBlock = player.getTargetBlock(null, 150);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    world.createExplosion(location, 10.0f);
	        return true;
          }

          //9 TNT
          if(inventory.contains(Material.TNT, 9)) {
	        player.getInventory().removeItem(powerStack9);
		    Block targetBlock = player.getTargetBlock(null, 135);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    world.createExplosion(location, 9.0f);
	        return true;
          }
          
          //8 TNT
          if(inventory.contains(Material.TNT, 8)) {
	        player.getInventory().removeItem(powerStack8);
		    Block targetBlock = player.getTargetBlock(null, 120);
		    Location location = targetBlock.getLocation();
		    // No lightning at this step, only the power 8 blast.
		    world.createExplosion(location, 8.0f);
	        return true;
          }
          
          //7 TNT
          if(inventory.contains(Material.TNT, 7)) {
	        player.getInventory().removeItem(powerStack7);
		    Block targetBlock = player.getTargetBlock(null, 105);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.createExplosion(location, 7.0f);
	        return true;
          }
          
          //6 TNT
          if(inventory.contains(Material.TNT, 6)) {
	        player.getInventory().removeItem(powerStack6);
		    Block targetBlock = player.getTargetBlock(null, 90);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.createExplosion(location, 6.0f);
	        return true;
          }
          
          //5 TNT
          if(inventory.contains(Material.TNT, 5)) {
	        player.getInventory().removeItem(powerStack5);
		    Block targetBlock = player.getTargetBlock(null, 75);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.createExplosion(location, 5.0f);
	        return true;
          }
          
          //4 TNT
          if(inventory.contains(Material.TNT, 4)) {
	        player.getInventory().removeItem(powerStack4);
		    Block targetBlock = player.getTargetBlock(null, 60);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.createExplosion(location, 4.0f);
	        return true;
          }
          
          //3 TNT
          if(inventory.contains(Material.TNT, 3)) {
	        player.getInventory().removeItem(powerStack3);
		    Block targetBlock = player.getTargetBlock(null, 45);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.createExplosion(location, 3.0f);
	        return true;
          }
          
          //2 TNT
          if(inventory.contains(Material.TNT, 2)) {
	        player.getInventory().removeItem(powerStack2);
		    Block targetBlock = player.getTargetBlock(null, 30);
		    Location location = targetBlock.getLocation();
		    world.strikeLightning(location);
		    world.strikeLightning(location);
		    world.createExplosion(location, 2.0f);
	        return true;
          }
          
          //1 TNT
          Block targetBlock = player.getTargetBlock(null, 15);
    	  // Every higher step has returned, so this runs with exactly one TNT: range 15, power 1,
    	  // no lightning.
    	  Location location = targetBlock.getLocation();
    	  player.getInventory().removeItem(powerStack1);
    	  world.createExplosion(location, 1.0f);
    	  return true;
        }
        // Reached with a stick only when the cannon did not fire. The snowball costs nothing and
        // needs only the permission and the bb toggle, so it fires on every such left click.
        if(player.hasPermission("ballistics.bb")&&bb) {
	      Snowball snowball = player.launchProjectile(Snowball.class);
	      snowball.setShooter(player);
        }
      }
    }
    // Other clicks and left clicks with other items end here without any effect.
    return true;
  }
}
