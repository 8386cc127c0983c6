package org.bukkit.map;

/** Stand-in for Bukkit's MapFont: only the sprite of one character, rows of set and empty pixels. */
public class MapFont {

	public static class CharacterSprite {
		private final boolean[][] pixels;

		public CharacterSprite(boolean[][] pixels) {
			this.pixels = pixels;
		}

		public boolean get(int row, int col) {
			return pixels[row][col];
		}

		public int getWidth() {
			return pixels[0].length;
		}

		public int getHeight() {
			return pixels.length;
		}
	}
}
