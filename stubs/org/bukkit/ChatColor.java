package org.bukkit;

/** Stand-in for Bukkit's ChatColor: the colour and format codes that chat and signs take after a '§'. */
public enum ChatColor {
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f'),
	MAGIC('k'), BOLD('l'), STRIKETHROUGH('m'), UNDERLINE('n'), ITALIC('o'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public static ChatColor getByChar(char code) {
		for (ChatColor color : values()) {
			if (color.code == Character.toLowerCase(code)) return color;
		}
		return null;
	}

	public boolean isColor() {
		return compareTo(WHITE) <= 0;
	}

	/** Turns altColorChar followed by a valid code into '§' and that code; anything else is left as it is. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && getByChar(chars[i + 1]) != null) {
				chars[i] = '§';
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}
