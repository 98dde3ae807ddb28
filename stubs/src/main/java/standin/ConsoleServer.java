// Stand-in for a Minecraft 1.8 server (stubs/): loads one plugin, plays one player from console lines and lets ticks pass.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class ConsoleServer implements Server, World, PluginManager, BukkitScheduler {
	public final JavaPlugin plugin;
	public final StandinPlayer player = new StandinPlayer(this);
	public final List<Listener> listeners = new ArrayList<>();
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private final List<String> out = new ArrayList<>();
	private String lastLine;
	private int repeats;
	private long tick;
	private int lastTaskId;
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			say(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/** Reads plugin.yml and the main class through the loader, gives the plugin plugins/<name>/ under folder and enables it. */
	public ConsoleServer(ClassLoader loader, File folder) throws ReflectiveOperationException {
		Bukkit.setServer(this);
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(new File(folder, "plugins"), description.getName()));
		plugin.onEnable();
		say("Enabled " + description.getName() + " " + description.getVersion());
	}

	/** java -jar bukkit-api-standin-1.8.8.jar PLUGIN.jar, in the folder that gets plugins/; then one line a step. */
	public static void main(String[] args) throws Exception {
		PrintStream console = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, ConsoleServer.class.getClassLoader());
		ConsoleServer server = new ConsoleServer(loader, new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		// the first round, on an empty line, prints what enabling the plugin printed
		for(String line = ""; line != null && !line.trim().equals("stop"); line = in.readLine()) {
			String printed = server.run(line);
			if(!printed.isEmpty()) {
				console.println(printed);
			}
		}
	}

	/** Carries out one console line and returns what it printed. */
	public String run(String line) {
		try {
			handle(line);
		} catch (RuntimeException e) {
			say("[error] " + e);
		}
		String printed = String.join("\n", out);
		out.clear();
		return printed;
	}

	private void handle(String line) {
		if(line.startsWith("tab /")) {
			complete(line.substring(5).split(" ", -1));
			return;
		}
		String[] words = line.trim().split(" ");
		switch(words[0]) {
			case "":
				break;
			case "op":
			case "deop":
				player.op = words[0].equals("op");
				say("[server] op: " + player.op);
				break;
			case "give":
				player.getInventory().addItem(new ItemStack(Material.valueOf(words[1].toUpperCase()), words.length > 2 ? Integer.parseInt(words[2]) : 1, (short) 0));
				break;
			case "slot":
				player.heldSlot = Integer.parseInt(words[1]);
				say("[hand] " + player.getItemInHand());
				break;
			case "rightclick":
				callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(player.heldSlot)));
				break;
			case "click":
				click(Integer.parseInt(words[1]));
				break;
			case "wait":
				for(int n = Integer.parseInt(words[1]); n > 0; n--) {
					tick();
				}
				break;
			case "inv":
				say(player.view == null ? "[inventory] none open" : "[inventory] open: " + player.view.getTopInventory());
				say("[inventory] " + player.getInventory() + "; held slot " + player.heldSlot);
				break;
			case "console":
				dispatch(console, Arrays.copyOfRange(words, 1, words.length));
				break;
			default:
				if(words[0].startsWith("/")) {
					dispatch(player, words);
				}else {
					say("[server] unknown line, see README.md");
				}
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].replaceFirst("^/", "");
		PluginCommand command = plugin.getCommand(label);
		if(command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		}else {
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	private void complete(String[] words) {
		PluginCommand command = plugin.getCommand(words[0]);
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		List<String> completions = command == null ? null : command.tabComplete(player, words[0], args);
		if(completions == null) {
			// the server's own suggestion: the online players whose names fit the last word
			completions = new ArrayList<>();
			if(args.length > 0 && player.getName().toLowerCase().startsWith(args[args.length - 1].toLowerCase())) {
				completions.add(player.getName());
			}
		}
		say("[completions] " + completions);
	}

	/** A click on a raw slot of the open view: the top inventory first, then the player's 36 slots. */
	private void click(int rawSlot) {
		if(player.view == null) {
			say("[inventory] none open");
			return;
		}
		InventoryClickEvent event = new InventoryClickEvent(player.view, rawSlot);
		callEvent(event);
		if(event.isCancelled()) {
			say("[click] cancelled");
		}else if(event.getCurrentItem() != null) {
			say("[click] took " + event.getCurrentItem());
			// An uncancelled click removes the stack from the slot in this stub, where a real
			// server moves it onto the cursor.
			event.getClickedInventory().setItem(event.getSlot(), null);
		}
	}

	private void tick() {
		tick++;
		for(Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
			Task task = entry.getValue();
			// a task cancelled by another one earlier in this tick does not run
			if(task.next <= tick && tasks.containsKey(entry.getKey())) {
				task.next += task.period;
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					say("[error] task " + entry.getKey() + " threw " + e);
				}
			}
		}
	}

	/** Prints a line; a line repeated right after itself is counted instead. */
	void say(String line) {
		if(line.equals(lastLine) && !out.isEmpty()) {
			out.set(out.size() - 1, line + " (x" + ++repeats + ")");
		}else {
			out.add(line);
			lastLine = line;
			repeats = 1;
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new StandinInventory(title, size);
	}

	@Override
	public void playEffect(Location location, Effect effect, int data) {
		// Only prints the effect, its height and its flat distance from the player's fixed spot,
		// where a real server shows the effect to nearby players.
		Location feet = player.getLocation();
		double distance = Math.hypot(location.getX() - feet.getX(), location.getZ() - feet.getZ());
		say(String.format(Locale.ROOT, "[effect] %s at height %.1f, %.1f blocks from the player", effect, location.getY(), distance));
	}

	@Override
	public Item dropItem(Location location, ItemStack item) {
		say(String.format(Locale.ROOT, "[drop] %s at height %.1f", item, location.getY()));
		// No item entity is spawned here, unlike Bukkit, where dropItem puts a dropped item into
		// the world; the returned Item carries nothing.
		return new Item() {};
	}

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		listeners.add(listener);
	}

	@Override
	public void callEvent(Event event) {
		for(Listener listener : listeners) {
			// Unlike Bukkit, handlers run in listener order with EventPriority and ignoreCancelled
			// both ignored, and only public methods are found.
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (InvocationTargetException e) {
						say("[error] " + method.getName() + " threw " + e.getCause());
					} catch (IllegalAccessException e) {
						say("[error] " + e);
					}
				}
			}
		}
	}

	@Override
	public int scheduleSyncRepeatingTask(Plugin owner, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.runnable = runnable;
		task.next = tick + Math.max(1, delay);
		task.period = Math.max(1, period);
		tasks.put(++lastTaskId, task);
		return lastTaskId;
	}

	@Override
	public void cancelTask(int taskId) {
		tasks.remove(taskId);
	}

	private static final class Task {
		private Runnable runnable;
		private long next;
		private long period;
	}
}
