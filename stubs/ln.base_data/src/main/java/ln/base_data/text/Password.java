/*
 * Stand-in for the maker's ln.base_data.text.Password: only what ln.mail calls.
 */
package ln.base_data.text;

import java.io.Serializable;

/**
 * A password; NIL stands for no password at all, which is not the same as an empty one.
 */
public final class Password implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final Password NIL = new Password(null);
	
	private final String value;
	
	private Password(String value) {
		this.value = value;
	}
	
	/**
	 * A null value gives a NIL password.
	 */
	public static Password valueOf(String value) {
		return new Password(value);
	}
	
	public String stringValue() {
		return this.value;
	}
	
	public boolean isNIL() {
		return this.value == null;
	}
	
}
