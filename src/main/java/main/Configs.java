/*
 * Loads the plugin's config, messages and rules YAML files when the class is first used and keeps
 * them in public static fields, which the command classes read directly.
 */
package main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Configs {

	public static File cfg = new File("plugins/EssentialsRec/config.yml");
	public static YamlConfiguration config = YamlConfiguration.loadConfiguration(cfg);

	public static File messages = new File("plugins/EssentialsRec/messages.yml");
	public static YamlConfiguration messagescfg = YamlConfiguration.loadConfiguration(messages);

	public static File rules = new File("plugins/EssentialsRec/rules.yml");
	public static YamlConfiguration rulescfg = YamlConfiguration.loadConfiguration(rules);

}
