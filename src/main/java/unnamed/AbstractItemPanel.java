package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A transition between two screens.
 */
public abstract class AbstractItemPanel implements Animation{

	//the screen left and the screen shown
	private Widget from = null;
	private Widget to = null;
	private boolean enabled = true;

	/**
	 * Sets the screens.
	 * 
	 * @param from
	 * the screen left
	 * @param to
	 * the screen shown
	 */
	public final void setItems(Widget from, Widget to){
		this.from = from;
		this.to = to;		

		// The instanceof test already fails on null, so the null checks change nothing; each
		// non-null screen that is a Panel gets layoutContainer called once per setItems.
		if((from != null) && from instanceof Panel) ((Panel)from).layoutContainer();
		if((to != null) && to instanceof Panel) ((Panel)to).layoutContainer();	
	}
	
	
	/**
	 * Gets the screen left.
	 * 
	 * @return the screen left
	 */
	public final Widget getFrom(){
		return from;
	}

	/**
	 * Gets the screen shown.
	 * 
	 * @return the screen shown
	 */
	public final Widget getTo(){
		return to;
	}	

	/**
	 * Clear items.
	 */
	public void clearItems(){
		// Only drops the references; unlike setItems, nothing is called on the old groups.
		from = to = null;
	}

	public void onShow() {	
	}

	public abstract void render(Graphics gc);

	public abstract boolean isRunning();
		
	/**
	 * Sets whether the panel is enabled.
	 */
	public AbstractItemPanel setEnabled(boolean enabled) {	
		this.enabled = enabled;
		return this;
	}
}
