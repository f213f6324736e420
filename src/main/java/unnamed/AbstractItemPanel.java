package unnamed;

/**
 * Holds two item groups for a panel.
 */
public abstract class AbstractItemPanel implements au{

	//Instances representing right and left items groups
	private ak right = null;
	private ak left = null;

	/**
	 * Sets the items.
	 * 
	 * @param right
	 * the right item group
	 * @param left
	 * the left item group
	 */
	public final void setItems(ak right, ak left){
		this.right = right;
		this.left = left;		

		// The instanceof test already fails on null, so the null checks change nothing; each
		// non-null group that is a j gets k_3 called once per setItems.
		if((right != null) && right instanceof j) ((j)right).k_3();
		if((left != null) && left instanceof j) ((j)left).k_3();	
	}
	
	
	/**
	 * Gets the right items.
	 * 
	 * @return the right items
	 */
	public final ak getRight(){
		return right;
	}

	/**
	 * Gets the left items.
	 * 
	 * @return the left items
	 */
	public final ak getLeft(){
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

	public abstract void render(c gc);

	public abstract boolean isFocusable();
		
	/**
	 * Delegates to setEnabled(false), whatever the argument.
	 */
	public AbstractItemPanel setEnabled(boolean enabled) {	
		return setEnabled(false);
	}
}
