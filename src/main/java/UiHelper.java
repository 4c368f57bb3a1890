/*
 * Utility routines for a small-screen MIDP interface: a time-seeded random integer in a range, a
 * wait that sleeps in UiConstants.sleepInterval steps, loading resource images whose bytes are
 * stored reversed, word wrapping by font width, and drawing text with a one-pixel outline. All
 * methods are static and independent of each other. The only shared state is randomSeed, which
 * each randomInt call advances.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class UiHelper {
	
	private static int randomSeed = 0;
	private static Class clsUiHelper = new UiHelper().getClass();

	public static int randomInt(int min, int max) {
		Random rand;
		int rv = 0;
		// The counter changes before and after seeding, so two calls in the same millisecond get
		// different seeds.
		randomSeed += 2;
		rand = new Random(System.currentTimeMillis() % 100 + (randomSeed << 1));
		if (min <= max) {
			// The remainder's sign is dropped before min is added, so for min 3 and max 5 the
			// range is 3, the remainder lies in -2..2 and the result in 3..5; when min exceeds max
			// the method returns 0.
			rv = rand.nextInt() % (max + 1 - min);
			if (rv < 0)
				rv = -rv;
			rv += min;
		}

		randomSeed++;
		return rv;
	}

	public static void sleepMillis(long msWait) {
		try {
			long startTime = System.currentTimeMillis();
			// An interrupt ends the wait early and without notice.
			while (System.currentTimeMillis() - startTime < msWait) {
				Thread.sleep(UiConstants.sleepInterval);
			}
		}
		catch (InterruptedException ie) {
		}
	}
	
	public static Image loadImage(String filename) {
		Image image = null;
		InputStream is;
		ByteArrayInputStream bais;
		
		clsUiHelper = new UiHelper().getClass();
		// strip the last four characters (the file extension) from the name
		char[] nameChars = new char[filename.length()-4];
		filename.getChars(0, filename.length() - 4, nameChars, 0);
		String resourceName = new String(nameChars);
		try {
System.out.println(resourceName);
			is = clsUiHelper.getResourceAsStream(resourceName);
			// The whole resource is read, a block at a time, until its end.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = is.read(buffer)) != -1; )
				baos.write(buffer, 0, n);
			byte[] bytes = baos.toByteArray();
			// the resource holds the image data in reversed byte order
			byte[] reversed = new byte[bytes.length];
			for (int i = 0; i < bytes.length; i++) {
				reversed[i] = bytes[bytes.length - 1 - i];
			}
			bais = new ByteArrayInputStream(reversed);
			image = Image.createImage(bais);
			is.close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return image;
	}

	public static Vector wrapText(String s, Font font, int width, String breakChars) {
		Vector v = new Vector();
		int lineLength = 1;
		int breakIndex;
		String nextChar;
		try {
			// Each pass adds one line to v and removes it from s; any exception stops the wrapping
			// and returns the lines found so far.
			while (!s.equals("")) {
				// A newline becomes the break only if the text before it fits the width.
				if ((breakIndex = s.indexOf("\n")) > 0 && font.stringWidth(s.substring(0, breakIndex)) > width) {
					breakIndex = -1;
				}

				if (breakIndex == -1) {
					if (lineLength > s.length() && font.stringWidth(s) <= width) {
						breakIndex = s.length();
					} else {
						// lineLength still holds the previous line's length, so the search starts there
						// (or one character short of the end, when the remainder is no longer)
						// and steps down while the prefix is too wide, or up while one more
						// character still fits.
						if (lineLength >= s.length())
							lineLength = s.length() - 1;
						int direction = font.stringWidth(s.substring(0, lineLength)) > width ? -1 : 1;
						breakIndex = lineLength;
						while (font.stringWidth(s.substring(0, breakIndex)) > width || font.stringWidth(s.substring(0, breakIndex + 1)) <= width) {
							breakIndex += direction;

							if (breakIndex == s.length()) {
								break;
							}
						}
					}

					if (!breakChars.equals("")) {
						int widthBreak = breakIndex;
						if (breakIndex < s.length()) {
							boolean found = false;
							// Walks back to the last position just after a break character; if
							// there is none, the width-based break is kept.
							do {
								if (breakChars.indexOf(s.substring(breakIndex - 1, breakIndex)) == -1) {
									continue;
								}

								found = true;
								break;
							} while (--breakIndex != 0);

							if (!found) {
								breakIndex = widthBreak;
							}
						}
					}
				}

				v.addElement(s.substring(0, lineLength = breakIndex));
				if (lineLength == s.length()) {
					s = "";
				} else {
					s = s.substring(lineLength);
					nextChar = s.substring(0, 1);
					// A newline that ended this line is dropped, so the next line does not start
					// with it.
					if (nextChar.equals("\n")) {
						s = s.substring(1);
					}
				}
			}
		} catch (Exception e) {
			System.out.println("getSubsection:"+e);
		}
		return v;
	}

	public static void drawOutlinedString(String text, int x, int y, int position, Graphics g) {
		g.setColor(6702628);
		// The first two copies shift only vertically and the last two only horizontally, giving a
		// one-pixel outline under the final copy.
		g.drawString(text, x, y + 1, 0);
		g.drawString(text, x, y - 1, 0);
		g.drawString(text, x + 1, y, 0);
		g.drawString(text, x - 1, y, 0);
		g.setColor(16777215);
		g.drawString(text, x, y, 0);
	}
}
