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
			// Polls every 50 ms on the shared display lock until stopped; setStopped's notify ends
			// the wait early.
			while (!stopped) {
				synchronized (DisplayManager.getDisplayLock()) {
					try {
						DisplayManager.getDisplayLock().wait(50);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}

		// Caches the graphics object on first use.
		public final Graphics getGraphics() {
			// Graphics is fetched once and reused until the size changes.
			if (cachedGraphics == null) {
				cachedGraphics = super.getGraphics();
			}
			return cachedGraphics;
		}

		protected final void keyPressed(int keyCode) {
			owner.keyPressed(keyCode);
		}

		protected final void keyReleased(int keyCode) {
			owner.keyReleased(keyCode);
		}

		protected final void pointerDragged(int x, int y) {
			owner.pointerDragged(x, y);
		}

		protected final void pointerPressed(int x, int y) {
			owner.pointerPressed(x, y);
		}

		protected final void pointerReleased(int x, int y) {
			owner.pointerReleased(x, y);
		}

		protected final void sizeChanged(int w, int h) {
				// The canvas makes a new buffer at the new size, so the cached graphics is dropped.
				cachedGraphics = null;
				owner.sizeChanged(w, h);
		}

		protected final void hideNotify() {
			owner.hideNotify();
		}

		protected final void showNotify() {
			owner.showNotify();
		}

		public final void commandAction(Command cmd, Displayable displayable) {
			if (displayable == owner.textBox) {
				// Returns the display to the owner's view before handling the command.
				DisplayManager.display.setCurrent(owner.getCanvas());

				// Only the confirm command passes the entered text on to the edited widget; any other command just
				// closes.
				if (cmd == DisplayManager.confirmCommand) {
					String text = owner.textBox.getString();

					DisplayManager.onEditingComplete(owner.editedWidget, text);
				}

				// Cleared so later commands from the old displayable no longer match.
				owner.textBox = null;
				owner.getCanvas().setStopped(true);
			}
		}

		GameCanvasView(DisplayManager owner){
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
			synchronized (DisplayManager.getDisplayLock()) {
				DisplayManager.getDisplayLock().notify();
			}

		}
		private final DisplayManager owner;
	}
