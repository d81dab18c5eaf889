// Stand-in for the Bukkit server API, written for this project from the plugin's calls.
// What a plugin's plugin.yml says: its name, version, main class and commands.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
    private final Map<String, Object> yml;

    public PluginDescriptionFile(InputStream pluginYml)
    {
        yml = new Yaml().load(pluginYml);
    }

    public String getName()
    {
        return String.valueOf(yml.get("name"));
    }

    public String getVersion()
    {
        return String.valueOf(yml.get("version"));
    }

    public String getMain()
    {
        return String.valueOf(yml.get("main"));
    }

    /** Each command's name and its settings, such as usage. */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands()
    {
        Object commands = yml.get("commands");
        return commands == null ? Collections.<String, Map<String, Object>>emptyMap() : (Map<String, Map<String, Object>>) commands;
    }
}
