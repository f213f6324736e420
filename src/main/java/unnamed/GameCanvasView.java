package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

final class GameCanvasView extends GameCanvas implements Runnable, CommandListener {
		private boolean stopped;
		private Graphics cachedGraphics;

		public final void run() {
			// Polls every 50 ms on the shared f.b() lock until stopped; setStopped's notify ends
			// the wait early.
			while (!stopped) {
				synchronized (f.b()) {
					try {
						f.b().wait(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}

		// Caches the graphics object on first use.
		public final Graphics getGraphics() {
			// Graphics is fetched once and reused for every later call.
			if (cachedGraphics == null) {
				cachedGraphics = super.getGraphics();
			}
			return cachedGraphics;
		}

		protected final void keyPressed(int keyCode) {
			f.a(owner, keyCode);
		}

		protected final void keyReleased(int keyCode) {
			f.b(owner, keyCode);
		}

		protected final void pointerDragged(int x, int y) {
			f.a(owner, x, y);
		}

		protected final void pointerPressed(int x, int y) {
			f.b(owner, x, y);
		}

		protected final void pointerReleased(int x, int y) {
			f.c(owner, x, y);
		}

		protected final void sizeChanged(int w, int h) {
				f.d(owner, w, h);
		}

		protected final void hideNotify() {
			f.a_13(owner);
		}

		protected final void showNotify() {
			f.b(owner);
		}

		public final void commandAction(Command cmd, Displayable displayable) {
			if (displayable == owner.a_15) {
				// Returns the display to the owner's view before handling the command.
				f.a_17.setCurrent(f.a(owner));

				// Only the f.a_13 command passes the entered text on to aa; any other command just
				// closes.
				if (cmd == f.a_13) {
					String button = owner.a_15.getString();

					aa.a(owner.a_16, button);
				}

				// Cleared so later commands from the old displayable no longer match.
				owner.a_15 = null;
				((GameCanvasView)f.a(owner)).setStopped(true);
			}
		}

		GameCanvasView(f owner){
			super(false);
			this.owner = owner;
		}

		/**
		 * Sets the stopped flag and wakes the waiting run loop.
		 * 
		 * @param stopped whether the run loop should end
		 */
		public final void setStopped(boolean stopped) {

			// The flag is set before notify, so the woken loop sees it and exits.
			this.stopped = stopped;
			synchronized (f.b()) {
				f.b().notify();
			}

		}
		private final f owner;
	}
