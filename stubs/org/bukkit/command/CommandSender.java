// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
// A sender prints each message it is sent with its name, and keeps it in messages.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommandSender
{
    public final String name;
    public final List<String> messages = Collections.synchronizedList(new ArrayList<String>());

    public CommandSender(String name)
    {
        this.name = name;
    }

    public void sendMessage(String message)
    {
        System.out.println("[" + name + "] " + message);
        messages.add(message);
    }
}
