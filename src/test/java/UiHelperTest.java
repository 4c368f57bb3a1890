/*
 * Tests of UiHelper's five jobs, run in MicroEmulator's headless device, which Font, Image and
 * Graphics need and which is started before UiConstants is first touched.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Each test calls UiHelper's static methods and checks their results against the emulator's Font
 * and Image; the tests share no state beyond the device.
 */
public class UiHelperTest {

	@BeforeClass
	public static void startDevice() {
		// Runs once before the first test, so every test finds the device already up.
		org.microemu.app.Headless.main(new String[0]);
	}

	@Test
	public void randomIntStaysInRangeAndReachesBothEnds() {
		boolean low = false, high = false;
		// With 300 draws over three values, if the draws are uniform then each end is missed only
		// with chance (2/3)^300.
		for (int i = 0; i < 300; i++) {
			int r = UiHelper.randomInt(3, 5);
			assertTrue("" + r, r >= 3 && r <= 5);
			low |= r == 3;
			high |= r == 5;
		}
		assertTrue(low && high);
		// A reversed range gives 0 instead of throwing.
		assertEquals(0, UiHelper.randomInt(5, 3));
	}

	@Test
	public void sleepMillisWaitsAtLeastTheTimeAsked() {
		long start = System.currentTimeMillis();
		UiHelper.sleepMillis(50);
		// Only a lower bound is checked, since the thread may wake late.
		assertTrue(System.currentTimeMillis() - start >= 50);
	}

	@Test
	public void loadImageReadsTheReversedResource() {
		Image image = UiHelper.loadImage("/sample.png");
		assertEquals(12, image.getWidth());
		assertEquals(6, image.getHeight());
		int[] rgb = new int[12];
		// Reads only the top row: 12 pixels, scan length 12, starting at (0, 0).
		image.getRGB(rgb, 0, 12, 0, 0, 12, 1);
		assertEquals(0xFF0000, rgb[0] & 0xFFFFFF);
		assertEquals(0x0000FF, rgb[11] & 0xFFFFFF);
	}

	@Test
	public void wrapTextBreaksAfterBreakCharsWithinTheWidth() {
		Font font = UiConstants.font;
		String text = "one two three four five six\nseven";
		// The width fits "one two three" exactly, so the first line must break after a space that
		// it keeps, and the newline itself must not appear in the joined text.
		int width = font.stringWidth("one two three");
		Vector lines = UiHelper.wrapText(text, font, width, " ");
		String joined = "";
		for (int i = 0; i < lines.size(); i++) {
			String line = (String) lines.elementAt(i);
			assertTrue(line, font.stringWidth(line) <= width);
			joined += line;
		}
		assertEquals("one two three four five sixseven", joined);
		assertTrue(((String) lines.elementAt(0)).endsWith(" "));
		assertEquals("seven", lines.lastElement());
	}

	@Test
	public void wrapTextEndsALineAtANewlineOnlyWhenTheTextBeforeItFits() {
		Font font = UiConstants.font;
		int width = font.stringWidth("abcd");
		// "abcde" is too wide, so it is cut at the width and "e" ends at the newline; in the
		// second case two newlines in a row give one empty line.
		assertEquals("[abcd, e, f]", UiHelper.wrapText("abcde\nf", font, width, " ").toString());
		assertEquals("[ab, , cd]", UiHelper.wrapText("ab\n\ncd", font, width, " ").toString());
	}

	@Test
	public void drawOutlinedStringOutlinesWhiteTextAlikeAtNegativeAndPositivePlaces() {
		int[] positive = draw(7, 6);
		int[] negative = draw(-3, -4);
		int white = 0, outline = 0;
		for (int y = 0; y < 40; y++) {
			for (int x = 0; x < 60; x++) {
				int c = positive[y * 60 + x];
				white += c == 0xFFFFFF ? 1 : 0;
				if (c == 0x664624) {
					outline++;
					// each outline pixel touches the text
					assertTrue(positive[y * 60 + x - 1] == 0xFFFFFF || positive[y * 60 + x + 1] == 0xFFFFFF
							|| positive[y * 60 + x - 60] == 0xFFFFFF || positive[y * 60 + x + 60] == 0xFFFFFF);
				}
				if (x < 50 && y < 30) {
					// The negative draw sits 10 pixels left and up (7 - -3, 6 - -4), so each of
					// its pixels equals the positive one shifted by (10, 10); x < 50 and y < 30
					// keep that index inside the image.
					assertEquals(positive[(y + 10) * 60 + x + 10], negative[y * 60 + x]);
				}
			}
		}
		assertTrue(white > 0 && outline > 0);
	}

	// draws "Hey" at (x, y) on a black 60x40 image and returns its pixels without alpha
	private static int[] draw(int x, int y) {
		Image image = Image.createImage(60, 40);
		Graphics g = image.getGraphics();
		g.setColor(0);
		// A black ground keeps white text and outline pixels apart from the background.
		g.fillRect(0, 0, 60, 40);
		UiHelper.drawOutlinedString("Hey", x, y, 0, g);
		int[] rgb = new int[60 * 40];
		image.getRGB(rgb, 0, 60, 0, 0, 60, 40);
		for (int i = 0; i < rgb.length; i++) {
			// Alpha is masked off so colours compare as plain RGB.
			rgb[i] &= 0xFFFFFF;
		}
		return rgb;
	}
}
