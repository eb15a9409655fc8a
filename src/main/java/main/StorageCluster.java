package main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

public class StorageCluster {

	// Empty slots (null) are left out, so every stored item can be given back as it is.
	public String toBase64(ItemStack[] items) throws IOException {
		ArrayList<ItemStack> stored = new ArrayList<>();
		for (ItemStack item : items) {
			if (item != null) {
				stored.add(item);
			}
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes);
		out.writeObject(stored.toArray(new ItemStack[0]));
		out.close();
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	// An empty string (a kit just created) holds no items.
	public ItemStack[] fromBase64(String data) throws IOException {
		if (data.isEmpty()) {
			return new ItemStack[0];
		}
		BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(data)));
		try {
			return (ItemStack[]) in.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException("Unable to read the stored items.", e);
		} finally {
			in.close();
		}
	}
}
