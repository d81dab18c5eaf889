// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
// The world is empty air: what happens in it is printed, one line each, and kept in record.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class World
{
    public final List<String> record = Collections.synchronizedList(new ArrayList<String>());

    public void strikeLightning(Location location)
    {
        record("Lightning strikes at " + location);
    }

    public void createExplosion(Location location, float power)
    {
        record("Explosion at " + location + " with power " + power);
    }

    public void record(String line)
    {
        System.out.println(line);
        record.add(line);
    }
}
