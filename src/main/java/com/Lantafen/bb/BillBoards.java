/*
 * Turns the second line of a sign whose first line holds [bb] or [BB] into large lettering drawn
 * over all four sign lines with Unicode quadrant block characters, and translates & colour codes
 * on other signs for permitted players. onSignChange strips an optional leading colour code, then
 * sends each character to buildSignFromFile when config.yml holds a pixel grid under the
 * character's hash, or else to buildSignFromSprite, which reads the MinecraftFont glyph. Both
 * builders append to the shared signSpriteR lines, charge pixelCount against a budget of 90, and
 * set problem to end the loop. onCommand serves colour tables, help, toggles, a character test and
 * a config reload.
 */
package com.Lantafen.bb;

import java.util.List;
import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.map.MapFont;
import org.bukkit.map.MinecraftFont;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Acts as both the plugin main class and its own event listener; the per-sign build state lives in
 * instance fields that onSignChange resets before each [bb] sign.
 */
public class BillBoards extends JavaPlugin implements Listener {
	/**
	 * Set in onEnable and cleared in onDisable, so getInstance returns null outside the enabled
	 * period.
	 */
	public static BillBoards instance = null;
	/**
	 * Created in onEnable and handed out through getFileManager.
	 */
	private static FileManager fileManager;
    /**
     * The four sign lines under construction, index 0 at the top; each character appends one glyph
     * per column pair to every line, plus gap spaces, and onSignChange prefixes the colour and
     * writes them back to the sign.
     */
    private String signSpriteR[] = new String[4];
    /**
     * Eight rows of X and O cells, one per sprite pixel row, filled by buildSignFromSprite;
     * buildSignFromFile works on its own local array of the same name instead.
     */
    private String rows[] = new String[8];
    /**
     * Chat prefix put before most messages; the section-sign codes colour the plugin name blue and
     * the text after it gray.
     */
    private String name = "§9BillBoards: §7";
    private boolean smallSpace = false;
    /**
     * Width used so far on the sign being built, in units of the 90 budget: 9 per column pair, 4
     * per gap or small space, 16 per full space.
     */
    private int pixelCount = 0;
    /**
     * Set by either builder when a character is invalid or would overflow; onSignChange then stops
     * reading further characters but still writes what was built so far.
     */
    private boolean problem = false;
    /**
     * Toggled by /bb debug; when true, trace messages go to the placing player and to standard
     * output.
     */
    private boolean debug = false;
	
	public static BillBoards getInstance() {
		return instance;
	}
	public static FileManager getFileManager() {
		return fileManager;
	}

	/**
	 * Registering this object as its own listener is what routes SignChangeEvent to onSignChange.
	 */
	public void onEnable() {
		instance = this;
		fileManager = new FileManager();
		getServer().getPluginManager().registerEvents(this, this);
		getLogger().log(Level.INFO, "BillBoards v" + this.getDescription().getVersion() + " has been enabled.");

	}
	public void onDisable() {
		getLogger().log(Level.INFO, "BillBoards v" + this.getDescription().getVersion() + " has been disabled.");
		// Clearing the static reference lets getInstance report that the plugin is no longer
		// enabled.
		instance = null;
	}
	
	
	
	/**
	 * Re-reads config.yml from disk, so character grids edited there take effect for the next [bb]
	 * sign without a restart.
	 */
	public void reload() {
		getInstance().reloadConfig();
	}

	/**
	 * Handles the colors, colours, bb and billboards commands. The first two blocks answer senders
	 * holding the colours or use permission; anything they do not return on falls through to the
	 * admin block and then to a generic unknown-command reply. Returning true tells Bukkit the
	 * command was handled.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	
		// if colors command and colors permission, then show color codes
		if ((command.getName().equalsIgnoreCase("colors") || command.getName().equalsIgnoreCase("colours")) && sender.hasPermission("bb.colors")) {
			// Each line shows the & code followed by the same code in section-sign form, so
			// players see a sample of the colour or format it produces.
			sender.sendMessage(this.name + "Color and Format codes for text:");
			sender.sendMessage("§7&0 = §0Black §7 &1 = §1Dark Blue §7 &2 = §2Dark Green §7 &3 = §3Dark Aqua");
			sender.sendMessage("§7&4 = §4Dark Red §7 &5 = §5Dark Purple §7 &6 = §6Gold §7  &7 = §7Gray");
			sender.sendMessage("§7&8 = §8Dark Gray §7 &9 = §9Blue §7 &a = §aGreen §7 &b = §bAqua §7 &c = §cRed");
			sender.sendMessage("§7&d = §dlight Purple §7 &e = §eYellow §7 &f = §fWhite ... §r§7 &r = Reset");
			sender.sendMessage("§7&l = §lBold§r §7 &o = §oItalic§r §7 &n = §nUnderline§r §7 &m =  §mStrike§r §7 &k = §kMagic");
			return true;
		}
		// if /bb command and use permission, then review help if no arguments, else sub-command
		else if ((command.getName().equalsIgnoreCase("bb") || command.getName().equalsIgnoreCase("billboards")) && sender.hasPermission("bb.use")) {
			if (args.length < 1 || args.equals(null)) {
				//if no arguments were provided, provide help
				sender.sendMessage(this.name + "Commands: /bb colors   /bb help   /bb space");
				// Admin commands are listed only to bb.admin holders, who, along with the console,
				// are the senders the later admin block accepts.
				if(sender.hasPermission("bb.admin")) {
					sender.sendMessage(this.name + "Admins can also use Commands    /bb test <character>   /bb debug    /bb reload");
					sender.sendMessage(this.name + "Permissions: bb.admin    bb.use    bb.colors");
					}
				return true;
			}
			else if (args[0].equalsIgnoreCase("colors")) {
				//if sub-command was colors, then show color codes
				sender.sendMessage(this.name + "Color codes for BillBoard signs:");
				sender.sendMessage("§7&0 = §0Black §7 &1 = §1Dark Blue §7 &2 = §2Dark Green §7 &3 = §3Dark Aqua");
				sender.sendMessage("§7&4 = §4Dark Red §7 &5 = §5Dark Purple §7 &6 = §6Gold §7  &7 = §7Gray");
				sender.sendMessage("§7&8 = §8Dark Gray §7 &9 = §9Blue §7 &a = §aGreen §7 &b = §bAqua §7 &c = §cRed");
				sender.sendMessage("§7&d = §dlight Purple §7 &e = §eYellow §7 &f = §fWhite");
				return true;
			}
			else if (args[0].equalsIgnoreCase("help")) {
				//if sub-command was help, then show helpful assistance
				sender.sendMessage(this.name + "Place a sign. On line 1, Type [bb]");
				// The three-character suggestion fits the 90-unit budget: three glyphs of width 5,
				// each padded to 6, cost 27, then 4 + 27, then 4 + 27, totalling 89.
				sender.sendMessage(this.name + "On line 2, Insert a color code and up to 3 standard characters. eg.  &5abc");
				sender.sendMessage(this.name + "Include spaces to help with allignment, especialy when thin characters are used. eg. &5 ill");
				sender.sendMessage(this.name + "Tip: Using extra spaces at the end of line 2 can help to Left-align the sign text.");
				sender.sendMessage(this.name + "/bb.space – Used to toggle small spaces before placing a BillBoards sign. This can be useful to align characters in the sign.");
				sender.sendMessage(this.name + "Commands: /bb colors   /bb help   /bb space");
				if(sender.hasPermission("bb.admin")) {
					sender.sendMessage(this.name + "Admins can also use Commands    /bb test (character)   /bb debug    /bb reload");
					sender.sendMessage(this.name + "Permissions: bb.admin    bb.use    bb.colors");
				}
				return true;
			}
			else if (args[0].equalsIgnoreCase("space")) {
				//if sub-command was space, then toggle smallSpace
				if(smallSpace == false){
					smallSpace = true;
				}
				else if(smallSpace == true){
					smallSpace = false;
				}
				sender.sendMessage(this.name + "Use Small Space is " + smallSpace);
				
				return true;
			}
		}
		// if a sub-command was given and sender has admin permission or is not a player
		if (args.length > 0 && (sender.hasPermission("bb.admin") || !(sender instanceof Player))) {
			//if sub-command was test and second elemant, then process test of character
			if (args[0].equalsIgnoreCase("test") && args.length > 1) {
				sender.sendMessage(this.name + "Valid characters test.");
				// Only the first character of this argument is examined by characterTest.
				String arg = args[1];
				if (arg.length() < 0) {
					sender.sendMessage(this.name + "§4Please add a character to test!");
					  return true;
				  }
				// Further arguments after the tested one are ignored.
				characterTest(arg, sender);
				return true;
			}
			//if sub-command was debug, then toggle debug
			else if (args[0].equalsIgnoreCase("debug")) {
				// Like smallSpace, this flag applies to every player's later signs, not only to
				// the sender's.
				if(debug == false){
					debug = true;
				}
				else if(debug == true){
					debug = false;
				}
				sender.sendMessage(this.name + "Debug messages are " + debug);
				return true;
			}
			//if sub-command was reload, then reload configurations
			else if (args[0].equalsIgnoreCase("reload")) {
				// reload goes through the static instance, which is this object while the plugin
				// is enabled.
				getInstance().reload();
				// The AQUA code sits before the prefix's own codes, so the blue and gray in name
				// take over straight away.
				sender.sendMessage(ChatColor.AQUA + this.name + " reloaded");
				return true;
			}
		}
		// if colors, bb or billboards command was not handled above
		if (command.getName().equalsIgnoreCase("colors") || command.getName().equalsIgnoreCase("bb") || command.getName().equalsIgnoreCase("billboards")) {
			sender.sendMessage(this.name + "§4The command was unknown use /bb help.");
		}
		// A false return makes Bukkit send the command's usage text from the plugin description.
		return false;
	}
	
	/**
	 * Reports on the first character of text: the value of its one-character hash, which is the
	 * key buildSignFromFile looks up in config.yml, its code point in hex, and the font sprite's
	 * size when MinecraftFont has one. For A it prints Char: 65 and Hex: 41, so a custom grid for
	 * A goes under key 65.
	 */
	public void characterTest(String text, CommandSender p) {
		char testChar = text.charAt(0);
		MapFont.CharacterSprite testCharSprite = MinecraftFont.Font.getChar(testChar);
		// For a one-character String, hashCode equals the char's numeric value, so letterHash is
		// the same number hex shows in base 16.
		int letterHash = text.substring(0,1).hashCode();
		String hex = Integer.toHexString(testChar);
		// A height other than 8 means buildSignFromSprite will refuse this character.
		if(testCharSprite != null){
			int spriteHeight = testCharSprite.getHeight();
			int spriteWidth = testCharSprite.getWidth();
			p.sendMessage(this.name + "Text: " + testChar + " Char: " + letterHash + " Hex: " + hex + " H: " + spriteHeight + " W: " + spriteWidth);
		}
		
		if(testCharSprite == null){
			// A character with no sprite can still be drawn if config.yml has a grid under the
			// printed Char value.
			p.sendMessage(this.name + "Text: " + text + " Char: " + letterHash + " Hex: " + hex + " Data: was NOT available !");
		}
		p.sendMessage(this.name + "test completed.");
		return;
	}
	
    @EventHandler
    public void onSignChange(SignChangeEvent event) {
        Player p = event.getPlayer();
        // Each of the four lines is translated on its own; the sign is not cancelled and no
        // BillBoards drawing happens on this path.
        if ( !event.getLine(0).contains("[") && p.hasPermission("bb.colors")) {
        	for (int i = 0; i <= 3; i++) {
                String line = event.getLine(i);
                // Translate colour codes.                
                line = ChatColor.translateAlternateColorCodes('&', line);
                event.setLine(i, line);
                }
        	return;
        }
        
        if ( !event.getLine(0).contains("[bb]") && !event.getLine(0).contains("[BB]")) { return; }
        
    	if (!p.hasPermission("bb.use")) {
			p.sendMessage(this.name + "§4You do not have the permission to use BillBoards");
    		// Cancelling the event keeps the typed text from being applied to the sign.
    		event.setCancelled(true);
    		return;
    	}

        if(event.getLine(1).isEmpty()){
        	p.sendMessage(this.name + "§4Please type your text onto line 2");
            event.setCancelled(true);
            return;
        }
        
        String lineText = event.getLine(1);
    	// This default is what gets put before every sign line unless a valid colour prefix
    	// replaces it.
    	String color = "&0";  // initialize to black
    	// A leading & plus at least one more character is read as a colour code. For &5abc, color
    	// becomes &5, the lookup succeeds, and the next step leaves abc to draw; a lone & is drawn
    	// as a character in black.
    	if ((lineText.substring(0,1)).equalsIgnoreCase("&") && (lineText.length() > 1)) {
			color = lineText.substring(0,2);
			ChatColor chatColor = ChatColor.getByChar(color.charAt(1)); 
			// Unknown letters, format codes and reset all fall back to &0, which no longer matches
			// the typed prefix, so those two characters stay in lineText and are drawn like any
			// others.
			if (chatColor == null || !chatColor.isColor() || chatColor.equals(ChatColor.RESET)) {
	        	p.sendMessage(this.name + "§4Line 2 had no valid color! Using BLACK");
	        	color = "&0";
	        }
			
			// Case-insensitive, so the prefix is stripped only when the typed code was kept as the
			// colour.
			if (color.equalsIgnoreCase(lineText.substring(0,2))) {
				// Strip the colour preceding characters.
				lineText = lineText.substring(2, (lineText.length()));
		        // A line holding only a colour code would leave nothing to draw.
		        if(lineText.length() == 0) {
		        	p.sendMessage(this.name + "§4Please type your text onto line 2");
		            event.setCancelled(true);
		            return;
		        }
			}
		}

        // convert text to BillBoards characters.
        String lines;
        
        // Initialize signSpriteRow strings
        signSpriteR[0] = "";
        signSpriteR[1] = signSpriteR[0];
        signSpriteR[2] = signSpriteR[0];
        signSpriteR[3] = signSpriteR[0];
        // The fields keep the previous sign's content, so both buffers must be emptied before each
        // build; otherwise old glyphs would prefix the new sign.
        for (int n = 0; n < 8; n++) {
        	rows[n] = "";
		}
    
        // Format sign characters and place on sign.
        int letter = 0;
        // pixelCount and problem are also per-sign and must start fresh here for the budget checks
        // and the loop exit to work.
        this.pixelCount = 0;
        problem = false;
        // Each character goes to exactly one builder; when a builder sets problem, letter jumps to
        // the end so the loop exits after the increment and later characters are dropped.
        while (letter < lineText.length()) {
	        // The one-character hash is the char's numeric value, for example 65 for A, and its
	        // decimal text is the config key.
	        int characterID = lineText.substring(letter, (letter + 1)).hashCode();
	        String text = lineText.substring(letter, (letter + 1));
        
	        // has this character's image been configured?  if so, get data from config file
	        String characterIDString = Integer.toString(characterID);
	        // A grid in config.yml takes priority over the font sprite, so any character,
	        // including one the font lacks, can be given a custom design.
	        if (problem == false && this.getConfig().contains(characterIDString)) {
	        	if(debug)p.sendMessage(this.name + "Processing letter from config " + characterID);
	        	buildSignFromFile(characterID, letter, p);
	        	if (problem == true) {
	        		letter = lineText.length();  // disqualify problematic character and terminate sign processing 
	        		if(debug)p.sendMessage(this.name + "§4Terminated sign processing due to problem with Configuration file error");
	        	}
	      	} else {
	          // retrieve character sprite image data from game sprite
	      		if (problem == false) {
	      			if(debug)p.sendMessage(this.name + "Processing letter from sprite " + characterID);
	      			buildSignFromSprite(text, letter, p);
	      			if (problem == true) {
	      				letter = lineText.length();  // disqualify problematic character and terminate sign processing 
	      				if(debug)p.sendMessage(this.name + "§4Terminated sign processing due to problem with Sprite error");
	      			}
	      		}          
	      	}
  	      	letter++;
  	      	// count how many pixels were used compared to possible pixels
  	      	if(debug)System.out.println("<BB> The sign used " + pixelCount + " pixels of a possible 90");
        }
        
        if(debug)p.sendMessage(this.name + "The pixelCount for this sign is: " + (pixelCount));
    	for (int rowCount = 0; rowCount <= 3; rowCount++) {
          lines = color+signSpriteR[rowCount];
          // Translate colour codes.                
          lines = ChatColor.translateAlternateColorCodes('&', lines);
          event.setLine(rowCount,(lines));
    	}
	}  
	
    /**
     * Draws one character from a config.yml list of eight strings, where X or x marks a set pixel
     * and any other character an empty one. All eight rows must be non-empty, of equal length and
     * at most 20 wide, or problem is set and nothing is appended. The grid then goes through the
     * same budget check and quadrant mapping as buildSignFromSprite.
     */
    public void buildSignFromFile(int characterID, int letter, Player p) {
    	// process character image from data in the configuration file
    	
		String characterIDString = Integer.toString(characterID);
		List<String> rowslist = this.getConfig().getStringList(characterIDString);
		// An absent key and a value that is not a list both yield an empty list here.
		if (rowslist.isEmpty()) {
			// if the configued data can't be found, send out problem report message to the server log.
			System.out.println("<BB> The rows data for the configured character " + characterIDString + " could not be found. Please redesign the character.");
			problem = true;
 			return;
		}
		if (rowslist.size() != 8) {
			// if the configued data for the number of rows is not to spec, send out problem report message to the server log.
			System.out.println("<BB> The rows count for the configured character " + characterIDString + " is " + rowslist.size() + ". The rows count needs to be 8. Please redesign the character.");
			problem = true;
 			return;
		}
		
		// process each element or row in the text array that was transformed from a list in the config file.
		String[] rows = rowslist.toArray(new String[0]);
		int row = 0;
		int column = 0;
		// Seeded from row 0 so the first comparison below passes and each later row is compared
		// with the one before it.
		int rowLength = rows[row].length();  //initialize variable
		while (row < 8) {
			if(debug)System.out.println("<BB> Checking row " + row);
		
			// a missing or empty row disqualifies the character
			if (rows[row].equals(null) || rows[row].equals("")) {
				if(debug)System.out.println("<BB> The length of a row for the configured character " + characterIDString + " is missing or empty. Please redesign the character.");
				problem = true;
				return;
			}
			// check for potential problems of configured character data
			if (rows[row].length() > 20) {
				// if the configued row is longer than 20, send out problem report message to the server log.
				if(debug)System.out.println("<BB> The length of a row for the configured character " + characterIDString + " is too long. Please redesign the character.");
				problem = true;
				return;
			}
			if (rowLength != rows[row].length()) {
				// if all of the configued rows are NOT of equal length report to the server log and disqualify character
				if(debug)System.out.println("<BB> The rows for the configured character " + characterIDString + " are not of an equal length. Please redesign the character.");
				problem = true;
	      		return;
			}
			// remember the width for testing next row
			rowLength = rows[row].length();
			row++;
		}
		
		if(debug)System.out.println("<BB> Completed row checks for character " + characterIDString + " row " + row + " length = " + rowLength);
		// Integer division drops the odd column: width 5 gives 5/2*2 = 4, so one O is appended to
		// all eight rows, making width 6. The pair loop reads column and column+1, so an odd width
		// would run past the end of the strings.
		if (rowLength/2*2 != rowLength) {
			for(row = 0; row < 8; row++){
				rows[row] = rows[row] + "O";  //Add an empty pixel to the end of the rows to create an even number
			}
			rowLength++;  //increase width by one to compensate for the filler
			if(debug)System.out.println("<BB> The letter " + letter + " characterWidth was odd " + rowLength);
		}
		if(debug)System.out.println("<BB> " + rows[0]);
		if(debug)System.out.println("<BB> " + rows[1]);
		if(debug)System.out.println("<BB> " + rows[2]);
		if(debug)System.out.println("<BB> " + rows[3]);
		if(debug)System.out.println("<BB> " + rows[4]);
		if(debug)System.out.println("<BB> " + rows[5]);
		if(debug)System.out.println("<BB> " + rows[6]);
		if(debug)System.out.println("<BB> " + rows[7]);
		//process the sprite data to determine how the character appears and add this to the 4 rows of sign lines.
		// get row and column, start at row 0 column 0 and use bitmasks to determine how the character is formed.
		row = 0;
		// Each column pair becomes one glyph costing 9 units; width 6 gives 3 pairs and pc 27.
		int pc = (rowLength/2*9); // pixel count taking into account combined characters
		boolean pcCheck = false;  // initialize marker
		if(debug)System.out.println("<BB> The character pixelCount is " + pc);
		// Only a 20-wide grid reaches pc 90; as the first character it may fill the sign alone,
		// skipping both checks below.
		if (letter == 0 && pc == 90) {  // first character fills entire sign
			pcCheck = true;
		}
		// For later characters the 4 is the gap space added below. With pixelCount 58 and pc 27,
		// 58 + 27 + 4 = 89 fits; at pixelCount 89 the next 27-unit character gives 120 and is
		// refused.
		if( (!(pcCheck)) && ((letter > 0) && ((pixelCount + pc + 4) > 90))) {
			if(debug)System.out.println("<BB> The signLength was too long at " + (pixelCount + pc + 4) + " and was truncated at " + pixelCount + " pixels.");
			p.sendMessage(this.name + "The signLength was too long, some characters would not fit on the sign");
			problem = true;
			return;
		}
		// This repeats the test for the first character, where it also reserves 4 units though no
		// gap is added: pc 81 passes with 85, while pc 90 only gets through via pcCheck.
		if( (!(pcCheck)) && (pixelCount + (pc + 4)) > 90) {
			if(debug)System.out.println("<BB> The signLength was too long at " + (pixelCount + pc + 4) + " and was truncated above " + pixelCount + " of a potential " + (pixelCount + pc + 4));
			p.sendMessage(this.name + "The signLength was too long, some characters would not fit on the sign");
			problem = true;
			return;
		}
		// The gap goes before every character except the first, on all four lines so they stay
		// aligned.
		if (letter > 0) {
			signSpriteR[0] += " ";
			signSpriteR[1] += " ";
			signSpriteR[2] += " ";
			signSpriteR[3] += " ";
			pixelCount += 4;
		}
		if(debug)System.out.println("<BB> The character rows length are " + rows[row].length());
		// Walks the grid two columns at a time; each pass reads a 2 by 8 block and appends one
		// glyph to each of the four sign lines.
		while (column < rows[row].length()) {
			boolean pxl_0 = (rows[0].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_1 = (rows[0].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_2 = (rows[1].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_3 = (rows[1].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_4 = (rows[2].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_5 = (rows[2].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_6 = (rows[3].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_7 = (rows[3].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_8 = (rows[4].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_9 = (rows[4].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_10 = (rows[5].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_11 = (rows[5].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_12 = (rows[6].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_13 = (rows[6].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_14 = (rows[7].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_15 = (rows[7].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			   if( pxl_0 == true 	    && pxl_1 == false && pxl_2 == false && pxl_3 == false) signSpriteR[0] += "\u2598 ";  
		  else if( pxl_0 == false 		&& pxl_1 == true  && pxl_2 == false && pxl_3 == false) signSpriteR[0] += " \u259D";	
		  else if( pxl_0 == false 		&& pxl_1 == false && pxl_2 == true  && pxl_3 == false) signSpriteR[0] += "\u2596 ";
		  else if( pxl_0 == false 		&& pxl_1 == false && pxl_2 == false && pxl_3 == true ) signSpriteR[0] += " \u2597";
		  else if( pxl_0 == true 	    && pxl_1 == true  && pxl_2 == false && pxl_3 == false) signSpriteR[0] += "\u2580"; 
		  else if( pxl_0 == false 		&& pxl_1 == false && pxl_2 == true  && pxl_3 == true ) signSpriteR[0] += "\u2584";
		  else if( pxl_0 == false 		&& pxl_1 == true  && pxl_2 == false && pxl_3 == true ) signSpriteR[0] += "\u2590";
		  else if( pxl_0 == true 		&& pxl_1 == false && pxl_2 == true  && pxl_3 == false) signSpriteR[0] += "\u258C ";
		  else if( pxl_0 == true 	    && pxl_1 == false && pxl_2 == false && pxl_3 == true ) signSpriteR[0] += "\u259A";
		  else if( pxl_0 == false 		&& pxl_1 == true  && pxl_2 == true  && pxl_3 == false) signSpriteR[0] += "\u259E"; 		  
		  else if( pxl_0 == false 		&& pxl_1 == true  && pxl_2 == true  && pxl_3 == true ) signSpriteR[0] += "\u259F";
		  else if( pxl_0 == true 		&& pxl_1 == false && pxl_2 == true  && pxl_3 == true ) signSpriteR[0] += "\u2599";
		  else if( pxl_0 == true 		&& pxl_1 == true  && pxl_2 == false && pxl_3 == true ) signSpriteR[0] += "\u259C"; 		  
		  else if( pxl_0 == true 		&& pxl_1 == true  && pxl_2 == true  && pxl_3 == false) signSpriteR[0] += "\u259B"; 		   		  
		  else if( pxl_0 == true 	    && pxl_1 == true  && pxl_2 == true  && pxl_3 == true ) signSpriteR[0] += "\u2588";
		  else if( pxl_0 == false 		&& pxl_1 == false && pxl_2 == false && pxl_3 == false) signSpriteR[0] += "\uFF3F";	  
		  
		  	   if( pxl_4 == true 	    && pxl_5 == false && pxl_6 == false && pxl_7 == false) signSpriteR[1] += "\u2598 ";  
		  else if( pxl_4 == false 		&& pxl_5 == true  && pxl_6 == false && pxl_7 == false) signSpriteR[1] += " \u259D";	
		  else if( pxl_4 == false 		&& pxl_5 == false && pxl_6 == true  && pxl_7 == false) signSpriteR[1] += "\u2596 ";
		  else if( pxl_4 == false 		&& pxl_5 == false && pxl_6 == false && pxl_7 == true ) signSpriteR[1] += " \u2597";
		  else if( pxl_4 == true 	    && pxl_5 == true  && pxl_6 == false && pxl_7 == false) signSpriteR[1] += "\u2580"; 
		  else if( pxl_4 == false 		&& pxl_5 == false && pxl_6 == true  && pxl_7 == true ) signSpriteR[1] += "\u2584";
		  else if( pxl_4 == false 		&& pxl_5 == true  && pxl_6 == false && pxl_7 == true ) signSpriteR[1] += "\u2590";
		  else if( pxl_4 == true 		&& pxl_5 == false && pxl_6 == true  && pxl_7 == false) signSpriteR[1] += "\u258C ";
		  else if( pxl_4 == true 	    && pxl_5 == false && pxl_6 == false && pxl_7 == true ) signSpriteR[1] += "\u259A";
		  else if( pxl_4 == false 		&& pxl_5 == true  && pxl_6 == true  && pxl_7 == false) signSpriteR[1] += "\u259E"; 		  
		  else if( pxl_4 == false 		&& pxl_5 == true  && pxl_6 == true  && pxl_7 == true ) signSpriteR[1] += "\u259F";
		  else if( pxl_4 == true 		&& pxl_5 == false && pxl_6 == true  && pxl_7 == true ) signSpriteR[1] += "\u2599";
		  else if( pxl_4 == true 		&& pxl_5 == true  && pxl_6 == false && pxl_7 == true ) signSpriteR[1] += "\u259C"; 		  
		  else if( pxl_4 == true 		&& pxl_5 == true  && pxl_6 == true  && pxl_7 == false) signSpriteR[1] += "\u259B"; 		  
		  else if( pxl_4 == true 	    && pxl_5 == true  && pxl_6 == true  && pxl_7 == true ) signSpriteR[1] += "\u2588";
		  else if( pxl_4 == false 		&& pxl_5 == false && pxl_6 == false && pxl_7 == false) signSpriteR[1] += "\uFF3F";

		  	   if( pxl_8 == true 	    && pxl_9 == false && pxl_10 == false && pxl_11 == false) signSpriteR[2] += "\u2598 ";  
		  else if( pxl_8 == false 		&& pxl_9 == true  && pxl_10 == false && pxl_11 == false) signSpriteR[2] += " \u259D";	
		  else if( pxl_8 == false 		&& pxl_9 == false && pxl_10 == true  && pxl_11 == false) signSpriteR[2] += "\u2596 ";
		  else if( pxl_8 == false 		&& pxl_9 == false && pxl_10 == false && pxl_11 == true ) signSpriteR[2] += " \u2597";
		  else if( pxl_8 == true 	    && pxl_9 == true  && pxl_10 == false && pxl_11 == false) signSpriteR[2] += "\u2580"; 
		  else if( pxl_8 == false 		&& pxl_9 == false && pxl_10 == true  && pxl_11 == true ) signSpriteR[2] += "\u2584";
		  else if( pxl_8 == false 		&& pxl_9 == true  && pxl_10 == false && pxl_11 == true ) signSpriteR[2] += "\u2590";
		  else if( pxl_8 == true 		&& pxl_9 == false && pxl_10 == true  && pxl_11 == false) signSpriteR[2] += "\u258C ";
		  else if( pxl_8 == true 	    && pxl_9 == false && pxl_10 == false && pxl_11 == true ) signSpriteR[2] += "\u259A";
		  else if( pxl_8 == false 		&& pxl_9 == true  && pxl_10 == true  && pxl_11 == false) signSpriteR[2] += "\u259E"; 		  
		  else if( pxl_8 == false 		&& pxl_9 == true  && pxl_10 == true  && pxl_11 == true ) signSpriteR[2] += "\u259F";
		  else if( pxl_8 == true 		&& pxl_9 == false && pxl_10 == true  && pxl_11 == true ) signSpriteR[2] += "\u2599";
		  else if( pxl_8 == true 		&& pxl_9 == true  && pxl_10 == false && pxl_11 == true ) signSpriteR[2] += "\u259C"; 		  
		  else if( pxl_8 == true 		&& pxl_9 == true  && pxl_10 == true  && pxl_11 == false) signSpriteR[2] += "\u259B"; 		  
		  else if( pxl_8 == true 	    && pxl_9 == true  && pxl_10 == true  && pxl_11 == true ) signSpriteR[2] += "\u2588";
		  else if( pxl_8 == false 		&& pxl_9 == false && pxl_10 == false && pxl_11 == false) signSpriteR[2] += "\uFF3F";

		  	   if( pxl_12 == true 	    && pxl_13 == false && pxl_14 == false && pxl_15 == false) signSpriteR[3] += "\u2598 ";  
		  else if( pxl_12 == false 		&& pxl_13 == true  && pxl_14 == false && pxl_15 == false) signSpriteR[3] += " \u259D";	
		  else if( pxl_12 == false 		&& pxl_13 == false && pxl_14 == true  && pxl_15 == false) signSpriteR[3] += "\u2596 ";
		  else if( pxl_12 == false 		&& pxl_13 == false && pxl_14 == false && pxl_15 == true ) signSpriteR[3] += " \u2597";
		  else if( pxl_12 == true 	    && pxl_13 == true  && pxl_14 == false && pxl_15 == false) signSpriteR[3] += "\u2580"; 
		  else if( pxl_12 == false 		&& pxl_13 == false && pxl_14 == true  && pxl_15 == true ) signSpriteR[3] += "\u2584";
		  else if( pxl_12 == false 		&& pxl_13 == true  && pxl_14 == false && pxl_15 == true ) signSpriteR[3] += "\u2590";
		  else if( pxl_12 == true 		&& pxl_13 == false && pxl_14 == true  && pxl_15 == false) signSpriteR[3] += "\u258C ";
		  else if( pxl_12 == true 	    && pxl_13 == false && pxl_14 == false && pxl_15 == true ) signSpriteR[3] += "\u259A";
		  else if( pxl_12 == false 		&& pxl_13 == true  && pxl_14 == true  && pxl_15 == false) signSpriteR[3] += "\u259E"; 		  
		  else if( pxl_12 == false 		&& pxl_13 == true  && pxl_14 == true  && pxl_15 == true ) signSpriteR[3] += "\u259F";
		  else if( pxl_12 == true 		&& pxl_13 == false && pxl_14 == true  && pxl_15 == true ) signSpriteR[3] += "\u2599";
		  else if( pxl_12 == true 		&& pxl_13 == true  && pxl_14 == false && pxl_15 == true ) signSpriteR[3] += "\u259C"; 		  
		  else if( pxl_12 == true 		&& pxl_13 == true  && pxl_14 == true  && pxl_15 == false) signSpriteR[3] += "\u259B"; 		  
		  else if( pxl_12 == true 	    && pxl_13 == true  && pxl_14 == true  && pxl_15 == true ) signSpriteR[3] += "\u2588";
		  else if( pxl_12 == false 		&& pxl_13 == false && pxl_14 == false && pxl_15 == false) signSpriteR[3] += "\uFF3F";

		  // Matches pc: when the loop ends the character has added rowLength/2*9 units.
		  pixelCount += 9;
		  column += 2;
  }

}

    /**
     * Draws one character from its MinecraftFont sprite. A space is handled on its own: 4 units
     * and one sign space when smallSpace is on, otherwise 16 units and four spaces, with no gap
     * before it in either case. Other characters need a sprite 8 pixels high; their pixels are
     * copied into the rows field as X and O and then drawn like a config grid.
     */
    public void buildSignFromSprite(String text, int letter, Player p) {
	    // retrieve character sprite image data from game sprite
	    int spriteWidth;
	    int spriteHeight;
	    // Callers pass a one-character string, so only its first char matters.
	    char character = text.charAt(0); // assume only one character
	    // A small space costs 4 units, so it is refused once pixelCount exceeds 86.
	    if(character == 32 & smallSpace == true && (pixelCount + 4) > 90){
			p.sendMessage(this.name + "The signLength was too long, some characters would not fit on the sign");
			problem = true;
			return;
	    }
	    else if(character == 32 & smallSpace == true) {
	    	signSpriteR[0] += ' '; // a small space is added here.
	    	signSpriteR[1] += ' ';
	    	signSpriteR[2] += ' ';
	    	signSpriteR[3] += ' ';
	    	pixelCount += 4;
	    	if(debug)System.out.println("<BB> The pixelCount was " + this.pixelCount + " after letter " + letter + " small space");
	    	return;
	    }
	    else if(character == 32 && (pixelCount + 16) > 90){
			p.sendMessage(this.name + "The signLength was too long, some characters would not fit on the sign");
			problem = true;
			return;
	    }
	    else if(character == 32) {
		      signSpriteR[0] += "    "; // a full space is added here.
		      signSpriteR[1] += "    ";
		      signSpriteR[2] += "    ";
		      signSpriteR[3] += "    ";
		      pixelCount += 16;
		      if(debug)System.out.println("<BB> The pixelCount was " + this.pixelCount + " after letter " + letter + " space");
		      return;
    }
    else{
	    // The quadrant mapping reads exactly eight rows, so any other height is rejected; a
	    // character without a sprite also lands here, with height 0.
	    spriteHeight = getCharHeight(text);
	    if (spriteHeight != 8){
	    	getLogger().log(Level.INFO, "BillBoards: Invalid character sprite!");
	    	problem = true;
	      	return;
	    }
        spriteWidth = this.getCharWidth(text);
		MapFont.CharacterSprite charSprite = MinecraftFont.Font.getChar(character);
	    if(charSprite == null) {
	      getLogger().log(Level.INFO, "BillBoards: Invalid chararacter sprite!");
	      problem = true;
	      return;
	    }
        if(debug)System.out.println("<BB> Letter " + letter + " has a sprite width of " + spriteWidth);
        

        // clear the rows used to hold the sprite image.
      	for(int spriteRow = 0; spriteRow < spriteHeight; spriteRow++){
      		rows[spriteRow] = "";
      	}
      	
        // copy the sprite pixels into the rows, X for set and O for empty.
        for(int spriteRow = 0; spriteRow < spriteHeight; spriteRow++){
        	for(int spriteColumn = 0; spriteColumn < spriteWidth; spriteColumn++){
        		// get takes row then column; true marks a set pixel.
        		if(charSprite.get(spriteRow,spriteColumn) == true){
        			rows[spriteRow] += "X";
        		}
        		else{
        			rows[spriteRow] += "O";
        		}
        	}
        }

        //process the sprite data to determine how the character appears and add this to the 4 rows of sign lines.
		// get row and column, start at row 0 column 0 and use bitmasks to determine how the character is formed.
		int row = 0;
		int column = 0;
		// Every row was filled to spriteWidth cells, so row 0 gives the width of all eight.
		int rowLength = rows[row].length();
		// Same odd-width padding as for config grids: width 5 becomes 6 and costs 27 units.
		if (rowLength/2*2 != rowLength) {
			for(row = 0; row < 8; row++){
				rows[row] = rows[row] + "O";  //Add an empty pixel to the end of the rows to create an even number
			}
			rowLength++;  //increase width by one
			if(debug)System.out.println("<BB> The letter " + letter + " characterWidth is odd " + rowLength);
		}
		if(debug)System.out.println("<BB> " + rows[0]);
		if(debug)System.out.println("<BB> " + rows[1]);
		if(debug)System.out.println("<BB> " + rows[2]);
		if(debug)System.out.println("<BB> " + rows[3]);
		if(debug)System.out.println("<BB> " + rows[4]);
		if(debug)System.out.println("<BB> " + rows[5]);
		if(debug)System.out.println("<BB> " + rows[6]);
		if(debug)System.out.println("<BB> " + rows[7]);
		row = 0;
		int pc = (rowLength/2*9); // pixel count taking into account combined characters
		boolean pcCheck = false;  // initialize marker
		if(debug)System.out.println("<BB> The character pixelCount is " + pc);
		// pc 90 needs a padded width of 20, that is a sprite 19 or 20 wide; only then may a first
		// character skip the budget checks.
		if (letter == 0 && pc == 90) {  // first character fills entire sign
			pcCheck = true;
		}
		// Same budget tests as in buildSignFromFile: the 4 covers the gap space, and the total
		// must stay within 90.
		if( (!(pcCheck)) && ((letter > 0) && ((pixelCount + pc + 4) > 90))) {
			if(debug)System.out.println("<BB> The signLength was too long at " + (pixelCount + pc + 4) + " and was truncated at " + pixelCount + " pixels.");
			p.sendMessage(this.name + "The signLength was too long, some characters would not fit on the sign");
			problem = true;
			return;
		}
		if( (!(pcCheck)) && (pixelCount + (pc + 4)) > 90) {
			if(debug)System.out.println("<BB> The signLength was too long at " + (pixelCount + pc + 4) + " and was truncated above " + pixelCount + " of a potential " + (pixelCount + pc + 4));
			p.sendMessage(this.name + "The signLength was too long, some characters would not fit on the sign");
			problem = true;
			return;
		}
		// The gap goes before every character except the first, keeping all four lines the same
		// length.
		if (letter > 0) {
			signSpriteR[0] += " ";
			signSpriteR[1] += " ";
			signSpriteR[2] += " ";
			signSpriteR[3] += " ";
			pixelCount += 4;
		}
		// Two columns per pass, building one glyph per sign line; the tables below match those in
		// buildSignFromFile.
		while (column < rows[row].length()) {
			boolean pxl_0 = (rows[0].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_1 = (rows[0].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_2 = (rows[1].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_3 = (rows[1].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_4 = (rows[2].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_5 = (rows[2].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_6 = (rows[3].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_7 = (rows[3].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_8 = (rows[4].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_9 = (rows[4].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_10 = (rows[5].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_11 = (rows[5].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_12 = (rows[6].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_13 = (rows[6].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			boolean pxl_14 = (rows[7].substring(column, (column+1)).equalsIgnoreCase("X"));
			boolean pxl_15 = (rows[7].substring((column+1), (column+2)).equalsIgnoreCase("X"));
			   if( pxl_0 == true 	    && pxl_1 == false && pxl_2 == false && pxl_3 == false) signSpriteR[0] += "\u2598 ";  
		  else if( pxl_0 == false 		&& pxl_1 == true  && pxl_2 == false && pxl_3 == false) signSpriteR[0] += " \u259D";	
		  else if( pxl_0 == false 		&& pxl_1 == false && pxl_2 == true  && pxl_3 == false) signSpriteR[0] += "\u2596 ";
		  else if( pxl_0 == false 		&& pxl_1 == false && pxl_2 == false && pxl_3 == true ) signSpriteR[0] += " \u2597";
		  else if( pxl_0 == true 	    && pxl_1 == true  && pxl_2 == false && pxl_3 == false) signSpriteR[0] += "\u2580"; 
		  else if( pxl_0 == false 		&& pxl_1 == false && pxl_2 == true  && pxl_3 == true ) signSpriteR[0] += "\u2584";
		  else if( pxl_0 == false 		&& pxl_1 == true  && pxl_2 == false && pxl_3 == true ) signSpriteR[0] += "\u2590";
		  else if( pxl_0 == true 		&& pxl_1 == false && pxl_2 == true  && pxl_3 == false) signSpriteR[0] += "\u258C ";
		  else if( pxl_0 == true 	    && pxl_1 == false && pxl_2 == false && pxl_3 == true ) signSpriteR[0] += "\u259A";
		  else if( pxl_0 == false 		&& pxl_1 == true  && pxl_2 == true  && pxl_3 == false) signSpriteR[0] += "\u259E"; 		  
		  else if( pxl_0 == false 		&& pxl_1 == true  && pxl_2 == true  && pxl_3 == true ) signSpriteR[0] += "\u259F";
		  else if( pxl_0 == true 		&& pxl_1 == false && pxl_2 == true  && pxl_3 == true ) signSpriteR[0] += "\u2599";
		  else if( pxl_0 == true 		&& pxl_1 == true  && pxl_2 == false && pxl_3 == true ) signSpriteR[0] += "\u259C"; 		  
		  else if( pxl_0 == true 		&& pxl_1 == true  && pxl_2 == true  && pxl_3 == false) signSpriteR[0] += "\u259B"; 		   		  
		  else if( pxl_0 == true 	    && pxl_1 == true  && pxl_2 == true  && pxl_3 == true ) signSpriteR[0] += "\u2588";
		  else if( pxl_0 == false 		&& pxl_1 == false && pxl_2 == false && pxl_3 == false) signSpriteR[0] += "\uFF3F";	  
		  
		  	   if( pxl_4 == true 	    && pxl_5 == false && pxl_6 == false && pxl_7 == false) signSpriteR[1] += "\u2598 ";  
		  else if( pxl_4 == false 		&& pxl_5 == true  && pxl_6 == false && pxl_7 == false) signSpriteR[1] += " \u259D";	
		  else if( pxl_4 == false 		&& pxl_5 == false && pxl_6 == true  && pxl_7 == false) signSpriteR[1] += "\u2596 ";
		  else if( pxl_4 == false 		&& pxl_5 == false && pxl_6 == false && pxl_7 == true ) signSpriteR[1] += " \u2597";
		  else if( pxl_4 == true 	    && pxl_5 == true  && pxl_6 == false && pxl_7 == false) signSpriteR[1] += "\u2580"; 
		  else if( pxl_4 == false 		&& pxl_5 == false && pxl_6 == true  && pxl_7 == true ) signSpriteR[1] += "\u2584";
		  else if( pxl_4 == false 		&& pxl_5 == true  && pxl_6 == false && pxl_7 == true ) signSpriteR[1] += "\u2590";
		  else if( pxl_4 == true 		&& pxl_5 == false && pxl_6 == true  && pxl_7 == false) signSpriteR[1] += "\u258C ";
		  else if( pxl_4 == true 	    && pxl_5 == false && pxl_6 == false && pxl_7 == true ) signSpriteR[1] += "\u259A";
		  else if( pxl_4 == false 		&& pxl_5 == true  && pxl_6 == true  && pxl_7 == false) signSpriteR[1] += "\u259E"; 		  
		  else if( pxl_4 == false 		&& pxl_5 == true  && pxl_6 == true  && pxl_7 == true ) signSpriteR[1] += "\u259F";
		  else if( pxl_4 == true 		&& pxl_5 == false && pxl_6 == true  && pxl_7 == true ) signSpriteR[1] += "\u2599";
		  else if( pxl_4 == true 		&& pxl_5 == true  && pxl_6 == false && pxl_7 == true ) signSpriteR[1] += "\u259C"; 		  
		  else if( pxl_4 == true 		&& pxl_5 == true  && pxl_6 == true  && pxl_7 == false) signSpriteR[1] += "\u259B"; 		  
		  else if( pxl_4 == true 	    && pxl_5 == true  && pxl_6 == true  && pxl_7 == true ) signSpriteR[1] += "\u2588";
		  else if( pxl_4 == false 		&& pxl_5 == false && pxl_6 == false && pxl_7 == false) signSpriteR[1] += "\uFF3F";
		  
		  	   if( pxl_8 == true 	    && pxl_9 == false && pxl_10 == false && pxl_11 == false) signSpriteR[2] += "\u2598 ";  
		  else if( pxl_8 == false 		&& pxl_9 == true  && pxl_10 == false && pxl_11 == false) signSpriteR[2] += " \u259D";	
		  else if( pxl_8 == false 		&& pxl_9 == false && pxl_10 == true  && pxl_11 == false) signSpriteR[2] += "\u2596 ";
		  else if( pxl_8 == false 		&& pxl_9 == false && pxl_10 == false && pxl_11 == true ) signSpriteR[2] += " \u2597";
		  else if( pxl_8 == true 	    && pxl_9 == true  && pxl_10 == false && pxl_11 == false) signSpriteR[2] += "\u2580"; 
		  else if( pxl_8 == false 		&& pxl_9 == false && pxl_10 == true  && pxl_11 == true ) signSpriteR[2] += "\u2584";
		  else if( pxl_8 == false 		&& pxl_9 == true  && pxl_10 == false && pxl_11 == true ) signSpriteR[2] += "\u2590";
		  else if( pxl_8 == true 		&& pxl_9 == false && pxl_10 == true  && pxl_11 == false) signSpriteR[2] += "\u258C ";
		  else if( pxl_8 == true 	    && pxl_9 == false && pxl_10 == false && pxl_11 == true ) signSpriteR[2] += "\u259A";
		  else if( pxl_8 == false 		&& pxl_9 == true  && pxl_10 == true  && pxl_11 == false) signSpriteR[2] += "\u259E"; 		  
		  else if( pxl_8 == false 		&& pxl_9 == true  && pxl_10 == true  && pxl_11 == true ) signSpriteR[2] += "\u259F";
		  else if( pxl_8 == true 		&& pxl_9 == false && pxl_10 == true  && pxl_11 == true ) signSpriteR[2] += "\u2599";
		  else if( pxl_8 == true 		&& pxl_9 == true  && pxl_10 == false && pxl_11 == true ) signSpriteR[2] += "\u259C"; 		  
		  else if( pxl_8 == true 		&& pxl_9 == true  && pxl_10 == true  && pxl_11 == false) signSpriteR[2] += "\u259B"; 		  
		  else if( pxl_8 == true 	    && pxl_9 == true  && pxl_10 == true  && pxl_11 == true ) signSpriteR[2] += "\u2588";
		  else if( pxl_8 == false 		&& pxl_9 == false && pxl_10 == false && pxl_11 == false) signSpriteR[2] += "\uFF3F";

		  	   if( pxl_12 == true 	    && pxl_13 == false && pxl_14 == false && pxl_15 == false) signSpriteR[3] += "\u2598 ";  
		  else if( pxl_12 == false 		&& pxl_13 == true  && pxl_14 == false && pxl_15 == false) signSpriteR[3] += " \u259D";	
		  else if( pxl_12 == false 		&& pxl_13 == false && pxl_14 == true  && pxl_15 == false) signSpriteR[3] += "\u2596 ";
		  else if( pxl_12 == false 		&& pxl_13 == false && pxl_14 == false && pxl_15 == true ) signSpriteR[3] += " \u2597";
		  else if( pxl_12 == true 	    && pxl_13 == true  && pxl_14 == false && pxl_15 == false) signSpriteR[3] += "\u2580"; 
		  else if( pxl_12 == false 		&& pxl_13 == false && pxl_14 == true  && pxl_15 == true ) signSpriteR[3] += "\u2584";
		  else if( pxl_12 == false 		&& pxl_13 == true  && pxl_14 == false && pxl_15 == true ) signSpriteR[3] += "\u2590";
		  else if( pxl_12 == true 		&& pxl_13 == false && pxl_14 == true  && pxl_15 == false) signSpriteR[3] += "\u258C ";
		  else if( pxl_12 == true 	    && pxl_13 == false && pxl_14 == false && pxl_15 == true ) signSpriteR[3] += "\u259A";
		  else if( pxl_12 == false 		&& pxl_13 == true  && pxl_14 == true  && pxl_15 == false) signSpriteR[3] += "\u259E"; 		  
		  else if( pxl_12 == false 		&& pxl_13 == true  && pxl_14 == true  && pxl_15 == true ) signSpriteR[3] += "\u259F";
		  else if( pxl_12 == true 		&& pxl_13 == false && pxl_14 == true  && pxl_15 == true ) signSpriteR[3] += "\u2599";
		  else if( pxl_12 == true 		&& pxl_13 == true  && pxl_14 == false && pxl_15 == true ) signSpriteR[3] += "\u259C"; 		  
		  else if( pxl_12 == true 		&& pxl_13 == true  && pxl_14 == true  && pxl_15 == false) signSpriteR[3] += "\u259B"; 		  
		  else if( pxl_12 == true 	    && pxl_13 == true  && pxl_14 == true  && pxl_15 == true ) signSpriteR[3] += "\u2588";
		  else if( pxl_12 == false 		&& pxl_13 == false && pxl_14 == false && pxl_15 == false) signSpriteR[3] += "\uFF3F";
		  
		  // Nine units per pair, so the total added matches the pc that passed the budget check.
		  pixelCount += 9;
		  column += 2;
		}
      }
    }
    
  /**
   * Returns the sprite width of the first character, or 0 with log messages when MinecraftFont has
   * no sprite for it.
   */
  public int getCharWidth(String text){
	  int spriteWidth = 0;
	  char character = text.charAt(0);
	  MapFont.CharacterSprite charsprite = MinecraftFont.Font.getChar(character);
	  if(charsprite == null) {
		  getLogger().log(Level.INFO, "BillBoards: Invalid character sprite!");
	  }
	  if(!(charsprite == null)){
		  spriteWidth = charsprite.getWidth();
	  }
	  // A zero width is logged separately, so a character without a sprite produces two log lines.
	  if(spriteWidth == 0){
		  getLogger().log(Level.INFO, "BillBoards: Invalid character sprite width!");
	  }
	  return spriteWidth;
	}
  
  /**
   * Returns the sprite height of the first character, or 0 with log messages when there is no
   * sprite; buildSignFromSprite accepts only 8.
   */
  public int getCharHeight(String text){
	  int spriteHeight = 0;
	  char character = text.charAt(0);
	  MapFont.CharacterSprite charsprite = MinecraftFont.Font.getChar(character);
	  if(charsprite == null) {
		  getLogger().log(Level.INFO, "BillBoards: Invalid character sprite!");
	  }
	  if(!(charsprite == null)){
		  spriteHeight = charsprite.getHeight();
	  }
	  if(spriteHeight == 0){
		  getLogger().log(Level.INFO, "BillBoards: Invalid character sprite height!");
	  }
	  return spriteHeight;
	}
  
}
