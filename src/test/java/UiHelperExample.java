/*
 * Example MIDlet: a canvas that shows the sample image, a die thrown by UiHelper.randomInt, and a
 * few sentences wrapped by UiHelper.wrapText and drawn outlined; a thread throws the die again
 * each second. Run in MicroEmulator by the README's example command.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class UiHelperExample extends MIDlet implements Runnable {

	private Image image = UiHelper.loadImage("/sample.png");
	private Vector lines = UiHelper.wrapText("Each line is wrapped to the screen's width. Every word is drawn in white with an outline.",
			UiConstants.font, UiConstants.screenWidth - 2 * UiConstants.margin, " ");
	private Canvas canvas = new Canvas() {
		protected void paint(Graphics g) {
			g.setColor(0x202020);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.drawImage(image, UiConstants.margin, UiConstants.margin, 0);
			g.setFont(UiConstants.font);
			int y = 2 * UiConstants.margin + image.getHeight();
			UiHelper.drawOutlinedString("Dice: " + UiHelper.randomInt(1, 6), UiConstants.margin, y, 0, g);
			for (int i = 0; i < lines.size(); i++) {
				y += UiConstants.font.getHeight();
				UiHelper.drawOutlinedString((String) lines.elementAt(i), UiConstants.margin, y, 0, g);
			}
		}
	};
	private boolean running;

	protected void startApp() {
		Display.getDisplay(this).setCurrent(canvas);
		running = true;
		new Thread(this).start();
	}

	public void run() {
		while (running) {
			UiHelper.sleepMillis(1000);
			canvas.repaint();
		}
	}

	protected void pauseApp() {
		running = false;
	}

	protected void destroyApp(boolean unconditional) {
		running = false;
	}
}
