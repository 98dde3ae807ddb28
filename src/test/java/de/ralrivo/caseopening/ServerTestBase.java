package de.ralrivo.caseopening;

import java.io.File;

import org.bukkit.inventory.Inventory;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

/**
 * Starts the stand-in server of stubs/ on the plugin in target/classes, as it starts a plugin jar,
 * with the data folder in a temporary folder. Each test class runs in a JVM of its own.
 */
public abstract class ServerTestBase {
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	static ConsoleServer server;

	static void start() throws ReflectiveOperationException {
		server = new ConsoleServer(ServerTestBase.class.getClassLoader(), folder.getRoot());
	}

	/** Runs console lines and returns all that they printed. */
	static String run(String... lines) {
		StringBuilder printed = new StringBuilder();
		for(String line : lines) {
			printed.append(server.run(line)).append('\n');
		}
		return printed.toString();
	}

	static Inventory open() {
		return server.player.view.getTopInventory();
	}

	static File caseFile() {
		return new File(folder.getRoot(), "plugins/CaseOpening/Case.yml");
	}
}
