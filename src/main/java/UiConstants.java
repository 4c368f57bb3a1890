/*
 * Shared static settings for a 128 by 128 screen: the small system font, layout sizes and offsets,
 * sound and debug flags, and the step that UiHelper.sleepMillis sleeps between time checks.
 */
import javax.microedition.lcdui.Font;

public final class UiConstants {
	
	static Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	static int screenWidth = 128;
	static int screenHeight = 128;
	static int margin = 8;
	static int titleY = 73;
	static int bottomY = 58;
	static int menuY = 101;
	static int rowHeight = 26;
	static int iconSize = 19;
	static int buttonWidth = 15;
	static int gap = 6;
	static int borderWidth = 8;
	static int textPadding = 9;
	static int offsetX = -18;
	static int offsetY = 13;
	static boolean soundEnabled = true;
	static boolean debugMode = false;
	static int sleepInterval = 10;
}
