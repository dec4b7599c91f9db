/*
 * Stand-in for the maker's ln.base_data.text.Text: only what ln.mail calls.
 */
package ln.base_data.text;

/**
 * A plain text value.
 */
public final class Text {

	private final String value;
	
	private Text(String value) {
		this.value = value;
	}
	
	/**
	 * A null value gives an empty text.
	 */
	public static Text safeValueOf(String value) {
		return new Text(value == null ? "" : value);
	}
	
	@Override
	public String toString() {
		return this.value;
	}
	
}
