/*
 * Stand-in for the update checker: reads the released files from the feed at the address in the system property
 * updater.feed (a JSON list of {"name": "EssentialsRec v1.1", "fileUrl": "..."}, newest last) and compares the
 * newest version with the plug-in's own. It downloads nothing.
 */
package main;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Updater {

	public enum UpdateType {
		NO_DOWNLOAD
	}

	public enum UpdateResult {
		UPDATE_AVAILABLE, NO_UPDATE, FAIL_DBO
	}

	private UpdateResult result = UpdateResult.NO_UPDATE;
	private String latestName;
	private String latestFileLink;

	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
		try (InputStream in = new URL(System.getProperty("updater.feed")).openStream()) {
			List<Map<String, String>> files = new Yaml().load(in);
			Map<String, String> latest = files.get(files.size() - 1);
			latestName = latest.get("name");
			latestFileLink = latest.get("fileUrl");
			if (isNewer(latestName.substring(latestName.lastIndexOf(" v") + 2), plugin.getDescription().getVersion())) {
				result = UpdateResult.UPDATE_AVAILABLE;
			}
		} catch (Exception e) {
			result = UpdateResult.FAIL_DBO;
		}
	}

	private static boolean isNewer(String remote, String local) {
		String[] r = remote.split("\\."), l = local.split("\\.");
		for (int i = 0; i < Math.max(r.length, l.length); i++) {
			int a = i < r.length ? Integer.parseInt(r[i]) : 0, b = i < l.length ? Integer.parseInt(l[i]) : 0;
			if (a != b) return a > b;
		}
		return false;
	}

	public UpdateResult getResult() {
		return result;
	}

	public String getLatestName() {
		return latestName;
	}

	public String getLatestFileLink() {
		return latestFileLink;
	}
}
