package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Holds two item groups for a panel.
 */
public abstract class AbstractItemPanel implements Animation{

	//Instances representing right and left items groups
	private Widget right = null;
	private Widget left = null;
	private boolean enabled = true;

	/**
	 * Sets the items.
	 * 
	 * @param right
	 * the right item group
	 * @param left
	 * the left item group
	 */
	public final void setItems(Widget right, Widget left){
		this.right = right;
		this.left = left;		

		// The instanceof test already fails on null, so the null checks change nothing; each
		// non-null group that is a Panel gets layoutContainer called once per setItems.
		if((right != null) && right instanceof Panel) ((Panel)right).layoutContainer();
		if((left != null) && left instanceof Panel) ((Panel)left).layoutContainer();	
	}
	
	
	/**
	 * Gets the right items.
	 * 
	 * @return the right items
	 */
	public final Widget getRight(){
		return right;
	}

	/**
	 * Gets the left items.
	 * 
	 * @return the left items
	 */
	public final Widget getLeft(){
		return left;
	}	

	/**
	 * Clear items.
	 */
	public void clearItems(){
		// Only drops the references; unlike setItems, nothing is called on the old groups.
		right = left = null;
	}

	public void onShow() {	
	}

	public abstract void render(Graphics gc);

	public abstract boolean isFocusable();
		
	/**
	 * Sets whether the panel is enabled.
	 */
	public AbstractItemPanel setEnabled(boolean enabled) {	
		this.enabled = enabled;
		return this;
	}
}
