package org.bukkit.map;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Stand-in for Bukkit's MinecraftFont. Minecraft's font art is not to be had here, so each glyph is drawn
 * 8 rows high, baseline under row 7, from the JDK's own sans-serif font; its width is the font's advance.
 */
public class MinecraftFont extends MapFont {
	public static final MinecraftFont Font = new MinecraftFont();
	private final Font font = new Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);

	/** The sprite of ch, or null when the font cannot show it. */
	public CharacterSprite getChar(char ch) {
		if (!font.canDisplay(ch)) return null;
		// Widths follow the JDK's font here, unlike Minecraft's fixed glyph widths.
		int width = new BufferedImage(1, 1, BufferedImage.TYPE_BYTE_BINARY).createGraphics().getFontMetrics(font).charWidth(ch);
		BufferedImage image = new BufferedImage(Math.max(width, 1), 8, BufferedImage.TYPE_BYTE_BINARY);
		Graphics2D graphics = image.createGraphics();
		graphics.setFont(font);
		graphics.drawString(String.valueOf(ch), 0, 7);
		graphics.dispose();
		boolean[][] pixels = new boolean[8][width];
		for (int row = 0; row < 8; row++) {
			for (int col = 0; col < width; col++) {
				pixels[row][col] = (image.getRGB(col, row) & 0xFFFFFF) != 0;
			}
		}
		return new CharacterSprite(pixels);
	}
}
