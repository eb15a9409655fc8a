/* Stand-in for the Bukkit API (not the real one): the plug-ins and the listeners' @EventHandler methods. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private record Handler(Listener listener, Method method) {
	}

	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final List<Handler> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) handlers.add(new Handler(listener, m));
		}
	}

	/** Hands the event to each handler that takes its type; a handler that throws is printed and the rest go on. */
	public void callEvent(Event event) {
		for (Handler h : new ArrayList<>(handlers)) {
			if (!h.method().getParameterTypes()[0].isInstance(event)) continue;
			try {
				h.method().invoke(h.listener(), event);
			} catch (InvocationTargetException e) {
				System.out.println("[server] Could not pass " + event.getClass().getSimpleName() + " to "
						+ h.listener().getClass().getSimpleName() + ": " + e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(JavaPlugin plugin, PluginDescriptionFile description) {
		plugin.init(description);
		plugins.put(description.getName(), plugin);
		plugin.setEnabled(true);
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(false);
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins.values()) disablePlugin(plugin);
	}
}
