package unnamed;

final class ValueRow extends j implements bn{

	private bd titleLabel;
	private bd valueLabel;
	public ValueRow(an row) {
		titleLabel = new bd(row.a_26);
		valueLabel = new bd();
		

		valueLabel.b_8().a(an.a(row));
		valueLabel.b_8().c(0);
		valueLabel.b_8().a(i.b());
		
		titleLabel.b_8().c(0);
		titleLabel.b_8().a(i.b());
		
		// Row height follows the title's a_26.b() plus 5 pixels.
		int w = row.a_26.b() + 5;
		a(new ap(b().a(), w));
		valueLabel.b_8().a(5, 5, 15, 0);
		a_15(titleLabel);
		a_15(valueLabel);
	}
	
	/**
	 * value must not be null, since toString is called on it; willAppend only sets a flag on the
	 * title label.
	 */
	public final ak setValue(Object value, int id, boolean willAppend) {
		valueLabel.d(value.toString());
		valueLabel.k(4);
		titleLabel.g(willAppend);
		return this;
	}

	public final ak getChild() {
		return null;
	}
	
	

}
