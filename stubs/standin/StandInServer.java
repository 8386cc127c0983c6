/*
 * Creates the class that plugin.yml names as main, gives it its data folder, and enables it.
 * handle routes each line: op and deop set the player's op flag, sign fires a sign event, slash
 * lines run as the player, and other lines run as the console. Every message is written to one
 * PrintStream, prefixed with the sender's name.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Minecraft server running Bukkit. It loads the plug-in that plugin.yml on the class path names,
 * with its data folder at plugins/<name> under the server's folder, and plays one player and the console.
 */
public class StandInServer implements Server, PluginManager {
	private final PrintStream out;
	private final PluginDescriptionFile description;
	private final JavaPlugin plugin;
	private final Map<Method, Listener> handlers = new LinkedHashMap<>();
	private final Sender console = new Sender("Console");
	private final OnlinePlayer player = new OnlinePlayer();

	public StandInServer(File folder, PrintStream out) throws ReflectiveOperationException {
		this.out = out;
		description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
		plugin.onEnable();
	}

	/** The start: reads console lines from standard input until `stop` or its end. */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		System.setOut(out);
		System.setErr(out);
		StandInServer server = new StandInServer(new File("."), out);
		out.println("[Server] Ready: /<command> as the player, sign <line 1>|<line 2>|<line 3>|<line 4>, op, deop, stop, or a console command.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!server.handle(line)) return;
			} catch (Exception e) {
				e.printStackTrace(out);
			}
		}
		server.handle("stop");
	}

	/** One console line; false once the server has stopped. */
	public boolean handle(String line) throws ReflectiveOperationException {
		if (line.equals("stop")) {
			plugin.onDisable();
			return false;
		} else if (line.equals("op") || line.equals("deop")) {
			player.op = line.equals("op");
			out.println("[Server] Player is op: " + player.op);
		} else if (line.startsWith("sign ")) {
			SignChangeEvent event = sign(line.substring(5).split("\\|", -1));
			for (int i = 0; i < 4 && !event.isCancelled(); i++) out.println("[Sign] " + event.getLine(i));
			if (event.isCancelled()) out.println("[Sign] The change was cancelled.");
		} else if (line.startsWith("/")) {
			command(player, line.substring(1));
		} else if (!line.isBlank()) {
			command(console, line);
		}
		return true;
	}

	/** The player places a sign with these lines (missing ones empty); gives the event as the listeners left it. */
	public SignChangeEvent sign(String... text) throws ReflectiveOperationException {
		String[] lines = new String[4];
		for (int i = 0; i < 4; i++) lines[i] = i < text.length ? text[i] : "";
		SignChangeEvent event = new SignChangeEvent(player, lines);
		// Handlers run in the order they were registered, with no event priorities, unlike Bukkit,
		// which orders them by priority.
		for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
			if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getKey().invoke(handler.getValue(), event);
				} catch (InvocationTargetException e) {
					throw new IllegalStateException("Could not pass SignChangeEvent to " + description.getName(), e.getCause());
				}
			}
		}
		return event;
	}

	private void command(CommandSender sender, String line) {
		String[] words = line.split(" ");
		String name = words[0].toLowerCase();
		// Only the command's own name is looked up, so aliases in plugin.yml are not found here,
		// unlike Bukkit.
		Map<String, Object> declared = description.getCommands().get(name);
		if (declared == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		Object usage = declared.get("usage");
		if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length)) && usage != null) {
			for (String text : usage.toString().replace("<command>", words[0]).split("\n")) sender.sendMessage(text);
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public void registerEvents(Listener listener, Plugin owner) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) handlers.put(method, listener);
		}
	}

	private class Sender implements CommandSender {
		private final String name;

		Sender(String name) {
			this.name = name;
		}

		@Override
		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		/** The console has every permission. */
		@Override
		public boolean hasPermission(String permission) {
			return true;
		}
	}

	private class OnlinePlayer extends Sender implements Player {
		private boolean op = true;

		OnlinePlayer() {
			super("Player");
		}

		/** By plugin.yml's default for the permission: true, false, op or not op; op when none is given. */
		@Override
		public boolean hasPermission(String permission) {
			Map<String, Object> declared = description.getPermissions().get(permission);
			switch (String.valueOf(declared == null ? "op" : declared.getOrDefault("default", "op"))) {
				case "true": return true;
				case "false": return false;
				case "op": return op;
				default: return !op;
			}
		}
	}
}
